/*
 * Simulates the glasses' stream capability. Each DWA request is parsed into a StreamRequestPayload
 * and answered with an OK, error or unsupported DwaApiResponse. A stream start is allowed only
 * when no stream is running, camera permission is granted, the session is RUNNING and the device
 * is powered on, donned and unfolded. Two flags share one lock: `active` follows activate and
 * deactivate, and `streamActive` follows the stream itself. Start, stop and device-driven stops
 * each send a serialized StreamEventPayload through sendStreamEvent after the lock is released.
 */
package com.meta.wearable.dat.mockdevice.internal.capability.stream

import com.facebook.debug.log.BLog
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamEventPayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartResponse
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartedEvent
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopResponse
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStoppedEvent
import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ErrorInfo
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import com.meta.wearable.dat.mockdevice.internal.services.DeviceStateEvent
import com.meta.wearable.dat.mockdevice.internal.services.DeviceStateProvider
import com.meta.wearable.dat.mockdevice.internal.services.SessionState
import com.meta.wearable.dat.mockdevice.internal.services.SessionStateObserver

/**
 * Handler for stream capability requests. Manages stream lifecycle between start and stop requests.
 */
internal class StreamCapabilityHandler(
    private val sessionStateObserver: SessionStateObserver,
    private val deviceStateObserver: DeviceStateProvider,
    private val isPermissionGranted: (String) -> Boolean,
    private val sendStreamEvent: (ByteArray) -> Unit,
) : CapabilityHandler {

  companion object {
    private const val TAG = "StreamCapabilityHandler"
  }

  /**
   * Set by activate and cleared by deactivate or resetState. Only isActive reads it, so handle
   * does not depend on it.
   */
  private var active = false
  /**
   * True from a successful start until a stop request, a proactive stop or resetState. It rejects
   * duplicate starts and stops.
   */
  private var streamActive = false

  override val capability: Capability = Capability.CAPABILITY_STREAM
  override val minVersion: Int = 1
  override val maxVersion: Int = 1
  override val requiredPermissions: Set<String> = setOf(Permission.CAMERA.androidPermissionName)

  /**
   * Guards both flags. Events are sent after leaving it, so sendStreamEvent never runs while the
   * lock is held.
   */
  private val lock = Any()

  init {
    // Registered once at construction. Fold, Doff and PowerOff end a running stream; every other
    // event is ignored.
    deviceStateObserver.addSynchronousListener { event ->
      when (event) {
        is DeviceStateEvent.Fold,
        is DeviceStateEvent.Doff,
        is DeviceStateEvent.PowerOff -> sendProactiveStreamStopped()
        else -> {
          // No-op for other device state events
        }
      }
    }
  }

  override val isAvailable: Boolean
    get() = true

  override val isActive: Boolean
    get() = synchronized(lock) { active }

  override fun activate() {
    synchronized(lock) { active = true }
  }

  override fun deactivate() {
    resetState()
  }

  override fun handle(request: DwaRequest, capabilityPayload: ByteArray?): DwaApiResponse {
    val messageId = request.header.messageId
    val payload =
        try {
          // A null payload is parsed as zero bytes. Under protobuf this gives a default message
          // with neither start nor stop set, so it falls through to the unsupported response.
          StreamRequestPayload.parseFrom(capabilityPayload ?: ByteArray(0))
        } catch (e: Exception) {
          // Any parse failure becomes a non-recoverable INVALID_REQUEST error that carries the
          // request's messageId.
          BLog.e(TAG, "Failed to parse StreamRequestPayload", e)
          return errorResponse(
              messageId = messageId,
              code = ErrorCode.ERROR_CODE_INVALID_REQUEST,
              message = "Invalid stream request payload",
          )
        }
    return when {
      payload.hasStreamStart() -> handleStreamStart(messageId)
      payload.hasStreamStop() -> handleStreamStop(messageId)
      else -> unsupportedResponse(messageId, "Unsupported stream request type")
    }
  }

  /**
   * Clears both flags without sending a StreamStopped event, unlike sendProactiveStreamStopped.
   * deactivate and the module's onDisconnect both call it.
   */
  fun resetState() {
    synchronized(lock) {
      active = false
      streamActive = false
    }
  }

  /**
   * Checks run in a fixed order. For example, a second start while streaming returns
   * ALREADY_ACTIVE even if camera permission has since been revoked.
   */
  private fun handleStreamStart(requestMessageId: String): DwaApiResponse {
    synchronized(lock) {
      if (streamActive) {
        return errorResponse(
            messageId = requestMessageId,
            code = ErrorCode.ERROR_CODE_CAPABILITY_ALREADY_ACTIVE,
            message = "Stream is already active",
        )
      }

      if (!isPermissionGranted(Permission.CAMERA.androidPermissionName)) {
        return errorResponse(
            messageId = requestMessageId,
            code = ErrorCode.ERROR_CODE_PERMISSION_DENIED,
            message = "Camera permission denied",
        )
      }

      if (!isSessionReady()) {
        return errorResponse(
            messageId = requestMessageId,
            code = ErrorCode.ERROR_CODE_CAPABILITY_UNAVAILABLE,
            message = "Session is not running",
        )
      }

      if (!isDeviceReady()) {
        return errorResponse(
            messageId = requestMessageId,
            code = ErrorCode.ERROR_CODE_CAPABILITY_UNAVAILABLE,
            message = "Device not ready",
        )
      }
      // The flag is set inside the same lock as the checks, so of two concurrent starts only one
      // can pass.
      streamActive = true
    }

    val streamEvent =
        StreamEventPayload.newBuilder()
            .setStreamStarted(StreamStartedEvent.getDefaultInstance())
            .build()
    // The StreamStarted event is sent before the OK response is returned to the caller.
    emit(streamEvent)
    val startResponse =
        StreamResponsePayload.newBuilder()
            .setStreamStart(StreamStartResponse.newBuilder().setStarted(true).build())
    return capabilityResponse(requestMessageId, startResponse)
  }

  private fun handleStreamStop(requestMessageId: String): DwaApiResponse {
    synchronized(lock) {
      // A stop with no running stream, for example after a device-driven stop has already ended
      // it, returns NOT_ACTIVE.
      if (!streamActive) {
        return errorResponse(
            messageId = requestMessageId,
            code = ErrorCode.ERROR_CODE_CAPABILITY_NOT_ACTIVE,
            message = "Stream is not active",
        )
      }
      streamActive = false
    }

    val streamEvent =
        StreamEventPayload.newBuilder()
            .setStreamStopped(StreamStoppedEvent.getDefaultInstance())
            .build()
    emit(streamEvent)
    val stopResponse =
        StreamResponsePayload.newBuilder()
            .setStreamStop(StreamStopResponse.newBuilder().setStopped(true).build())
    return capabilityResponse(requestMessageId, stopResponse)
  }

  /**
   * All three must hold. A device that is powered on and donned but folded is not ready.
   */
  private fun isDeviceReady(): Boolean {
    return deviceStateObserver.isPoweredOn &&
        deviceStateObserver.isDonned &&
        deviceStateObserver.isUnfolded
  }

  private fun isSessionReady(): Boolean {
    // Only RUNNING counts; any other session state blocks a start.
    return sessionStateObserver.sessionState.value == SessionState.RUNNING
  }

  /**
   * Clears internal state and sends a proactive [StreamEventPayload.streamStopped] when the device
   * enters a state that should terminate any active stream. Only emits if a stream is currently
   * active to avoid spurious events.
   */
  private fun sendProactiveStreamStopped() {
    // The check and the clear happen under one lock. If a stop request and a device event race,
    // only the first sends StreamStopped; the other finds the flag already false.
    synchronized(lock) {
      if (!streamActive) return
      streamActive = false
    }
    BLog.d(TAG, "Proactive stream stop due to device state change")
    val streamEvent =
        StreamEventPayload.newBuilder()
            .setStreamStopped(StreamStoppedEvent.getDefaultInstance())
            .build()
    emit(streamEvent)
  }

  private fun emit(streamEventPayload: StreamEventPayload) {
    sendStreamEvent(streamEventPayload.toByteArray())
  }

  /**
   * Takes the builder, builds it here, and puts the bytes into the capability response payload
   * with OK status.
   */
  private fun capabilityResponse(
      messageId: String,
      streamResponsePayloadBuilder: StreamResponsePayload.Builder,
  ): DwaApiResponse {
    return DwaApiResponse.newBuilder()
        .setRequestMessageId(messageId)
        .setStatus(ResponseStatus.RESPONSE_STATUS_OK)
        .setCapabilityResponsePayload(streamResponsePayloadBuilder.build().toByteString())
        .build()
  }

  /**
   * Every error produced here is marked non-recoverable.
   */
  private fun errorResponse(
      messageId: String,
      code: ErrorCode,
      message: String,
  ): DwaApiResponse {
    return DwaApiResponse.newBuilder()
        .setRequestMessageId(messageId)
        .setStatus(ResponseStatus.RESPONSE_STATUS_ERROR)
        .setError(
            ErrorInfo.newBuilder().setCode(code).setMessage(message).setRecoverable(false).build()
        )
        .build()
  }

  /**
   * Uses UNSUPPORTED status paired with the CAPABILITY_UNSUPPORTED error code, not ERROR status.
   */
  private fun unsupportedResponse(messageId: String, message: String): DwaApiResponse {
    return DwaApiResponse.newBuilder()
        .setRequestMessageId(messageId)
        .setStatus(ResponseStatus.RESPONSE_STATUS_UNSUPPORTED)
        .setError(
            ErrorInfo.newBuilder()
                .setCode(ErrorCode.ERROR_CODE_CAPABILITY_UNSUPPORTED)
                .setMessage(message)
                .setRecoverable(false)
                .build()
        )
        .build()
  }
}
