/*
 * Acts as the device side of the session protocol over a datax channel, where incoming start,
 * stop, pause and resume requests are parsed from protobuf, checked against the stored session id
 * and state, and answered with typed response buffers. The device can also push its own pause,
 * resume, stop and input messages to the app, always over the most recently connected channel.
 * Session state, the active session id and the current channel are shared between both paths and
 * only changed under stateLock. A session must be started first, since pause, resume and app stop
 * requests all require a matching active session id.
 */
package com.meta.wearable.dat.mockdevice.internal.services

import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.TypedBuffer
import com.meta.coreux.session.experimental.proto.ExperimentalMessageType
import com.meta.coreux.session.experimental.proto.SessionInput
import com.meta.coreux.session.proto.MessageType
import com.meta.coreux.session.proto.SessionPause
import com.meta.coreux.session.proto.SessionPauseRequest
import com.meta.coreux.session.proto.SessionPauseResponse
import com.meta.coreux.session.proto.SessionResume
import com.meta.coreux.session.proto.SessionResumeRequest
import com.meta.coreux.session.proto.SessionResumeResponse
import com.meta.coreux.session.proto.SessionStartRequest
import com.meta.coreux.session.proto.SessionStartResponse
import com.meta.coreux.session.proto.SessionStop
import com.meta.coreux.session.proto.SessionStopRequest
import com.meta.coreux.session.proto.SessionStopResponse
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockServiceEventType
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.internal.version.VersionData
import com.meta.wearable.dat.mockdevice.internal.MockDeviceError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Service that handles remote session lifecycle over a datax connection using protobuf messages.
 *
 * Handles initiation of a session (start, stop, pause, resume).
 */
