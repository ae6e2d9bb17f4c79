/*
 * Pins down StreamImpl's rules without glasses: how a requested frame rate and a VideoQuality
 * become a video format, how error and lifecycle callbacks move the stream's state, how
 * AudioListenerAdapter hands encoded audio to a listener, and how WarpEventCoordinator joins
 * chunked photos. Each stream comes from stream(), which needs the Wearables instance built in
 * setUp for its session manager. tearDown resets that instance so the next setUp can initialize
 * again. The stream tests set _state and call the listeners directly, so no coordinator or device
 * takes part.
 */
package com.meta.wearable.dat.camera

import com.facebook.wearable.common.comms.rtc.hera.proto.LinkMessageType
import com.facebook.wearable.mediastream.sessionx.data.models.FrameData
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.acdc.sdk.fake.api.FakeLinkedDevice
import com.meta.wearable.dat.camera.internal.StreamImpl
import com.meta.wearable.dat.camera.internal.StreamingStateData
import com.meta.wearable.dat.camera.internal.WarpEventCoordinator
import com.meta.wearable.dat.camera.internal.codec.types.PhotoFormat
import com.meta.wearable.dat.camera.internal.codec.types.PhotoType
import com.meta.wearable.dat.camera.internal.events.PhotoData
import com.meta.wearable.dat.camera.internal.events.StreamingErrorEvent.StreamingErrorID
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATAudioEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATPhotoEventListener
import com.meta.wearable.dat.camera.internal.listeners.media.AudioListenerAdapter
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.camera.types.StreamError
import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.camera.types.VideoQuality
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.types.DeviceIdentifier
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules a stream rests on: its video format, its error handling and the WARP framing. */
@RunWith(RobolectricTestRunner::class)
class StreamRulesTest {

  @Before
  fun setUp() {
    // initialize returns ALREADY_INITIALIZED on a second call, so this passes each time only
    // because tearDown resets after every test.
    assertTrue(Wearables.initialize(RuntimeEnvironment.getApplication()).isSuccess)
  }

  @After
  fun tearDown() = Wearables.reset()

  @Test
  fun frameRateIsClampedToASupportedRateRoundingDown() {
    val stream = stream(StreamConfiguration(VideoQuality.MEDIUM, 24))

    // The assertions show a request is lowered to the nearest supported rate at or below it, among
    // 30, 24, 15, 7 and 2: 60 drops to 30, 20 lies between 15 and 24 and so becomes 15, and 0 has
    // nothing below it and gets the lowest, 2.
    assertEquals(30, stream.getFrameRate(60))
    assertEquals(24, stream.getFrameRate(24))
    assertEquals(15, stream.getFrameRate(20))
    assertEquals(2, stream.getFrameRate(0))
    // videoFormat applies the same rounding to the configured rate, so a configured 10 becomes 7.
    assertEquals(7, stream(StreamConfiguration(VideoQuality.LOW, 10)).videoFormat.frameRate)
  }

  @Test
  fun resolutionFollowsTheVideoQuality() {
    val sizes =
        VideoQuality.entries.associateWith {
          stream(StreamConfiguration(it, 30)).videoFormat.let { f -> f.width to f.height }
        }

    // Width comes first in each pair, so every size is portrait, and all keep one ratio, for
    // example 504 / 896 = 0.5625 = 9 / 16.
    assertEquals(
        mapOf(
            VideoQuality.LOW to (360 to 640),
            VideoQuality.MEDIUM to (504 to 896),
            VideoQuality.HIGH to (720 to 1280),
        ),
        sizes,
    )
  }

  @Test
  fun stopReasonsThatEndTheStreamStopItAndAreReported(): Unit = runBlocking {
    val stream = stream(StreamConfiguration(VideoQuality.MEDIUM, 24))
    stream._state.value = StreamState.STREAMING
    // Started undispatched, the collector is subscribed to errorStream before streamingError runs,
    // so first() can see the error raised on the next line rather than waiting for one that has
    // already gone by.
    val error = async(start = CoroutineStart.UNDISPATCHED) { stream.errorStream.first() }

    stream.errorEventListener.streamingError(StreamingErrorID.STREAM_STOPPED_REASON_HINGE_CLOSED)

    // The state is STOPPED straight after the error call, with no lifecycle callback, and the
    // error ID is reported as StreamError.HINGE_CLOSED.
    assertEquals(StreamState.STOPPED, stream.state.value)
    assertEquals(StreamError.HINGE_CLOSED, withTimeout(1_000) { error.await() })
  }

