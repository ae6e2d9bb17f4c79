/*
 * Runs the manager that MainActivity builds through every bridge job once against mock glasses and
 * prints each result. The -Dvideo and -Dimage properties are required: the video file's bytes
 * become the glasses' camera feed and the image becomes their captured photo. The steps run in a
 * fixed order. The activity is created, the glasses are paired, powered on and donned, and the run
 * waits for the active device. The activity is then brought up, registers and opens the update
 * links, streams for two seconds, captures a photo, records for one second and runs hazard
 * detection before stopping. The finally block stops the stream, disables the kit and resets
 * Wearables even if a step throws.
 */
package com.telvotor.app.example

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import com.meta.wearable.dat.camera.MockFeed
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.registration.TestHost
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.telvotor.app.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaCodec

/**
 * Runs every bridge job once and prints what it gives. Not a test (surefire's default includes skip
 * it); run it with
 * `mvn -B -o test -Dtest=BridgeExample -Dsurefire.failIfNoSpecifiedTests=false -Dvideo=FILE -Dimage=FILE`.
 *
 * This class plays the app's UI side; the mock kit plays the glasses. Stand-ins for what Robolectric
 * has not got: the extractor shadow does not parse containers, it hands the video file's bytes as
 * the track's samples, [SAMPLE_SIZE] bytes each, under a track format given here (H.264,
 * [WIDTH]x[HEIGHT], the bridge's MEDIUM size); the phone's H.264 decoder is a shadow codec that turns
 * each sample into one YUV frame whose luma is the sample's bytes, repeated (so a dark file gives
 * dark frames) and whose chroma is neutral; the H.264 encoder is a shadow codec that keeps each
 * frame's first [ENCODED_SIZE] bytes; the companion app is an activity registered in the package
 * manager for the fb-viewapp links. The image file is decoded for real and is the glasses' captured
 * photo.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BridgeExample {

  @Test
  fun run() {
    // A missing property fails with a message naming the flag, and an image that BitmapFactory
    // cannot decode fails before anything starts.
    val video = File(requireNotNull(System.getProperty("video")) { "pass -Dvideo=<any file>" })
    val image = File(requireNotNull(System.getProperty("image")) { "pass -Dimage=<png/jpeg file>" })
    val photo = checkNotNull(decode(image)) { "not an image: $image" }
    // The sample count rounds up: a 10,000-byte file gives (10000 + 4095) / 4096 = 3 samples, the
    // last one partial.
    println("video feed: $video (${video.length()} bytes = ${(video.length() + SAMPLE_SIZE - 1) / SAMPLE_SIZE} samples)")
    println("captured image: $image (${photo.width}x${photo.height})")
    // The codecs are installed before the activity exists, so they are in place when the first
    // stream decodes.
    installCodecs()

    // Only create() runs here, so the first status is printed before any glasses exist; the rest
    // of the lifecycle runs after pairing.
    val controller = Robolectric.buildActivity(MainActivity::class.java).create()
    val activity = controller.get()
    val manager = activity.manager
    try {
      println("status, monitoring started, nothing heard yet: ${manager.status()}")
      MockDeviceKit.enable()
      val glasses = MockDeviceKit.pairGlasses(GlassesModel.RAYBAN_META).getOrNull()!!
      glasses.powerOn()
      glasses.don()
      glasses.services.camera.setCameraFeed(videoFeed(video))
      glasses.services.camera.setCapturedImage(Uri.fromFile(image))
      waitUntil("active device") { manager.status()["hasActiveDevice"] == true }
      println("status, glasses paired: ${manager.status()}")
      // The activity is started, resumed and made visible before it is used to register and to
      // open links.
      controller.start().postCreate(null).resume().visible()
      TestHost.installCompanionApp(activity)

      manager.register(activity)
      waitUntil("registration") { manager.status()["registered"] == true }
      println("register -> ${manager.status()["registrationState"]}")
      manager.openDatAppUpdate(activity)
      // The safe call prints null when the link started no activity.
      println("openDatAppUpdate -> ${shadowOf(activity).nextStartedActivity?.data}")
      manager.openFirmwareUpdate(activity)
      println("openFirmwareUpdate -> ${shadowOf(activity).nextStartedActivity?.data}")

      val jpegs = mutableListOf<ByteArray>()
      manager.video!!.setListener { jpegs += it }
      var started: Pair<Boolean, String?>? = null
      manager.startStream { ok, err -> started = ok to err }
      waitUntil("startStream") { started != null }
      println("startStream -> onResult${started}; status: ${manager.status()}")
      // Frames collect for two seconds of idling, then the listener is removed so later frames are
      // not counted.
      idle(2000)
      manager.video!!.setListener(null)
      val first = jpegs.firstOrNull()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
      println("VideoStreamChannel: ${jpegs.size} JPEG frames in 2 s (first ${first?.width}x${first?.height})")

      var shot: Pair<String?, String?>? = null
      manager.capturePhoto { uri, err -> shot = uri to err }
      waitUntil("capturePhoto") { shot != null }
      val png = shot!!.first?.let { File(Uri.parse(it).path!!) }
      val saved = png?.let { decode(it) }
      println("capturePhoto -> $shot")
      // sameAs compares the saved PNG's pixels with the decoded input image.
      println("  PNG ${saved?.width}x${saved?.height}, ${png?.length()} bytes, same pixels as the image: ${saved?.sameAs(photo)}")

      manager.startRecording { ok, err -> println("startRecording -> ($ok, $err)") }
      idle(1000)
      // path is null when stopping fails, and the byte count then prints as null.
      manager.stopRecording { path, err ->
        println("stopRecording -> ($path, $err); ${path?.let { File(it).length() }} bytes")
      }

      val events = mutableListOf<List<Map<String, Any>>>()
      manager.hazard!!.setListener { events += it }
      manager.startHazardDetection()
      idle(1500)
      manager.stopHazardDetection()
      idle(300) // an analysis already running when detection stops still reports
      // Each listener call delivers a list, so the batches are flattened before the events are
      // counted by type.
      val types = events.flatten().groupingBy { it["type"] }.eachCount()
      println("startHazardDetection, 1.5 s -> ${events.size} hazard events $types")
      // Events counted after this second pause arrived after the stop.
      val count = events.size
      idle(1000)
      println("stopHazardDetection, 1 s -> ${events.size - count} hazard events")

      manager.stopStream()
      println("stopStream; status: ${manager.status()}")
    } finally {
      // The stream is stopped here again so that a failure partway through the run still ends it,
      // whether or not the call above ran.
      manager.stopStream()
      MockDeviceKit.disable()
      Wearables.reset()
    }
  }

  // BitmapFactory.decodeFile closes its descriptor through a path Robolectric can't take on JDK 17.
  private fun decode(file: File) = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }

  /** The phone's H.264 decoder and encoder, as shadow codecs (see the class comment). */
  private fun installCodecs() {
    ShadowMediaCodec.addDecoder(
      "video/avc",
      ShadowMediaCodec.CodecConfig(64 * 1024, DECODED_FRAME_SIZE) { input, output ->
        val sample = ByteArray(input.remaining()).also { input.get(it) }
        val luma = ByteArray(WIDTH * HEIGHT)
        // Luma repeats the sample cyclically, luma[i] = sample[i % size]: a 4096-byte sample
        // covers the 451,584 luma bytes 110.25 times, and an empty sample leaves all luma at zero.
        if (sample.isNotEmpty()) for (i in luma.indices) luma[i] = sample[i % sample.size]
        output.put(luma)
        repeat(WIDTH * HEIGHT / 2) { output.put(128.toByte()) }
      },
    )
    ShadowMediaCodec.addEncoder(
      "video/avc",
      ShadowMediaCodec.CodecConfig(DECODED_FRAME_SIZE, 1024) { input, output ->
        val bytes = ByteArray(minOf(ENCODED_SIZE, input.remaining())).also { input.get(it) }
        input.position(input.limit())
        output.put(bytes)
      },
    )
  }

  /** The extractor shadow's track for the file: its bytes as samples, under our track format. */
  private fun videoFeed(file: File): Uri =
      MockFeed.h264Track(Uri.fromFile(file), WIDTH, HEIGHT, SAMPLE_SIZE, file.readBytes())

  /**
   * Polls the condition in 10 ms idle steps, with a 10-second deadline and the awaited step named
   * in the failure.
   */
  private fun waitUntil(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
      check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
      idle(10)
    }
  }

  /**
   * Always runs at least one step, each moving the main looper's clock 10 ms and sleeping 10 ms of
   * real time.
   */
  private fun idle(ms: Long) {
    val end = System.currentTimeMillis() + ms
    do {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
      Thread.sleep(10)
    } while (System.currentTimeMillis() < end)
  }

  private companion object {
    const val WIDTH = 504
    const val HEIGHT = 896
    /**
     * Each sample is this many bytes of the video file, and the decoder repeats each sample across
     * the frame's luma.
     */
    const val SAMPLE_SIZE = 4096
    const val ENCODED_SIZE = 64
    const val DECODED_FRAME_SIZE = WIDTH * HEIGHT * 3 / 2
  }
}
