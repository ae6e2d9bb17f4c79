/*
 * Robolectric tests that drive the mock device kit through the public Wearables flows and through
 * its internal services. The first tests pair glasses and follow the device list, metadata and
 * state as power, unpairing and disable change them. The later tests check smaller parts on their
 * own: the state emitter, the app-manager and media-streaming services over an in-process
 * Connection, and the camera provider's late-open path. Each test starts from a freshly
 * initialized Wearables and ends with the kit disabled and Wearables reset, so paired glasses
 * never carry over. Flow waits go through awaitFirst, which has a five-second limit; the service
 * tests block on a queue or poll a counter under their own deadlines.
 */
package com.meta.wearable.dat.mockdevice

import android.hardware.camera2.CameraDevice
import android.media.MediaFormat
import android.net.Uri
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import com.facebook.wearable.common.comms.rtc.hera.proto.LinkMessageType
import com.facebook.wearable.datax.Connection
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.TypedBuffer
import com.lorletix.snappmanager.CompanionDeviceAppIDOuterClass.CompanionDeviceAppID
import com.lorletix.snappmanager.CompanionDeviceAppLifecycle.CompanionDeviceStartApp
import com.lorletix.snappmanager.CompanionDeviceAppLifecycle.CompanionDeviceStartAppResponse
import com.lorletix.snappmanager.CompanionDeviceErrorCodeOuterClass.CompanionDeviceErrorCode
import com.lorletix.snappmanager.CompanionDeviceMessageTypeOuterClass.CompanionDeviceMessageType
import com.meta.media.stream.proto.ControlStreamAction
import com.meta.media.stream.proto.ControlStreamRequest
import com.meta.media.stream.proto.MessageType
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceCompatibility
import com.meta.wearable.dat.core.types.DeviceState
import com.meta.wearable.dat.core.types.DeviceType
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.core.types.ThermalLevel
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitError
import com.meta.wearable.dat.mockdevice.internal.services.DeviceStateEmitter
import com.meta.wearable.dat.mockdevice.internal.services.DeviceStateEvent
import com.meta.wearable.dat.mockdevice.internal.services.SessionState
import com.meta.wearable.dat.mockdevice.internal.services.SessionStateObserver
import com.meta.wearable.dat.mockdevice.internal.services.SmartglassesAppmanagerService
import com.meta.wearable.dat.mockdevice.internal.services.mediastream.MediaStreamingWarpService
import com.meta.wearable.dat.mockdevice.internal.services.mediastream.MockDeviceCameraProviderImpl
import com.meta.wearable.dat.mockdevice.internal.services.mediastream.WarpMessageHandler
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers

/** The kit's glasses as the SDK sees them: listed devices, their metadata and their state. */
@RunWith(RobolectricTestRunner::class)
class MockDeviceKitTest {
  @Before
  fun setUp() {
    // Every test depends on an initialized Wearables, so a failed initialize stops the test before
    // the kit is touched.
    assertTrue(Wearables.initialize(RuntimeEnvironment.getApplication()).isSuccess)
  }

  @After
  fun tearDown() {
    // Disable runs before reset so the kit's glasses leave the Wearables device set, as the first
    // test checks, before that instance is cleared for the next initialize.
    MockDeviceKit.disable()
    Wearables.reset()
  }

  @Test
  fun pairedGlassesAreListedWithMetadataThatFollowsPowerUntilUnpaired(): Unit = runBlocking {
    // Pairing before enable does not throw; it returns a result whose error is NotEnabled.
    assertEquals(
        MockDeviceKitError.NotEnabled,
        MockDeviceKit.pairGlasses(GlassesModel.RAYBAN_META).errorOrNull(),
    )
    MockDeviceKit.enable()
    // getOrNull()!! turns a failed pairing into an immediate exception instead of a later, less
    // clear assertion.
    val glasses = MockDeviceKit.pairGlasses(GlassesModel.OAKLEY_META_HSTN).getOrNull()!!
    val id = glasses.deviceIdentifier
    assertTrue(id in Wearables.devices.value)
    val metadata = Wearables.devicesMetadata.getValue(id)
    // A newly paired device is listed, but its link stays DISCONNECTED until it is powered on.
    assertEquals(LinkState.DISCONNECTED, metadata.value!!.linkState)

    // The wait below keys on COMPATIBLE, not on the first emission, so the metadata may pass
    // through other values before the whole Device is compared.
    glasses.powerOn()
    // "999999" is the build number the kit's glasses report.
    assertEquals(
        Device(DeviceType.OAKLEY_META_HSTN, "999999", DeviceCompatibility.COMPATIBLE, LinkState.CONNECTED),
        metadata.awaitFirst { it?.compatibility == DeviceCompatibility.COMPATIBLE },
    )
    glasses.powerOff()
    // Powering off only drops the link; the device stays listed until unpairDevice.
    metadata.awaitFirst { it?.linkState == LinkState.DISCONNECTED }

    MockDeviceKit.unpairDevice(glasses)
    assertFalse(id in Wearables.devices.value)
    // The indexer returns null for the removed id, whereas getValue, used above, would throw for a
    // missing key.
    assertNull(Wearables.devicesMetadata[id])

    val others = listOf(GlassesModel.RAYBAN_META, GlassesModel.META_GLASSES).map {
      MockDeviceKit.pairGlasses(it).getOrNull()!!
    }
    // The two later pairings must be exactly the device set, so the unpaired id has not come back.
    assertEquals(others.map { it.deviceIdentifier }.toSet(), Wearables.devices.value)
    MockDeviceKit.disable()
    // One disable call unpairs everything: both the Wearables device set and the kit's
    // pairedDevices end up empty.
    assertTrue(Wearables.devices.value.isEmpty())
    assertTrue(MockDeviceKit.pairedDevices.isEmpty())
  }