  @Test
  fun aUserPauseFromTheGlassesPausesAndOtherStopsStop() {
    val stream = stream(StreamConfiguration(VideoQuality.MEDIUM, 24))
    stream._state.value = StreamState.STREAMING

    // USER_PAUSE alone leaves the stream STREAMING; only the stoppedStreaming callback that
    // follows turns it into PAUSED, so the reason given earlier decides what the later stop does.
    stream.errorEventListener.streamingError(StreamingErrorID.STREAM_STOPPED_REASON_USER_PAUSE)
    assertEquals(StreamState.STREAMING, stream.state.value)
    stream.lifecycleEventListener.stoppedStreaming()
    assertEquals(StreamState.PAUSED, stream.state.value)

    // Without DAM a stop the glasses give no pause reason for ends the stream.
    stream._state.value = StreamState.STREAMING
    stream.errorEventListener.streamingError(StreamingErrorID.STREAM_STOPPED_REASON_DOFF)
    stream.lifecycleEventListener.stoppedStreaming()
    assertEquals(StreamState.STOPPED, stream.state.value)
  }

  @Test
  fun aStartErrorStopsAStartingStreamWithoutReportingIt() {
    val stream = stream(StreamConfiguration(VideoQuality.MEDIUM, 24))
    stream._state.value = StreamState.STARTING

    // A start failure arrives through connectionError rather than streamingError, and from
    // STARTING it leads straight to STOPPED.
    stream.errorEventListener.connectionError(StreamingErrorID.STREAM_START_ERROR)

    assertEquals(StreamState.STOPPED, stream.state.value)
    assertEquals(StreamError.STREAM_ERROR, StreamError.fromCameraError(StreamingErrorID.STREAM_START_ERROR))
    assertEquals(
        StreamError.PERMISSIONS_DENIED,
        StreamError.fromCameraError(StreamingErrorID.STREAM_START_PERMISSIONS_DENIED),
    )
    assertEquals(
        StreamError.CRITICAL_STREAM_ERROR,
        StreamError.fromCameraError(StreamingErrorID.STREAM_STOPPED_REASON_CAMERA_FAILURE),
    )
  }

  @Test
  fun encodedAudioReachesTheListenerAsItWasReceived() {
    // Runnables posted to this executor wait in pending until the test runs them, so every
    // listener call the adapter schedules happens only after the buffer has been overwritten.
    val pending = mutableListOf<Runnable>()
    val received = mutableListOf<Pair<ByteArray, Long>>()
    val adapter =
        AudioListenerAdapter(
            object : MetaWearablesDATAudioEventListener {
              override fun encodedAudioFrameReceived(isCodec: Boolean, buffer: ByteBuffer, presentationTimeUs: Long) {
                received.add(ByteArray(buffer.remaining()).also { buffer.duplicate().get(it) } to presentationTimeUs)
              }
            },
            StreamingStateData().apply { encodedAudioForwarding = true },
            CoroutineScope(Executor { pending.add(it) }.asCoroutineDispatcher()),
        )
    val buffer = ByteBuffer.wrap(byteArrayOf(1, 2, 3))

    adapter.onAudioFrame(FrameData(buffer, 100L))
    // The session reuses its buffer for the next frame before the listener runs.
    buffer.put(byteArrayOf(9, 9, 9))
    // Running the queued work only now means the listener gets whatever the adapter kept at
    // onAudioFrame time; seeing 1, 2, 3 rather than 9, 9, 9 shows the bytes were copied before the
    // call was scheduled.
    pending.forEach { it.run() }

    assertArrayEquals(byteArrayOf(1, 2, 3), received.single().first)
    assertEquals(100L, received.single().second)
  }

