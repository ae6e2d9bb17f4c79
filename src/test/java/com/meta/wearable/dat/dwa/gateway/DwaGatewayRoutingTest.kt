/*
 * Checks the glasses-side DWA gateway, DwaService, by sending it serialized requests over an
 * in-process Connection. Each request goes out as a type-1 buffer on a freshly opened channel, and
 * the single response comes back as a type-2 buffer through a blocking queue, matched by message
 * id. The device is powered on, worn and unfolded, the session is always RUNNING, and permission
 * checks read a mutable set, so a test can grant or revoke the camera permission in the middle.
 * The tests cover the gateway refusing an unknown capability, rejecting bad adds, needing an
 * active capability for payloads, and deactivating on remove or channel close.
 */
package com.meta.wearable.dat.dwa.gateway

import com.facebook.wearable.datax.Connection
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartRequest
import com.meta.wearable.dat.dwa.protos.AddCapabilityRequest
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.DwaRequestBody
import com.meta.wearable.dat.dwa.protos.DwaRequestHeader
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.RemoveCapabilityRequest
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import com.meta.wearable.dat.mockdevice.internal.services.DeviceStateEmitter
import com.meta.wearable.dat.mockdevice.internal.services.DeviceStateEvent
import com.meta.wearable.dat.mockdevice.internal.services.DwaService
import com.meta.wearable.dat.mockdevice.internal.services.SessionState
import com.meta.wearable.dat.mockdevice.internal.services.SessionStateObserver
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The glasses' DWA gateway routing the app's requests, over the transport as the phone sends them. */
@RunWith(RobolectricTestRunner::class)
class DwaGatewayRoutingTest {
  private val camera = Permission.CAMERA.androidPermissionName
  /**
   * The gateway's permission lambda reads this set on every request, so a change made in the
   * middle of a test takes effect at once.
   */
  private val granted = mutableSetOf(camera)
  /**
   * The channel listener fills this queue and send() takes from it, one response per request.
   */
  private val responses = LinkedBlockingQueue<DwaApiResponse>()
  private val connection = Connection()
  private lateinit var channel: RemoteChannel
  /**
   * Incremented for each request so every message id is unique.
   */
  private var nextId = 0

  @Before
  fun setUp() {
    val device = DeviceStateEmitter()
    listOf(DeviceStateEvent.PowerOn, DeviceStateEvent.Don, DeviceStateEvent.Unfold).forEach(device::emit)
    val session =
        object : SessionStateObserver {
          override val sessionState = MutableStateFlow(SessionState.RUNNING)
        }
    // The last argument decides whether a permission name is granted.
    connection.register(DwaService(session, device) { it in granted })
    // The connection is marked connected before the first channel is opened.
    connection.setConnected(true)
    channel = open()
  }

  @Test
  fun unknownCapabilityIsUnsupported() {
    val display = Capability.CAPABILITY_DISPLAY
    // The header names the display capability too; add, remove and payload requests for it are all
    // refused as unsupported.
    listOf(add(display), remove(display), payload(display)).forEach {
      val response = send(it, display)
      assertEquals(ResponseStatus.RESPONSE_STATUS_UNSUPPORTED, response.status)
      assertEquals(ErrorCode.ERROR_CODE_CAPABILITY_UNSUPPORTED, response.error.code)
    }
  }

  @Test
  fun addIsRefusedForWrongVersionOrMissingPermissionAndPayloadsNeedAnActiveCapability() {
    // Only version 1 of the stream capability is accepted; version 2 is unsupported.
    val unsupported = send(add(version = 2))
    assertEquals(ResponseStatus.RESPONSE_STATUS_UNSUPPORTED, unsupported.status)
    granted.remove(camera)
    // Without the camera permission the add is denied, so the payload after it finds no active
    // capability.
    assertEquals(ErrorCode.ERROR_CODE_PERMISSION_DENIED, send(add()).error.code)
    assertNotActive(send(payload()))

    granted.add(camera)
    assertTrue(send(add()).addCapability.active)
    val started = send(payload())
    assertEquals(ResponseStatus.RESPONSE_STATUS_OK, started.status)
    assertEquals(Capability.CAPABILITY_STREAM, started.capability)
    // The payload response carries a StreamResponsePayload reporting that the stream started.
    assertTrue(StreamResponsePayload.parseFrom(started.capabilityResponsePayload).streamStart.started)
  }

  @Test
  fun removeAndDisconnectDeactivate() {
    send(add())
    // After a successful remove, payloads are refused as not active.
    assertTrue(send(remove()).removeCapability.removed)
    assertNotActive(send(payload()))

    send(add())
    // Closing the channel also deactivates the capability: on a new channel the earlier add no
    // longer counts.
    channel.close()
    channel = open()
    assertNotActive(send(payload()))
  }

  private fun assertNotActive(response: DwaApiResponse) {
    assertEquals(ResponseStatus.RESPONSE_STATUS_ERROR, response.status)
    assertEquals(ErrorCode.ERROR_CODE_CAPABILITY_NOT_ACTIVE, response.error.code)
  }

  private fun open(): RemoteChannel =
      connection.openChannel(
          6500,
          object : RemoteChannel.Listener {
            override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
              // Only type-2 buffers are parsed as responses; anything else on the channel is
              // ignored.
              if (buffer.type == 2) responses.add(DwaApiResponse.parseFrom(buffer.bytes))
            }
          },
      )

  /**
   * The helpers return builders, not built messages; send() wraps each body in a request with its
   * own header.
   */
  private fun add(capability: Capability = Capability.CAPABILITY_STREAM, version: Int = 1) =
      DwaRequestBody.newBuilder()
          .setAddCapability(AddCapabilityRequest.newBuilder().setCapability(capability).setVersion(version))

  private fun remove(capability: Capability = Capability.CAPABILITY_STREAM) =
      DwaRequestBody.newBuilder()
          .setRemoveCapability(RemoveCapabilityRequest.newBuilder().setCapability(capability))

  private fun payload(capability: Capability = Capability.CAPABILITY_STREAM) =
      DwaRequestBody.newBuilder()
          .setCapabilityPayload(
              StreamRequestPayload.newBuilder()
                  .setStreamStart(StreamStartRequest.getDefaultInstance())
                  .build()
                  .toByteString()
          )

  /** Sends one request and returns the gateway's response to it. */
  private fun send(
      body: DwaRequestBody.Builder,
      capability: Capability = Capability.CAPABILITY_STREAM,
  ): DwaApiResponse {
    // Message ids run m0, m1, and so on for the lifetime of the test instance.
    val messageId = "m${nextId++}"
    val request =
        DwaRequest.newBuilder()
            .setHeader(DwaRequestHeader.newBuilder().setMessageId(messageId).setCapability(capability))
            .setBody(body)
            .build()
    channel.send(TypedBuffer(1, *request.toByteArray()))
    // poll waits up to 5 s, and !! fails the test if no response arrived.
    val response = responses.poll(5, TimeUnit.SECONDS)!!
    // Because responses are queued in order, this checks that the response taken is the answer to
    // this request.
    assertEquals(messageId, response.requestMessageId)
    return response
  }
}
