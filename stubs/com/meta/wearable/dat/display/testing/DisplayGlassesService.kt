// Stands in for glasses with a display, hardware the mock glasses kit does not simulate: the
// device's DWA gateway (service 6500) serving the display capability only. Adding it makes it
// active; content and clear requests are acknowledged in a display response payload; a video stream
// start and each video data chunk get a READY ack; a video view starts playback (a STARTED event);
// removing it answers whether it was active. Any other capability is unsupported. A run installs it
// on paired mock glasses in place of the kit's gateway and can send a click from the display.
// Like glasses over a radio link, it answers after a short delay (in order): the SDK starts waiting
// for an answer only once its request is out, and an in-process answer could come before that.
package com.meta.wearable.dat.display.testing

import android.content.Context
import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.ProtocolException
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.TypedBuffer
import com.google.protobuf.MessageLite
import com.meta.wearable.acdc.sdk.ACDC
import com.meta.wearable.acdc.sdk.analytics.noop.NoOpACDCEventLogger
import com.meta.wearable.acdc.sdk.fake.api.FakeLinkedDevice
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.dwa.capability.display.internal.protos.ClickEvent
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEvent
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEventPayload
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayRequestPayload
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponse
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayload
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEvent
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEventType
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoStreamAck
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoStreamAckStatus
import com.meta.wearable.dat.dwa.protos.AddCapabilityResponse
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaEvent
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.DwaRequestBody
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ErrorInfo
import com.meta.wearable.dat.dwa.protos.RemoveCapabilityResponse
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

open class DisplayGlassesService : Service(DWA_SERVICE_ID) {
  private companion object {
    const val DWA_SERVICE_ID = 6500
    const val MESSAGE_TYPE_DWA_REQUEST = 1
    const val MESSAGE_TYPE_DWA_RESPONSE = 2
    const val MESSAGE_TYPE_DWA_EVENT = 3
    const val ANSWER_DELAY_MS = 100L

    // One thread for every stand-in: what is sent goes out in the order it was handed over.
    val outbox: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor { runnable ->
          Thread(runnable, "display-glasses").apply { isDaemon = true }
        }
  }

  /**
   * Registers this stand-in on the linked mock glasses [device], replacing the service there (the
   * kit's gateway), whose open channels close.
   */
  fun install(context: Context, device: DeviceIdentifier): DisplayGlassesService {
    val linked =
        ACDC.getInstance(context, NoOpACDCEventLogger()).linkedDevices.first {
          it.metadata.deviceStableId == device.identifier
        } as FakeLinkedDevice
    linked.simulatedWearableConnection.register(this)
    return this
  }

  // Events go to the newest channel; replies go to the channel the request came on.
  @Volatile private var activeChannel: RemoteChannel? = null
  private val payloads = CopyOnWriteArrayList<DisplayRequestPayload>()
  private val lock = Any()
  private var bytesReceived = 0L
  private var heldAcks = 0

  /** True between an accepted add and a remove (or the channel closing). */
  @Volatile
  var isActive: Boolean = false
    private set

  /** Every display request payload received, in order. */
  val received: List<DisplayRequestPayload>
    get() = payloads.toList()

  /** While true, data chunks are not acknowledged until [releaseChunkAcks]. */
  @Volatile var holdChunkAcks: Boolean = false

  /** Sends the acks held back for data chunks, one per chunk. */
  fun releaseChunkAcks() {
    val (count, bytes) = synchronized(lock) { (heldAcks to bytesReceived).also { heldAcks = 0 } }
    repeat(count) { sendVideoStreamAck(bytes) }
  }

  /** The user taps the element carrying [identifier] on the display. */
  fun click(identifier: String) {
    sendEvent(
        DisplayEventPayload.newBuilder()
            .setDisplayEvent(
                DisplayEvent.newBuilder()
                    .setClick(ClickEvent.newBuilder().setIdentifier(identifier).build())
                    .build())
            .build())
  }

  override fun onConnected(channel: RemoteChannel) {
    activeChannel = channel
  }

  override fun onDisconnected(channel: RemoteChannel) {
    if (activeChannel == channel) {
      activeChannel = null
      isActive = false
    }
  }