  @Test
  fun warpChunksOfInterleavedMessagesAreJoinedPerSequence() {
    val firstPhoto = ByteArray(40_000) { (it % 251).toByte() }
    val secondPhoto = ByteArray(20_000) { (it % 13).toByte() }
    val device = FakeLinkedDevice("warp-glasses", 3)
    // The glasses answer the registration with two photos whose chunks interleave.
    device.simulatedWearableConnection.register(
        object : Service(WarpEventCoordinator.MEDIA_SERVICE_ID) {
          override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
            // Any other message is ignored, so the photos are sent once, in answer to the
            // coordinator's registration.
            if (buffer.type != WarpEventCoordinator.REGISTRATION_MESSAGE_TYPE) return
            channel.send(TypedBuffer(WarpEventCoordinator.REGISTRATION_MESSAGE_TYPE, intBytes(1)))
            val first = chunks(seq = 7, firstPhoto)
            val second = chunks(seq = 8, secondPhoto)
            // At 16 KiB per chunk, the 40,000-byte photo splits into 3 chunks (16,384, 16,384 and
            // 7,232 bytes) and the 20,000-byte photo into 2 (16,384 and 3,616). The send order is
            // therefore sequence 7 chunk 0, 8/0, 7/1, 8/1, 7/2, so the second photo is complete
            // before the first.
            listOf(first[0], second[0], first[1], second[1], first[2]).forEach { channel.send(it) }
          }
        })
    device.simulateLow(true)
    // The listener runs off the test thread while the test blocks on the latch, so results go into
    // a thread-safe list and the latch counts the two photos.
    val photos = CopyOnWriteArrayList<PhotoData>()
    val received = CountDownLatch(2)
    val coordinator = WarpEventCoordinator(device)
    coordinator.registerCustomPhotoFormat(PhotoFormat(PhotoType.HEIC))
    coordinator.registerPhotoCaptureEnabled(true)
    coordinator.registerEventListener(
        object : MetaWearablesDATPhotoEventListener {
          override fun capturedPhotoReceived(photo: PhotoData) {
            photos.add(photo)
            received.countDown()
          }
        })

    coordinator.connect()

    assertTrue(received.await(5, TimeUnit.SECONDS))
    // Each encodedPhoto is read through duplicate(), so its own position is not moved, and the two
    // photos are matched by size because their arrival order is not asserted.
    val bytes = photos.map { photo -> ByteArray(photo.encodedPhoto!!.remaining()).also { photo.encodedPhoto!!.duplicate().get(it) } }
    assertEquals(2, bytes.size)
    assertArrayEquals(secondPhoto, bytes.single { it.size == secondPhoto.size })
    assertArrayEquals(firstPhoto, bytes.single { it.size == firstPhoto.size })
    coordinator.terminate()
  }

  /**
   * The session's callback does nothing and activeDeviceStream is empty, so only the calls a test
   * makes change the stream's state.
   */
  private fun stream(config: StreamConfiguration): StreamImpl =
      StreamImpl(
          parentSession = DeviceSession(DeviceIdentifier("rules-glasses"), Wearables.sessionManager, {}),
          context = RuntimeEnvironment.getApplication(),
          activeDeviceStream = emptyFlow(),
          streamConfiguration = config,
      )

  /** A photo payload framed as WARP messages of at most 16 KiB under one sequence number. */
  private fun chunks(seq: Int, payload: ByteArray): List<TypedBuffer> {
    val size = WarpEventCoordinator.MAX_CHUNK_PAYLOAD_SIZE
    // This is ceiling division: for 40,000 bytes, (40,000 + 16,383) / 16,384 = 3 chunks.
    val count = (payload.size + size - 1) / size
    return (0 until count).map { index ->
      val part = payload.copyOfRange(index * size, minOf(payload.size, (index + 1) * size))
      val message = ByteBuffer.allocate(WarpEventCoordinator.HEADER_SIZE + part.size).order(ByteOrder.BIG_ENDIAN)
      // The header holds a zero byte, the Photo type as one byte, the sequence number, and the
      // number of chunks still to come after this one, taking 1 + 1 + 4 + 4 bytes in big-endian
      // order. The last chunk carries 0, so for three chunks that value runs 2, 1, 0.
      message.put(0).put(LinkMessageType.Photo.ordinal.toByte()).putInt(seq).putInt(count - 1 - index).put(part)
      // flip() sets the limit to the bytes written and moves the position back to 0; without it
      // the message would have nothing left to read when sent.
      message.flip()
      TypedBuffer(WarpEventCoordinator.WARP_MESSAGE_TYPE, message)
    }
  }

  private fun intBytes(value: Int): ByteBuffer =
      ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN).putInt(value).also { it.flip() }
}
