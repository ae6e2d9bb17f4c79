/*
 * Every test starts from a fresh SDK and kit, with one powered-on, donned pair of glasses and a
 * phone decoder registered. startedSession then waits for the device to be connected and
 * compatible before it starts a session. Tests set the camera feed and permission before starting
 * a stream. They then follow the stream's state, video and error flows, with each wait bounded by
 * TIMEOUT_MS. tearDown stops the session and resets the kit and SDK, so the next test begins
 * clean.
 */
package com.meta.wearable.dat.camera

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.meta.wearable.dat.camera.types.CaptureError
import com.meta.wearable.dat.camera.types.PhotoData
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.camera.types.StreamError
import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.camera.types.VideoQuality
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.selectors.AutoDeviceSelector
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DeviceCompatibility
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockGlasses
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaCodec

/**
 * The stream jobs on the mock glasses, on the DAM path the kit turns on: the glasses read their
 * feed through the (shadowed) extractor, the phone decodes with the (shadowed) decoder set up here.
 */
@RunWith(RobolectricTestRunner::class)
class StreamOnMockGlassesTest {
  private lateinit var context: Context
  private lateinit var glasses: MockGlasses
  private lateinit var session: DeviceSession

  @Before
  fun setUp() {
    context = RuntimeEnvironment.getApplication()
    assertTrue(Wearables.initialize(context).isSuccess)
    MockDeviceKit.enable()
    glasses = MockDeviceKit.pairGlasses(GlassesModel.RAYBAN_META).getOrNull()!!
    glasses.powerOn()
    glasses.don()
    installPhoneDecoder()
  }

  @After
  fun tearDown() {
    // Restored first, since one test denies the camera and the kit's setting would otherwise
    // outlast it.
    MockDeviceKit.permissions.set(Permission.CAMERA, true)
    // Guarded because session is lateinit and is only set once startedSession gets that far.
    if (::session.isInitialized) session.stop()
    MockDeviceKit.disable()
    Wearables.reset()
  }

  @Test
  fun streamStartsDeliversDecodedFramesThenStopsAndCloses(): Unit = runBlocking {
    glasses.services.camera.setCameraFeed(videoFeed())
    val stream = startedSession().addStream(StreamConfiguration(VideoQuality.MEDIUM, 24)).getOrNull()!!
    // Collecting on Unconfined with UNDISPATCHED subscribes before start() runs. The first value
    // taken is therefore the current STOPPED, and all three states are caught.
    val states = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { stream.state.take(3).toList() }

    assertTrue(stream.start().isSuccess)

    val frames = withTimeout(TIMEOUT_MS) { stream.videoStream.take(3).toList() }
    assertEquals(listOf(StreamState.STOPPED, StreamState.STARTING, StreamState.STREAMING), states.await())
    frames.forEach { frame ->
      assertEquals(504, frame.width)
      assertEquals(896, frame.height)
      // Every frame must be the decoder's full output, not a part of it.
      assertEquals(DECODED_FRAME_SIZE, frame.buffer.remaining())
    }
    // Presentation times must rise strictly from frame to frame.
    assertTrue(frames.zipWithNext().all { (a, b) -> b.presentationTimeUs > a.presentationTimeUs })

    stream.stop()
    // stop and close each settle the state by the time they return.
    assertEquals(StreamState.STOPPED, stream.state.value)
    stream.close()
    assertEquals(StreamState.CLOSED, stream.state.value)
  }