  override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
    if (buffer.type != MESSAGE_TYPE_DWA_REQUEST) {
      trySend(channel) { it.send(Error.UnknownType) }
      return
    }
    val request =
        try {
          DwaRequest.parseFrom(buffer.bytes)
        } catch (e: Exception) {
          reply(
              channel,
              error("", Capability.CAPABILITY_UNKNOWN, ErrorCode.ERROR_CODE_INVALID_REQUEST))
          return
        }
    val messageId = request.header.messageId
    val body = request.body
    val response =
        when (body.bodyCase) {
          DwaRequestBody.BodyCase.ADD_CAPABILITY -> {
            val capability = body.addCapability.capability
            if (capability != Capability.CAPABILITY_DISPLAY) {
              unsupported(messageId, capability)
            } else {
              isActive = true
              ok(messageId)
                  .setAddCapability(AddCapabilityResponse.newBuilder().setActive(true))
                  .build()
            }
          }
          DwaRequestBody.BodyCase.REMOVE_CAPABILITY -> {
            val capability = body.removeCapability.capability
            if (capability != Capability.CAPABILITY_DISPLAY) {
              unsupported(messageId, capability)
            } else {
              val wasActive = isActive
              isActive = false
              ok(messageId)
                  .setRemoveCapability(RemoveCapabilityResponse.newBuilder().setRemoved(wasActive))
                  .build()
            }
          }
          DwaRequestBody.BodyCase.CAPABILITY_PAYLOAD ->
              when {
                request.header.capability != Capability.CAPABILITY_DISPLAY ->
                    unsupported(messageId, request.header.capability)
                !isActive ->
                    error(
                        messageId,
                        Capability.CAPABILITY_DISPLAY,
                        ErrorCode.ERROR_CODE_CAPABILITY_NOT_ACTIVE)
                else -> {
                  val payload = DisplayRequestPayload.parseFrom(body.capabilityPayload)
                  reply(channel, handleDisplay(messageId, payload))
                  afterReply(payload)
                  return
                }
              }
          else ->
              error(messageId, request.header.capability, ErrorCode.ERROR_CODE_INVALID_REQUEST)
        }
    reply(channel, response)
  }

  private fun handleDisplay(messageId: String, payload: DisplayRequestPayload): DwaApiResponse {
    payloads.add(payload)
    val displayResponse =
        when {
          payload.hasDisplayContent() ->
              DisplayResponsePayload.newBuilder()
                  .setDisplayContent(DisplayResponse.getDefaultInstance())
                  .build()
          payload.hasDisplayClear() ->
              DisplayResponsePayload.newBuilder()
                  .setDisplayClear(DisplayClearResponse.getDefaultInstance())
                  .build()
          else -> null
        }
    return ok(messageId)
        .also { builder ->
          displayResponse?.let { builder.setCapabilityResponsePayload(it.toByteString()) }
        }
        .build()
  }

  /** What the display does once the request is answered: acks and playback events. */
  private fun afterReply(payload: DisplayRequestPayload) {
    when {
      payload.hasVideoStreamStart() -> {
        synchronized(lock) {
          bytesReceived = 0L
          heldAcks = 0
        }
        sendVideoStreamAck(0L)
      }
      payload.hasVideoData() -> {
        val bytes =
            synchronized(lock) {
              bytesReceived += payload.videoData.data.size()
              if (holdChunkAcks) {
                heldAcks++
                return
              }
              bytesReceived
            }
        sendVideoStreamAck(bytes)
      }
      payload.hasVideoView() ->
          sendEvent(
              DisplayEventPayload.newBuilder()
                  .setVideoEvent(
                      VideoPlaybackEvent.newBuilder()
                          .setType(VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_STARTED)
                          .build())
                  .build())
    }
  }

  private fun sendVideoStreamAck(bytes: Long) {
    sendEvent(
        DisplayEventPayload.newBuilder()
            .setVideoStreamAck(
                VideoStreamAck.newBuilder()
                    .setStatus(VideoStreamAckStatus.VIDEO_STREAM_ACK_STATUS_READY)
                    .setBytesReceived(bytes)
                    .build())
            .build())
  }

  private fun sendEvent(payload: MessageLite) {
    val channel = activeChannel ?: return
    val event =
        DwaEvent.newBuilder()
            .setCapability(Capability.CAPABILITY_DISPLAY)
            .setCapabilityEventPayload(payload.toByteString())
            .build()
    trySend(channel) { it.send(TypedBuffer(MESSAGE_TYPE_DWA_EVENT, *event.toByteArray())) }
  }

  private fun reply(channel: RemoteChannel, response: DwaApiResponse) {
    trySend(channel) { it.send(TypedBuffer(MESSAGE_TYPE_DWA_RESPONSE, *response.toByteArray())) }
  }

  // Sent after the answer delay; a channel closed meanwhile just drops what was meant for it.
  private fun trySend(channel: RemoteChannel, send: (RemoteChannel) -> Unit) {
    outbox.schedule(
        {
          try {
            send(channel)
          } catch (e: ProtocolException) {}
        },
        ANSWER_DELAY_MS,
        TimeUnit.MILLISECONDS,
    )
  }

  private fun ok(messageId: String): DwaApiResponse.Builder =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_OK)
          .setCapability(Capability.CAPABILITY_DISPLAY)

  private fun error(
      messageId: String,
      capability: Capability,
      code: ErrorCode,
      status: ResponseStatus = ResponseStatus.RESPONSE_STATUS_ERROR,
  ): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(status)
          .also { if (capability != Capability.UNRECOGNIZED) it.setCapability(capability) }
          .setError(ErrorInfo.newBuilder().setCode(code).setMessage(code.name))
          .build()

  private fun unsupported(messageId: String, capability: Capability): DwaApiResponse =
      error(
          messageId,
          capability,
          ErrorCode.ERROR_CODE_CAPABILITY_UNSUPPORTED,
          ResponseStatus.RESPONSE_STATUS_UNSUPPORTED)
}
