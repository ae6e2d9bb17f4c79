/*
 * Robolectric tests of the manager that MainActivity builds. Each test launches the activity,
 * pairs mock glasses and drives one job: status, registration and companion links, streaming,
 * photo capture, recording, hazard detection, restarting after the glasses stop, or a denied
 * permission. The glasses are powered on and donned with an H.264 feed of 96 samples of 100 bytes,
 * every byte of a sample holding that sample's number. A shadow decoder turns each sample into a
 * 504x896 YUV frame whose luma is that number, so the decoded video is almost black. waitUntil and
 * idle move the paused main looper forward in 10 ms steps and sleep the same real time, so work on
 * the looper and on other threads can both progress. tearDown stops any stream and restores the
 * camera permission before it disables the kit and resets Wearables.
 */
package com.telvotor.app

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import com.meta.wearable.dat.camera.MockFeed
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.registration.TestHost
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockGlasses
import com.telvotor.app.wearables.MetaWearablesManager
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaCodec

/**
 * The bridge's jobs through the manager MainActivity builds. The mock glasses play the device: they
 * read their camera feed through the (shadowed) extractor; the phone's H.264 decoder and encoder
 * are shadow codecs set up here.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityJobsTest {
  private lateinit var activity: MainActivity
  private lateinit var manager: MetaWearablesManager
  private lateinit var glasses: MockGlasses

  @After
  fun tearDown() {
    // A test may fail before manager is assigned, and reading an unset lateinit property would
    // throw.
    if (::manager.isInitialized) manager.stopStream()
    // This restores the permission that one test denies, so the denial is not left in place for
    // the next test.
    MockDeviceKit.permissions.set(Permission.CAMERA, true)
    MockDeviceKit.disable()
    Wearables.reset()
  }

  @Test
  fun statusBeforeAndAfterMonitoringStarts() {
    // Only create() runs here, not setup(), so status is read before any glasses exist.
    val controller = Robolectric.buildActivity(MainActivity::class.java).create()
    manager = controller.get().manager
    // onCreate started monitoring; its collectors have not run yet.
    assertEquals("UNKNOWN", manager.status()["registrationState"])
    assertEquals(false, manager.status()["hasActiveDevice"])
    // The glasses are paired after monitoring has begun, so hasActiveDevice has to change while
    // the collectors run.
    withGlasses()

    waitUntil { manager.status()["hasActiveDevice"] == true }

    val status = manager.status()
    // Bluetooth detection sees no glasses around the Robolectric host.
    assertEquals("UNAVAILABLE", status["registrationState"])
    assertEquals(false, status["registered"])
    assertEquals(false, status["streaming"])
  }

  @Test
  fun registerThenCompanionLinksOpenOnlyWhenRegistered() {
    launch()
    // An activity is installed for the companion app's links so that starting them resolves; the
    // log is then cleared so the check below sees only what follows.
    TestHost.installCompanionApp(activity)
    ShadowLog.clear()

    // Before registration the firmware link is not opened; the call only logs under the manager's
    // tag.
    manager.openFirmwareUpdate(activity)
    assertNull(shadowOf(activity).nextStartedActivity)
    assertTrue(ShadowLog.getLogsForTag("SafeCo:MetaWearables").any { "openFirmwareUpdate" in it.msg })

    manager.register(activity)
    waitUntil { manager.status()["registered"] == true }
    assertEquals("REGISTERED", manager.status()["registrationState"])
    manager.openDatAppUpdate(activity)
    manager.openFirmwareUpdate(activity)

    // Each nextStartedActivity call takes the next started intent, so two calls read both links;
    // comparing them as a set ignores their order.
    val opened = List(2) { shadowOf(activity).nextStartedActivity.data!!.getQueryParameter("action") }
    assertEquals(setOf("update_dat_app", "update_firmware"), opened.toSet())
  }

  @Test
  fun streamFramesReachTheVideoChannelOnlyWhileItHasAListener() {
    launch()
    val results = mutableListOf<Pair<Boolean, String?>>()
    val jpegs = mutableListOf<ByteArray>()
    manager.video!!.setListener { jpegs += it }

    manager.startStream { ok, err -> results += ok to err }
    // The test waits for both the start result and at least two JPEG frames.
    waitUntil { results.isNotEmpty() && jpegs.size >= 2 }

    assertEquals(listOf<Pair<Boolean, String?>>(true to null), results)
    assertEquals(true, manager.status()["streaming"])
    val first = BitmapFactory.decodeByteArray(jpegs[0], 0, jpegs[0].size)
    // The JPEG keeps the decoder's 504x896 frame size.
    assertEquals(504 to 896, first.width to first.height)

    // After the listener is removed, 300 ms lets frames already on their way arrive; after that
    // the count must not change for 500 ms.
    manager.video!!.setListener(null)
    idle(300)
    val count = jpegs.size
    idle(500)
    assertEquals(count, jpegs.size)

    manager.stopStream()
    assertEquals(false, manager.status()["streaming"])
    // Stopping the stream does not call the start callback a second time.
    assertEquals(1, results.size)
  }

  @Test
  fun capturePhotoSavesThePngOnlyWhileStreaming() {
    launch()
    glasses.services.camera.setCapturedImage(MockFeed.capturedImage(activity, 320, 240))
    val refused = mutableListOf<Pair<String?, String?>>()
    // With no stream running, the callback fires before capturePhoto returns, with a null uri and
    // the manager's error text.
    manager.capturePhoto { uri, err -> refused += uri to err }
    assertEquals(listOf<Pair<String?, String?>>(null to "El stream no está activo (llamar startStream primero)."), refused)

    startStream()
    var photo: Pair<String?, String?>? = null
    manager.capturePhoto { uri, err -> photo = uri to err }
    waitUntil { photo != null }

    val (uri, err) = photo!!
    assertNull(err)
    assertTrue(uri!!.startsWith("file://") && uri.endsWith(".png"))
    val png = File(Uri.parse(uri).path!!).readBytes()
    val saved = BitmapFactory.decodeByteArray(png, 0, png.size)
    assertEquals(320 to 240, saved.width to saved.height)
  }

  @Test
  fun recordingWritesAnMp4OfTheStreamFrames() {
    launch()
    // The phone's H.264 encoder: each NV12 frame encodes to its first 16 bytes.
    ShadowMediaCodec.addEncoder(
      "video/avc",
      ShadowMediaCodec.CodecConfig(DECODED_FRAME_SIZE, 1024) { input, output ->
        val bytes = ByteArray(minOf(16, input.remaining()))
        input.get(bytes)
        input.position(input.limit())
        output.put(bytes)
      },
    )
    var none: Pair<String?, String?>? = null
    // With no recording running, stopRecording answers at once with a null path and an error.
    manager.stopRecording { path, err -> none = path to err }
    assertEquals(null to "No hay grabación en curso.", none)
    startStream()

    var started: Pair<Boolean, String?>? = null
    manager.startRecording { ok, err -> started = ok to err }
    // startRecording reports its result before it returns.
    assertEquals(true to null, started)
    idle(600)
    var stopped: Pair<String?, String?>? = null
    manager.stopRecording { path, err -> stopped = path to err }

    val (path, err) = stopped!!
    assertNull(err)
    assertTrue(path!!.endsWith(".mp4"))
    val written = File(path).length()
    assertTrue(written > 0 && written % 16 == 0L)
  }

  @Test
  fun darkFramesRaiseHazardEventsUntilDetectionStops() {
    launch()
    val events = mutableListOf<List<Map<String, Any>>>()
    manager.hazard!!.setListener { events += it }
    startStream()

    // Decoded luma runs from 1 to 96, so the first batch reports one low_light hazard.
    manager.startHazardDetection()
    waitUntil { events.isNotEmpty() }
    assertEquals("low_light", events[0].single()["type"])

    manager.stopHazardDetection()
    // An analysis already running when detection stops still reports.
    idle(1000)
    // No new events may arrive during the second pause.
    val count = events.size
    idle(600)
    assertEquals(count, events.size)
  }

  @Test
  fun startAfterTheGlassesStoppedTheStreamStreamsAgain() {
    launch()
    startStream()
    // Doffing makes the glasses end the stream themselves, and the manager has to report streaming
    // as false.
    glasses.doff()
    waitUntil { manager.status()["streaming"] == false }

    // After donning again, a start through the same manager must succeed.
    glasses.don()
    startStream()
    assertEquals(true, manager.status()["streaming"])
  }

  @Test
  fun deniedCameraPermissionFailsTheStart() {
    launch()
    // tearDown restores this permission.
    MockDeviceKit.permissions.set(Permission.CAMERA, false)
    val results = mutableListOf<Pair<Boolean, String?>>()

    manager.startStream { ok, err -> results += ok to err }
    waitUntil { results.isNotEmpty() }

    assertEquals(listOf<Pair<Boolean, String?>>(false to "Permiso de cámara del wearable no concedido."), results)
    assertEquals(false, manager.status()["streaming"])
  }

  private fun launch() {
    // setup() takes the activity through create, start, resume and visible before the glasses are
    // added.
    activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    manager = activity.manager
    withGlasses()
  }

  private fun withGlasses() {
    MockDeviceKit.enable()
    glasses = MockDeviceKit.pairGlasses(GlassesModel.RAYBAN_META).getOrNull()!!
    glasses.powerOn()
    glasses.don()
    glasses.services.camera.setCameraFeed(videoFeed())
    // The phone's H.264 decoder: each encoded frame decodes to one YUV 4:2:0 frame whose luma is
    // the sample's first byte (1, 2, ...: near black) and whose chroma is neutral.
    ShadowMediaCodec.addDecoder(
      "video/avc",
      ShadowMediaCodec.CodecConfig(64 * 1024, DECODED_FRAME_SIZE) { input, output ->
        val luma = if (input.hasRemaining()) input.get(input.position()) else 0
        input.position(input.limit())
        // 504*896 = 451,584 luma bytes plus half as many neutral chroma bytes fill exactly
        // DECODED_FRAME_SIZE, 677,376 bytes.
        repeat(WIDTH * HEIGHT) { output.put(luma) }
        repeat(WIDTH * HEIGHT / 2) { output.put(128.toByte()) }
      },
    )
  }

  /**
   * This starts the stream and fails the test unless the result is success with no error.
   */
  private fun startStream() {
    var result: Pair<Boolean, String?>? = null
    manager.startStream { ok, err -> result = ok to err }
    waitUntil { result != null }
    assertEquals(true to null, result)
  }


  /**
   * Checks the condition, idles about 10 ms between checks, and throws "timed out" once TIMEOUT_MS
   * of wall time has passed.
   */
  private fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + TIMEOUT_MS
    while (!condition()) {
      check(System.currentTimeMillis() < end) { "timed out" }
      idle(10)
    }
  }

  /**
   * Always runs at least one step: each step advances the main looper's clock by 10 ms and sleeps
   * 10 ms of real time, so idle(300) runs about 30 steps.
   */
  private fun idle(ms: Long) {
    val end = System.currentTimeMillis() + ms
    do {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
      Thread.sleep(10)
    } while (System.currentTimeMillis() < end)
  }

  private fun videoFeed(): Uri {
    // Every byte of sample i holds i + 1; for example, index 250 gives 250 / 100 + 1 = 3, so
    // values run from 1 to 96.
    val samples = ByteArray(ENCODED_FRAME_SIZE * FRAME_COUNT) { (it / ENCODED_FRAME_SIZE + 1).toByte() }
    return MockFeed.h264Track(Uri.parse("file:///sdcard/app-feed.mp4"), WIDTH, HEIGHT, ENCODED_FRAME_SIZE, samples)
  }

  private companion object {
    const val TIMEOUT_MS = 10_000L
    const val WIDTH = 504
    const val HEIGHT = 896
    const val ENCODED_FRAME_SIZE = 100
    const val FRAME_COUNT = 96
    /**
     * The size of one YUV 4:2:0 frame: a full luma plane plus chroma at half that size.
     */
    const val DECODED_FRAME_SIZE = WIDTH * HEIGHT * 3 / 2
  }
}