  @Test
  fun deviceStateCarriesWhatTheAppManagerServiceSends(): Unit = runBlocking {
    MockDeviceKit.enable()
    val glasses = MockDeviceKit.pairGlasses(GlassesModel.RAYBAN_META).getOrNull()!!
    val state = Wearables.getDeviceState(glasses.deviceIdentifier)
    // Before power-on the state is the default DeviceState, whose battery level is null.
    assertEquals(DeviceState(), state.value)

    // The wait keys on batteryLevel turning non-null because the default state has none; the whole
    // value is then compared.
    glasses.powerOn()
    // The kit's app-manager service reports battery 75 % charging, thermal normal, doffed, open.
    assertEquals(
        DeviceState(batteryLevel = 75, isCharging = true, thermalLevel = ThermalLevel.NORMAL),
        state.awaitFirst { it?.batteryLevel != null },
    )
    MockDeviceKit.unpairDevice(glasses)
    // Unpairing returns the state flow to the default instead of leaving the last report in place.
    state.awaitFirst { it == DeviceState() }
  }

  @Test
  fun stateEventsEmittedBackToBackAllReachACollectorThatHasNotRunYet(): Unit = runBlocking {
    val emitter = DeviceStateEmitter()
    val seen = mutableListOf<DeviceStateEvent>()
    // UNDISPATCHED runs the collector up to its first suspension inside launch, so it is already
    // subscribed when emit is called; take(2) ends it after two events.
    val collector = launch(start = CoroutineStart.UNDISPATCHED) { emitter.events.take(2).toList(seen) }
    // What don() emits, with the collector suspended until this thread yields.
    emitter.emit(DeviceStateEvent.Unfold)
    emitter.emit(DeviceStateEvent.Don)
    // On runBlocking's single thread the collector runs only from this point; if either
    // back-to-back event were lost, take(2) would never finish and the timeout would fail the
    // test.
    withTimeout(5000) { collector.join() }
    assertEquals(listOf(DeviceStateEvent.Unfold, DeviceStateEvent.Don), seen)
  }

