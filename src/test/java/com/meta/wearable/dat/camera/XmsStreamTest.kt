/*
 * Runs a StreamImpl on mock glasses with DAM turned off, where its coordinator turns out to be an
 * XMSEventCoordinator, and also drives an XMSEventCoordinator directly to check how it handles its
 * decoder. addedStream prepares everything a stream needs, in order: SDK initialized, kit enabled,
 * DAM overridden, glasses paired, powered, donned and found compatible, an H.264 decoder
 * registered, and a session started. That session is kept in deviceSession, so tearDown can stop
 * it before disabling the kit and resetting the SDK.
 */
package com.meta.wearable.dat.camera

import com.meta.wearable.acdc.sdk.fake.api.FakeLinkedDevice
import com.meta.wearable.dat.camera.internal.StreamImpl
import com.meta.wearable.dat.camera.internal.StreamingStateData
import com.meta.wearable.dat.camera.internal.XMSEventCoordinator
import com.meta.wearable.dat.camera.internal.events.StreamingErrorEvent.StreamingErrorID
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.camera.types.VideoQuality
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DeviceCompatibility
import com.meta.wearable.dat.core.selectors.AutoDeviceSelector
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaCodec

/** The non-DAM path: with DAM off the stream runs on the media session library's stand-in. */
@RunWith(RobolectricTestRunner::class)
class XmsStreamTest {
  private var deviceSession: DeviceSession? = null

  @After
  fun tearDown() {
    deviceSession?.stop()
    MockDeviceKit.disable()
    Wearables.reset()
  }

  @Test
  fun streamReachesStreamingThroughXmsCoordinator() = runBlocking {
    val stream = addedStream()
    // Unconfined and undispatched, the collector picks up the current STOPPED before start() runs,
    // so the three values cover the whole path to STREAMING.
    val states = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { stream.state.take(3).toList() }

    assertTrue(stream.start().isSuccess)

    assertEquals(
        listOf(StreamState.STOPPED, StreamState.STARTING, StreamState.STREAMING),
        withTimeout(TIMEOUT_MS) { states.await() },
    )
    assertTrue(stream.coordinator is XMSEventCoordinator)
    stream.stop()
    assertEquals(StreamState.STOPPED, stream.state.value)
  }

  @Test
  fun aRestartAfterAnErrorStopShutsDownTheKeptCoordinator() = runBlocking {
    val stream = addedStream()
    stream.start()
    withTimeout(TIMEOUT_MS) { stream.state.first { it == StreamState.STREAMING } }
    stream.errorEventListener.streamingError(StreamingErrorID.STREAM_STOPPED_REASON_HINGE_CLOSED)
    // The error stop leaves this coordinator on the stream; it is saved to compare against after
    // the restart.
    val kept = stream.coordinator as XMSEventCoordinator

    assertTrue(stream.start().isSuccess)

    withTimeout(TIMEOUT_MS) { stream.state.first { it == StreamState.STREAMING } }
    // start() after an error stop builds a new coordinator rather than reusing the kept one.
    assertNotSame(kept, stream.coordinator)
    // The kept coordinator's terminate() detaches its listeners once its session has stopped.
    withTimeout(TIMEOUT_MS) { while (kept.mediaListeners.isNotEmpty()) delay(10) }
  }

  @Test
  fun aStartAfterAPauseReleasesTheStoredVideoDecoder() {
    assertTrue(Wearables.initialize(RuntimeEnvironment.getApplication()).isSuccess)
    ShadowMediaCodec.addDecoder("video/avc", ShadowMediaCodec.CodecConfig(1024, 1024) { _, _ -> })
    val coordinator = XMSEventCoordinator(RuntimeEnvironment.getApplication(), FakeLinkedDevice("xms-glasses", 3))
    coordinator.registerToReceiveDecodedVideo(true)
    coordinator.startStreaming()
    // The decoder sits in the coordinator's private StreamingStateData, reached by reflection, and
    // a non-null codec field shows a codec was created for it.
    val first = coordinator.stateData().videoDecoder!!
    assertNotNull(first.privateField("codec"))

    coordinator.stopStreaming()
    coordinator.startStreaming()

    assertNotSame(first, coordinator.stateData().videoDecoder)
    // After a stop and a new start, the stored decoder is a different object and the old one's
    // codec field is null, so the restart released it.
    assertNull(first.privateField("codec"))
    coordinator.terminate()
  }

  /** A stream added to a started session on paired, compatible mock glasses, with DAM off. */
  private suspend fun addedStream(): StreamImpl {
    assertTrue(Wearables.initialize(RuntimeEnvironment.getApplication()).isSuccess)
    MockDeviceKit.enable()
    // The override turns DAM off, so the stream takes the XMS path asserted above.
    Wearables.setUsesDamOverride(false)
    val glasses = MockDeviceKit.pairGlasses(GlassesModel.RAYBAN_META).getOrNull()!!
    glasses.powerOn()
    glasses.don()
    // A session starts once the glasses' firmware is read and found compatible.
    withTimeout(TIMEOUT_MS) {
      Wearables.devicesMetadata.getValue(glasses.deviceIdentifier).first {
        it?.compatibility == DeviceCompatibility.COMPATIBLE
      }
    }
    // The phone's H.264 decoder the stream builds for decoded video.
    ShadowMediaCodec.addDecoder("video/avc", ShadowMediaCodec.CodecConfig(1024, 1024) { _, _ -> })
    // The session is stored before start(), so tearDown can stop it even if a later step fails.
    val session = Wearables.createSession(AutoDeviceSelector()).getOrNull()!!.also { deviceSession = it }
    session.start()
    withTimeout(TIMEOUT_MS) { session.state.first { it == DeviceSessionState.STARTED } }
    // addStream returns the public type; the cast gives the tests access to the stream's state,
    // coordinator and listeners.
    return session.addStream(StreamConfiguration(VideoQuality.MEDIUM, 24)).getOrNull()!! as StreamImpl
  }

  private fun XMSEventCoordinator.stateData() = privateField("streamingStateData") as StreamingStateData

  /**
   * getDeclaredField finds only fields declared on the object's own class, not inherited ones, and
   * throws NoSuchFieldException for an unknown name.
   */
  private fun Any.privateField(name: String): Any? =
      javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

  private companion object {
    const val TIMEOUT_MS = 10_000L
  }
}