internal class RemoteSessionService(
    private val deviceStateEmitter: DeviceStateEmitter = DeviceStateEmitter()
) : Service(7009), SessionStateObserver {

  companion object {
    private const val TAG = "RemoteSessionMockService"

    // Mock DWA version data
    private const val MOCK_DWA_VERSION_CODE = 1L
  }

  /**
   * Starts STOPPED and is written only while holding stateLock; outside observers see it read-only
   * through sessionState.
   */
  private val _sessionState = MutableStateFlow(SessionState.STOPPED)
  override val sessionState: StateFlow<SessionState> = _sessionState.asStateFlow()

  /**
   * Set by a successful start and cleared by stop or by disconnect of the current channel; null
   * means no session, so any id comparison against it fails.
   */
  private var activeSessionId: String? = null
  /**
   * Target for device-initiated messages; each new connection replaces it.
   */
  private var currentChannel: RemoteChannel? = null
  /**
   * Guards the session state, activeSessionId and currentChannel together, so an id check and the
   * state change that follows it happen atomically.
   */
  private val stateLock = Any()
  /** DWA launch status returned in SessionStartResponse. */
  @Volatile
  internal var dwaLaunchStatus: SessionStartResponse.DwaLaunchStatus =
      SessionStartResponse.DwaLaunchStatus.DWA_NOT_REQUESTED

  /**
   * The listener calls stop() for doff, fold and power-off; when no session is active, stop() only
   * logs a warning and returns.
   */
  init {
    // stop the session if the device is doffed, folded or powered off
    deviceStateEmitter.addSynchronousListener {
      when (it) {
        is DeviceStateEvent.Doff,
        is DeviceStateEvent.Fold,
        is DeviceStateEvent.PowerOff -> stop()
        else -> {}
      }
    }
  }

  private fun handleMessage(channel: RemoteChannel, buffer: TypedBuffer) {
    // The wire type is compared with enum ordinals, so the order of MessageType constants defines
    // which number selects which handler.
    when (buffer.type) {
      MessageType.SESSION_START_REQUEST.ordinal -> {
        BLog.d(TAG, "Received SESSION_START_REQUEST")
        handleSessionStartRequest(channel, buffer)
      }
      MessageType.SESSION_STOP_REQUEST.ordinal -> {
        BLog.d(TAG, "Received SESSION_STOP_REQUEST")
        handleSessionStopRequest(channel, buffer)
      }
      MessageType.SESSION_PAUSE_REQUEST.ordinal -> {
        BLog.d(TAG, "Received SESSION_PAUSE_REQUEST")
        handleSessionPauseRequest(channel, buffer)
      }
      MessageType.SESSION_RESUME_REQUEST.ordinal -> {
        BLog.d(TAG, "Received SESSION_RESUME_REQUEST")
        handleSessionResumeRequest(channel, buffer)
      }
      else -> {
        val error = "Unsupported message type: ${buffer.type}"
        BLog.d(TAG, error)
        // Unknown types get Error.UnknownType back on the same channel and are also reported to
        // analytics.
        channel.trySend(Error.UnknownType)
        log(
            success = false,
            eventType = WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
            datError =
                DatErrorAnalytics.fromDatError(
                        MockDeviceError.REMOTE_SESSION_UNSUPPORTED_MESSAGE_TYPE)
                    .withInternalError(error),
            error = error)
      }
    }
  }

  /**
   * When tryTransitionState refuses, the method returns without sending any response; the reason
   * has already been logged there.
   */
  private fun handleSessionPauseRequest(channel: RemoteChannel, buffer: TypedBuffer) {
    val request = SessionPauseRequest.parseFrom(buffer.bytes)
    BLog.d(TAG, "Pause requested for session: ${request.sessionId}")

    // Transition from RUNNING to PAUSED
    if (!tryTransitionState(request.sessionId, SessionState.RUNNING, SessionState.PAUSED)) {
      return
    }

    // Send success response
    val response =
        SessionPauseResponse.newBuilder()
            .setSessionId(request.sessionId)
            .setStatus(SessionPauseResponse.Status.SUCCESS)
            .build()
    channel.trySend(
        TypedBuffer(MessageType.SESSION_PAUSE_RESPONSE.ordinal, *response.toByteArray()))
    BLog.d(TAG, "Sent SESSION_PAUSE_RESPONSE for session: ${request.sessionId}")

    // The paused event is emitted only after the response has been sent.
    deviceStateEmitter.emit(DeviceStateEvent.SessionPaused)
  }

  private fun handleSessionResumeRequest(channel: RemoteChannel, buffer: TypedBuffer) {
    val request = SessionResumeRequest.parseFrom(buffer.bytes)
    BLog.d(TAG, "Resume requested for session: ${request.sessionId}")

    // Transition from PAUSED to RUNNING
    if (!tryTransitionState(request.sessionId, SessionState.PAUSED, SessionState.RUNNING)) {
      return
    }

    // Send success response
    val response =
        SessionResumeResponse.newBuilder()
            .setSessionId(request.sessionId)
            .setStatus(SessionResumeResponse.Status.SUCCESS)
            .build()
    channel.trySend(
        TypedBuffer(MessageType.SESSION_RESUME_RESPONSE.ordinal, *response.toByteArray()))
    BLog.d(TAG, "Sent SESSION_RESUME_RESPONSE for session: ${request.sessionId}")
    deviceStateEmitter.emit(DeviceStateEvent.SessionResumed)
  }

  /**
   * The device check and the state change share one lock, and the outcome is kept in state so the
   * reply is built outside the lock. On success the state becomes RUNNING and activeSessionId is
   * overwritten without looking at any earlier session. For example, a device that is powered on
   * and donned but folded gets ERROR_DEVICE_UNAVAILABLE with the request's session id echoed back.
   * The volatile dwaLaunchStatus is read once, when the success response is built.
   */
  private fun handleSessionStartRequest(channel: RemoteChannel, buffer: TypedBuffer) {
    val request = SessionStartRequest.parseFrom(buffer.bytes)
    var state: SessionStartResponse.Status = SessionStartResponse.Status.SUCCESS
    BLog.d(
        TAG,
        "Starting session - app: ${request.appId}, sessionId: ${request.sessionId}, name: ${request.sessionName}")
    synchronized(stateLock) {
      if (deviceStateEmitter.isPoweredOn && deviceStateEmitter.isDonned && deviceStateEmitter.isUnfolded) {
        _sessionState.value = SessionState.RUNNING
        activeSessionId = request.sessionId
      } else {
        state = SessionStartResponse.Status.ERROR_DEVICE_UNAVAILABLE
      }
    }
    if (state == SessionStartResponse.Status.ERROR_DEVICE_UNAVAILABLE) {
      val errorMessage =
          "Device not ready - poweredOn=${deviceStateEmitter.isPoweredOn}, donned=${deviceStateEmitter.isDonned}, unfolded=${deviceStateEmitter.isUnfolded}"
      BLog.w(TAG, errorMessage)
      val response =
          SessionStartResponse.newBuilder()
              .setStatus(SessionStartResponse.Status.ERROR_DEVICE_UNAVAILABLE)
              .setSessionId(request.sessionId)
              .build()
      channel.trySend(
          TypedBuffer(MessageType.SESSION_START_RESPONSE.ordinal, *response.toByteArray()))
      log(
          success = false,
          eventType = WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
          datError =
              DatErrorAnalytics.fromDatError(MockDeviceError.REMOTE_SESSION_DEVICE_NOT_READY)
                  .withInternalError(errorMessage),
          error = errorMessage)
      return
    }

    // Send success response
    val responseBuilder =
        SessionStartResponse.newBuilder()
            .setStatus(SessionStartResponse.Status.SUCCESS)
            .setSessionId(request.sessionId)
            .setDwaLaunchStatus(dwaLaunchStatus)

    // Set version info if the request uses DAM
    if (request.usesDam) {
      // Version fields are filled only when the request sets usesDam: the name comes from
      // VersionData.MIN_DWA_VERSION and the code is the fixed mock value.
      responseBuilder.setDwaVersionName(VersionData.MIN_DWA_VERSION)
      responseBuilder.setDwaVersionCode(MOCK_DWA_VERSION_CODE)
    }

    channel.trySend(
        TypedBuffer(
            MessageType.SESSION_START_RESPONSE.ordinal, *responseBuilder.build().toByteArray()))
    BLog.d(TAG, "Sent SESSION_START_RESPONSE with SUCCESS for session: ${request.sessionId}")
  }

  /**
   * Stop is accepted from RUNNING or PAUSED, as long as the id matches. A mismatch is logged and
   * reported, and no reply is sent. Because the request id is a protobuf string, a null
   * activeSessionId always counts as a mismatch.
   */
  private fun handleSessionStopRequest(channel: RemoteChannel, buffer: TypedBuffer) {
    val request = SessionStopRequest.parseFrom(buffer.bytes)
    BLog.d(TAG, "Stopping session: ${request.sessionId}")
    synchronized(stateLock) {
      // The else branch performs the transition as a side effect and yields null, so a non-null
      // error alone marks failure.
      val error =
          if (activeSessionId != request.sessionId) {
            "Session ID mismatch: ${request.sessionId} != $activeSessionId"
          } else {
            _sessionState.value = SessionState.STOPPED
            activeSessionId = null
            null
          }
      error?.let {
        BLog.w(TAG, it)
        log(
            success = false,
            eventType = WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
            datError =
                DatErrorAnalytics.fromDatError(MockDeviceError.REMOTE_SESSION_ID_MISMATCH)
                    .withInternalError(it),
            error = it)
        // This return leaves the whole method, because synchronized is inline, and the lock is
        // released on the way out.
        return
      }
    }

    // Send response
    val response = SessionStopResponse.newBuilder().setSessionId(request.sessionId).build()
    channel.trySend(
        TypedBuffer(MessageType.SESSION_STOP_RESPONSE.ordinal, *response.toByteArray()))
    BLog.d(TAG, "Sent SESSION_STOP_RESPONSE for session: ${request.sessionId}")
  }

  /**
   * Attempts to transition from [expectedCurrentState] to [newState] for the given session.
   *
   * @return true if transition succeeded, false otherwise (with error logged)
   */
  private fun tryTransitionState(
      requestSessionId: String,
      expectedCurrentState: SessionState,
      newState: SessionState
  ): Boolean {
    // The id is checked before the state, and only an id mismatch goes to analytics. For example,
    // with active id "a" in RUNNING, a pause for "a" moves the state to PAUSED and returns true. A
    // resume for "a" in the same state returns false after a warning. A pause for "b" returns
    // false and logs REMOTE_SESSION_ID_MISMATCH.
    synchronized(stateLock) {
      if (activeSessionId != requestSessionId) {
        val error = "Session ID mismatch: $requestSessionId != $activeSessionId"
        BLog.w(TAG, error)
        log(
            success = false,
            eventType = WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
            datError =
                DatErrorAnalytics.fromDatError(MockDeviceError.REMOTE_SESSION_ID_MISMATCH)
                    .withInternalError(error),
            error = error)
        return false
      }

      if (_sessionState.value != expectedCurrentState) {
        BLog.w(TAG, "Cannot transition from ${_sessionState.value} (expected $expectedCurrentState)")
        return false
      }

      _sessionState.value = newState
      return true
    }
  }

  /**
   * A new connection replaces currentChannel but keeps the session state and id, so an existing
   * session carries over to the new channel.
   */
  override fun onConnected(channel: RemoteChannel) {
    BLog.d(TAG, "New connection. Channel id=${channel.id}")
    synchronized(stateLock) { currentChannel = channel }
    log(success = true, eventType = WearablesSDKMockServiceEventType.SERVICE_CONNECT)
  }

  /**
   * Only disconnecting the current channel resets the session; an older, replaced channel leaves
   * it untouched. The disconnect event is logged in both cases.
   */
  override fun onDisconnected(channel: RemoteChannel) {
    BLog.d(TAG, "Channel disconnected. Channel id=${channel.id}")
    synchronized(stateLock) {
      if (currentChannel == channel) {
        currentChannel = null
        _sessionState.value = SessionState.STOPPED
        activeSessionId = null
      }
    }
    log(success = true, eventType = WearablesSDKMockServiceEventType.SERVICE_DISCONNECT)
  }

  override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
    handleMessage(channel, buffer)
  }

  override fun onUnregister() {
    // No-op
  }

  /**
   * The channel and id are copied under the lock, and tryTransitionState then takes the lock again
   * for the state check. The message goes out after the lock is released. This sends an
   * unsolicited SESSION_PAUSE rather than a response, then emits the same paused event as the
   * app-initiated path.
   */
  fun pause() {
    val channel: RemoteChannel
    val sessionId: String
    synchronized(stateLock) {
      val ch = currentChannel
      val sid = activeSessionId
      if (ch == null || sid == null) {
        BLog.w(TAG, "Cannot pause - no active session or channel")
        return
      }
      channel = ch
      sessionId = sid
    }

    if (!tryTransitionState(sessionId, SessionState.RUNNING, SessionState.PAUSED)) {
      return
    }

    val pauseMessage = SessionPause.newBuilder().setSessionId(sessionId).build()
    channel.trySend(TypedBuffer(MessageType.SESSION_PAUSE.ordinal, *pauseMessage.toByteArray()))
    BLog.d(TAG, "Sent SESSION_PAUSE for session: $sessionId")
    deviceStateEmitter.emit(DeviceStateEvent.SessionPaused)
  }

  /**
   * This mirrors pause(): it requires PAUSED, sends SESSION_RESUME and emits SessionResumed.
   */
  fun resume() {
    val channel: RemoteChannel
    val sessionId: String
    synchronized(stateLock) {
      val ch = currentChannel
      val sid = activeSessionId
      if (ch == null || sid == null) {
        BLog.w(TAG, "Cannot resume - no active session or channel")
        return
      }
      channel = ch
      sessionId = sid
    }

    if (!tryTransitionState(sessionId, SessionState.PAUSED, SessionState.RUNNING)) {
      return
    }

    val resumeMessage = SessionResume.newBuilder().setSessionId(sessionId).build()
    channel.trySend(
        TypedBuffer(MessageType.SESSION_RESUME.ordinal, *resumeMessage.toByteArray()))
    BLog.d(TAG, "Sent SESSION_RESUME for session: $sessionId")
    deviceStateEmitter.emit(DeviceStateEvent.SessionResumed)
  }

  /**
   * Input is allowed in RUNNING or PAUSED, with only a channel required; activeSessionId is not
   * checked. The type number comes from ExperimentalMessageType, not MessageType, and the
   * timestamp is wall-clock milliseconds taken at send time.
   */
  fun sendSessionInput(
      source: SessionInput.Source,
      gesture: SessionInput.Gesture,
      actuator: SessionInput.Actuator
  ) {
    val channel: RemoteChannel
    synchronized(stateLock) {
      val ch = currentChannel
      if (ch == null || _sessionState.value == SessionState.STOPPED) {
        BLog.w(TAG, "Cannot send session input - no active session or channel")
        return
      }
      channel = ch
    }

    val inputMessage =
        SessionInput.newBuilder()
            .setSource(source)
            .setGesture(gesture)
            .setActuator(actuator)
            .setTimestampMs(System.currentTimeMillis())
            .build()
    channel.trySend(
        TypedBuffer(ExperimentalMessageType.SESSION_INPUT.ordinal, *inputMessage.toByteArray()))
    BLog.d(TAG, "Sent SESSION_INPUT: source=$source, gesture=$gesture, actuator=$actuator")
    log(success = true, eventType = WearablesSDKMockServiceEventType.HANDLE_MESSAGE)
  }

  /**
   * Stops the session from the mock device side (user-initiated stop). Sends a SESSION_STOP
   * message to the app.
   */
  fun stop() {
    val channel: RemoteChannel
    val sessionId: String
    // The check, the copy and the transition to STOPPED all happen in one locked block, so when
    // the device-state listener and another caller race, only one gets past the check and sends
    // SESSION_STOP.
    synchronized(stateLock) {
      val ch = currentChannel
      val sid = activeSessionId
      if (ch == null || sid == null || _sessionState.value == SessionState.STOPPED) {
        BLog.w(TAG, "Cannot stop - no active session or channel")
        return
      }
      channel = ch
      sessionId = sid

      // Transition to STOPPED state
      when (_sessionState.value) {
        SessionState.RUNNING,
        SessionState.PAUSED -> {
          BLog.d(TAG, "User-initiated stop: ${_sessionState.value} -> STOPPED")
          _sessionState.value = SessionState.STOPPED
          activeSessionId = null
        }
        SessionState.STOPPED -> return // Already stopped
      }
    }

    // Send SESSION_STOP message to the app
    val stopMessage = SessionStop.newBuilder().setSessionId(sessionId).build()
    // The message is sent outside the lock, after the state is already STOPPED. Unlike pause and
    // resume, no device-state event is emitted.
    channel.trySend(TypedBuffer(MessageType.SESSION_STOP.ordinal, *stopMessage.toByteArray()))
    BLog.d(TAG, "Sent SESSION_STOP (user-initiated) for session: $sessionId")
  }

  /**
   * The state is read under the lock only to choose a direction; pause() or resume() then repeat
   * their own checks. In STOPPED the return exits togglePause itself, and nothing is sent.
   */
  fun togglePause() {
    val shouldPause =
        synchronized(stateLock) {
          when (_sessionState.value) {
            SessionState.RUNNING -> true
            SessionState.PAUSED -> false
            SessionState.STOPPED -> {
              BLog.w(TAG, "Cannot togglePause - session is stopped")
              return
            }
          }
        }

    if (shouldPause) {
      pause()
    } else {
      resume()
    }
  }
}
