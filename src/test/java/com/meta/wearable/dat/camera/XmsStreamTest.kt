package com.meta.wearable.dat.camera

import com.meta.wearable.dat.camera.internal.StreamImpl
import com.meta.wearable.dat.camera.internal.XMSEventCoordinator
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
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
    assertTrue(Wearables.initialize(RuntimeEnvironment.getApplication()).isSuccess)
    MockDeviceKit.enable()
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
    val session = Wearables.createSession(AutoDeviceSelector()).getOrNull()!!.also { deviceSession = it }
    session.start()
    withTimeout(TIMEOUT_MS) { session.state.first { it == DeviceSessionState.STARTED } }
    val stream = session.addStream(StreamConfiguration(VideoQuality.MEDIUM, 24)).getOrNull()!!
    val states = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { stream.state.take(3).toList() }

    assertTrue(stream.start().isSuccess)

    assertEquals(
        listOf(StreamState.STOPPED, StreamState.STARTING, StreamState.STREAMING),
        withTimeout(TIMEOUT_MS) { states.await() },
    )
    assertTrue((stream as StreamImpl).coordinator is XMSEventCoordinator)
    stream.stop()
    assertEquals(StreamState.STOPPED, stream.state.value)
  }

  private companion object {
    const val TIMEOUT_MS = 10_000L
  }
}