  @Test
  fun aStreamStartedAgainRightAfterAStopStreamsEachTime(): Unit = runBlocking {
    glasses.services.camera.setCameraFeed(videoFeed())
    val stream = startedSession().addStream(StreamConfiguration(VideoQuality.MEDIUM, 24)).getOrNull()!!
    // Eight runs in a row, each started right after the previous stop.
    repeat(RESTARTS) {
      val settled =
          async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            // drop(1) skips the current value the state flow repeats on subscription, so only
            // states after this start count. STARTING is passed over until the run settles.
            stream.state.drop(1).first { it != StreamState.STARTING }
          }
      assertTrue(stream.start().isSuccess)
      // The glasses' stop of the previous run must not end this one while it is starting.
      assertEquals(StreamState.STREAMING, withTimeout(TIMEOUT_MS) { settled.await() })
      // Each run must deliver a frame, not only the state change.
      withTimeout(TIMEOUT_MS) { stream.videoStream.first() }
      stream.stop()
    }
  }

  @Test
  fun capturePhotoWhileStreamingReturnsTheCapturedImage(): Unit = runBlocking {
    glasses.services.camera.setCameraFeed(videoFeed())
    glasses.services.camera.setCapturedImage(MockFeed.capturedImage(context, 320, 240))
    val stream = startedSession().addStream(StreamConfiguration(VideoQuality.MEDIUM, 24)).getOrNull()!!

    // Before start() the stream has no media connection to the glasses.
    assertEquals(CaptureError.DeviceDisconnected, stream.capturePhoto().errorOrNull())

    stream.start()
    stream.state.awaitValue(StreamState.STREAMING)
    // Two captures are launched together: one must succeed and the other gets CaptureInProgress.
    val first = async { stream.capturePhoto() }
    val second = async { stream.capturePhoto() }
    val results = listOf(first.await(), second.await())

    assertEquals(1, results.count { it.errorOrNull() == CaptureError.CaptureInProgress })
    // The successful result is the 320x240 image set on the glasses, not a frame of the video
    // feed.
    val photo = results.single { it.isSuccess }.getOrNull() as PhotoData.Bitmap
    assertEquals(320, photo.bitmap.width)
    assertEquals(240, photo.bitmap.height)
  }

  @Test
  fun doffWhileStreamingStopsTheStream(): Unit = runBlocking {
    glasses.services.camera.setCameraFeed(videoFeed())
    val stream = startedSession().addStream(StreamConfiguration(VideoQuality.MEDIUM, 24)).getOrNull()!!
    stream.start()
    stream.state.awaitValue(StreamState.STREAMING)

    glasses.doff()

    // Waits first for the stream to leave STREAMING, then for it to reach an end state.
    withTimeout(TIMEOUT_MS) { stream.state.first { it != StreamState.STREAMING } }
    // The glasses end the stream: STOPPED, or CLOSED once the session stops with the device off.
    withTimeout(TIMEOUT_MS) {
      stream.state.first { it == StreamState.STOPPED || it == StreamState.CLOSED }
    }
  }

  @Test
  fun cameraPermissionDeniedRefusesTheStart(): Unit = runBlocking {
    glasses.services.camera.setCameraFeed(videoFeed())
    MockDeviceKit.permissions.set(Permission.CAMERA, false)
    val stream = startedSession().addStream(StreamConfiguration(VideoQuality.MEDIUM, 24)).getOrNull()!!
    // Subscribed before start, so the error raised during start is not missed.
    val error = async(start = CoroutineStart.UNDISPATCHED) { stream.errorStream.first() }

    stream.start()

    assertEquals(StreamError.PERMISSIONS_DENIED, withTimeout(TIMEOUT_MS) { error.await() })
    // The refused start returns the stream to STOPPED.
    stream.state.awaitValue(StreamState.STOPPED)
  }

  @Test
  fun startWithoutCameraFeedFails(): Unit = runBlocking {
    val stream = startedSession().addStream(StreamConfiguration(VideoQuality.MEDIUM, 24)).getOrNull()!!
    val states = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { stream.state.take(3).toList() }

    stream.start()

    // The glasses refuse the media start; the stream never reaches STREAMING.
    assertEquals(
        listOf(StreamState.STOPPED, StreamState.STARTING, StreamState.STOPPED),
        withTimeout(TIMEOUT_MS) { states.await() },
    )
    // After a refused start, capture reports NotStreaming, unlike the DeviceDisconnected that a
    // never-started stream gives.
    assertEquals(CaptureError.NotStreaming, stream.capturePhoto().errorOrNull())
  }

  private suspend fun startedSession(): DeviceSession {
    // A session starts only on glasses whose firmware was read as compatible.
    withTimeout(TIMEOUT_MS) {
      // The glasses' metadata can be null at first, so this waits for a value that is both
      // compatible and connected.
      Wearables.devicesMetadata.getValue(glasses.deviceIdentifier).first {
        it?.compatibility == DeviceCompatibility.COMPATIBLE && it.linkState == LinkState.CONNECTED
      }
    }
    // AutoDeviceSelector leaves the choice to the SDK, and only one pair of glasses is paired
    // here.
    session = Wearables.createSession(AutoDeviceSelector()).getOrNull()!!
    session.start()
    withTimeout(TIMEOUT_MS) { session.state.first { it == DeviceSessionState.STARTED } }
    return session
  }

  private suspend fun <T> Flow<T>.awaitValue(value: T) = withTimeout(TIMEOUT_MS) { first { it == value } }

  /** The phone's H.264 decoder: each encoded frame decodes to one YUV 4:2:0 frame of 504x896. */
  private fun installPhoneDecoder() {
    ShadowMediaCodec.addDecoder(
        "video/avc",
        ShadowMediaCodec.CodecConfig(64 * 1024, DECODED_FRAME_SIZE) { input, output ->
          val luma = if (input.hasRemaining()) input.get(input.position()) else 0
          input.position(input.limit())
          // Fills every byte of the output with that value, so each decoded frame is flat and
          // exactly DECODED_FRAME_SIZE long.
          repeat(DECODED_FRAME_SIZE) { output.put(luma) }
        },
    )
  }

  /** The glasses' video file: an H.264 track of 504x896 at 24 fps, read by the extractor. */
  private fun videoFeed(): Uri {
    // Sample i (0..11) is 100 bytes all equal to i + 1: bytes 0..99 are 1, bytes 100..199 are 2,
    // and so on up to 12.
    val samples = ByteArray(ENCODED_FRAME_SIZE * FRAME_COUNT) { (it / ENCODED_FRAME_SIZE + 1).toByte() }
    return MockFeed.h264Track(Uri.parse("file:///sdcard/mock-feed.mp4"), 504, 896, ENCODED_FRAME_SIZE, samples)
  }

  private companion object {
    const val TIMEOUT_MS = 10_000L
    const val ENCODED_FRAME_SIZE = 100
    const val FRAME_COUNT = 12
    const val RESTARTS = 8
    /**
     * A Y plane of 504*896 = 451,584 bytes plus two quarter-size chroma planes gives 677,376 bytes
     * in all.
     */
    const val DECODED_FRAME_SIZE = 504 * 896 * 3 / 2
  }
}