  @Test
  fun appManagerStopsTheWarpAppItStarts() {
    // A connected in-process Connection passes channel sends to the registered service and sends
    // its replies back to the channel listener.
    val connection = Connection().apply { setConnected(true) }
    connection.register(SmartglassesAppmanagerService())
    // The listener puts replies into a blocking queue so the test thread can wait for each one.
    val replies = LinkedBlockingQueue<TypedBuffer>()
    val channel =
        connection.openChannel(
            28,
            object : RemoteChannel.Listener {
              override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
                replies.add(buffer)
              }
            },
        )
    val warp = CompanionDeviceStartApp.newBuilder().setAppID(CompanionDeviceAppID.WARP_STREAMING_SDK).build()
    // Start and then stop: each request is the message-type number followed by the app-id proto
    // bytes, and each must be answered with SNAPP_SUCCESS.
    for (request in listOf(CompanionDeviceMessageType.RECV_START_SNAPP, CompanionDeviceMessageType.RECV_STOP_SNAPP)) {
      channel.send(TypedBuffer(request.number, *warp.toByteArray()))
      // poll returns null after five seconds, so !! fails the test if the service never replies.
      val reply = replies.poll(5, TimeUnit.SECONDS)!!
      assertEquals(
          CompanionDeviceErrorCode.SNAPP_SUCCESS,
          CompanionDeviceStartAppResponse.parseFrom(reply.bytes).errorCode,
      )
    }
  }

  @Test
  fun aSecondFileStreamStartLeavesOneLoopThatTheStopEnds() {
    val uri = Uri.parse("file:///sdcard/kit-feed.mp4")
    val format =
        MediaFormat.createVideoFormat("video/avc", 64, 64).apply {
          setInteger(MediaFormat.KEY_FRAME_RATE, 24)
          setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 100)
          setByteBuffer("csd-0", ByteBuffer.wrap(byteArrayOf(0, 0, 0, 1, 0x67, 0x42)))
          setByteBuffer("csd-1", ByteBuffer.wrap(byteArrayOf(0, 0, 0, 1, 0x68, 0xce.toByte())))
        }
    // The extractor shadow serves 2400 bytes of ones at this uri, that is, 24 blocks of the
    // 100-byte maximum input size.
    ShadowMediaExtractor.addTrack(DataSource.toDataSource(uri.toString()), format, ByteArray(100 * 24) { 1 })
    val ready = DeviceStateEmitter()
    // The emitter already holds power-on, unfold and don, in that order, when the service is built
    // from it.
    listOf(DeviceStateEvent.PowerOn, DeviceStateEvent.Unfold, DeviceStateEvent.Don).forEach(ready::emit)
    // The session observer stays at RUNNING, so the service never sees the session end.
    val running =
        object : SessionStateObserver {
          override val sessionState: StateFlow<SessionState> = MutableStateFlow(SessionState.RUNNING)
        }
    val service = MediaStreamingWarpService(RuntimeEnvironment.getApplication(), running, ready)
    // mediaFileUri points the service at the shadow track registered above.
    service.mediaFileUri = uri
    val connection = Connection().apply { setConnected(true) }
    connection.register(service)
    val frames = AtomicInteger()
    val channel =
        connection.openChannel(
            service.id,
            object : RemoteChannel.Listener {
              override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
                // Only frames are counted: byte 1 of each buffer is compared with the VideoFrame
                // ordinal, and other link messages are ignored.
                if (buffer.bytes!!.get(1).toInt() == LinkMessageType.VideoFrame.ordinal) frames.incrementAndGet()
              }
            },
        )
    // Each request is a control-stream proto sent over the same channel, framed by the handler as
    // a control-request message.
    fun request(action: ControlStreamAction) =
        WarpMessageHandler().sendCoordinationMessage(
            channel, 0, MessageType.MESSAGE_TYPE_CONTROL_STREAM_REQUEST.ordinal,
            ControlStreamRequest.newBuilder().setAction(action).build().toByteArray())

    // Two starts in a row: if the second started another frame loop beside the first, frames would
    // keep arriving after the single stop below.
    request(ControlStreamAction.CONTROL_STREAM_ACTION_START)
    request(ControlStreamAction.CONTROL_STREAM_ACTION_START)
    val end = System.currentTimeMillis() + 5000
    // This waits up to five seconds for four frames, so a loop is running before the stop; check
    // throws "no frames" when time runs out.
    while (frames.get() < 4) check(System.currentTimeMillis() < end) { "no frames" }.also { Thread.sleep(10) }
    request(ControlStreamAction.CONTROL_STREAM_ACTION_STOP)
    // The first 300 ms lets frames already in flight arrive before the counter is cleared; any
    // frame counted in the next 300 ms came from a loop the stop did not end.
    Thread.sleep(300)
    frames.set(0)
    Thread.sleep(300)
    assertEquals(0, frames.get())
    connection.unregister(service)
  }

  @Test
  fun aCameraThatOpensAfterTheWaitTimedOutIsClosed() {
    val context = RuntimeEnvironment.getApplication()
    val cameraManager = context.getSystemService(CameraManager::class.java)
    // Camera "0" is registered with default characteristics, so openCamera has a device to open.
    shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
    // The open callback is posted to the paused main looper, so the wait gives up first.
    assertNull(MockDeviceCameraProviderImpl().openCamera(context, "0", Handler(Looper.getMainLooper()), 0))
    // Idling the looper delivers the late open callback, which the provider receives after its
    // caller has already been given null.
    shadowOf(Looper.getMainLooper()).idle()

    // The shadow's static createdCameras holds every camera it opened; single() also asserts that
    // exactly one open happened.
    val camera =
        ReflectionHelpers.getStaticField<Set<CameraDevice>>(ShadowCameraManager::class.java, "createdCameras").single()
    // createCaptureRequest on a closed CameraDevice throws IllegalStateException; that is how the
    // test tells the late camera was closed.
    assertThrows(IllegalStateException::class.java) { camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW) }
  }

  /**
   * Each flow wait is limited to five seconds; on timeout withTimeout throws
   * TimeoutCancellationException, so the test fails instead of hanging.
   */
  private suspend fun <T> Flow<T>.awaitFirst(predicate: (T) -> Boolean): T =
      withTimeout(5000) { first(predicate) }
}
