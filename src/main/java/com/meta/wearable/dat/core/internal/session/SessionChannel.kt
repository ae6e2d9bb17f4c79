/*
 * Runs one session's lifecycle over a RemoteChannel that is opened on first use. The request
 * methods build protobuf messages and pass them to send(), which opens the transport when there is
 * none. TransportListener parses the replies and device messages in handleMessage and turns them
 * into state updates and errors on the DATSession. close() is final: after it, nothing is sent and
 * no channel is reopened, so a new session needs a new SessionChannel.
 */
package com.meta.wearable.dat.core.internal.session

import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.ProtocolException
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.TypedBuffer
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.MessageLite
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
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.dwa.protos.HeartbeatEvent

/**
 * The session link to one device: the remote session service (id 7009), where each message goes
 * as the TypedBuffer type equal to its session [MessageType] ordinal. Replies and the device's own
 * pause, resume and stop drive [session]; any other message goes to [onMessage].
 *
 * The channel is opened with the first request and lives until the session is stopped or the
 * device's link drops; then it is closed for good and [onSessionChannelRemoved] runs. A started
 * session that uses DAM also opens the device's shared [DwaCapabilityChannel], whose heartbeats go
 * to [onHeartbeat], and calls [onRebindRequired] so listeners can bind to it.
 */
class SessionChannel(
    private val deviceManager: DeviceManager,
    private val identifier: DeviceIdentifier,
    private val session: DATSession,
    private val onMessage: (TypedBuffer) -> Unit,
    private val onRebindRequired: () -> Unit,
    private val onSessionChannelRemoved: () -> Unit,
    private val onHeartbeat: ((HeartbeatEvent) -> Unit)? = null,
) {
  companion object {
    private const val TAG = "DAT:CORE:SessionChannel"
    private const val REMOTE_SESSION_SERVICE_ID = 7009
  }

  // Guards the fields below. Nothing outside this class is called while it is held, since the
  // session's callbacks reach back into SessionManager's lock.
  private val lock = Any()
  private var transport: RemoteChannel? = null
  /**
   * Set once by close(); after it, send() fails and onTransportClosed and onStarted do nothing.
   */
  private var closed = false
  /**
   * Kept from the start request, because when the start response arrives it decides whether to
   * report the DWA version and open the shared DWA channel.
   */
  private var usesDam = false
  /**
   * Set when the device sends SESSION_STOP for this session, and cleared by the next start
   * request.
   */
  private var endedByDevice = false
  private var hasLinkLease = true
  /**
   * Created on first request and handed to callers; close() takes it out and closes it along with
   * the session transport.
   */
  private var sharedDwaChannel: DwaCapabilityChannel? = null

  fun requestStartSession(
      sessionId: SessionId,
      deviceId: String,
      appId: String,
      usesDam: Boolean,
      isDevMode: Boolean,
  ) {
    synchronized(lock) {
      this.usesDam = usesDam
      endedByDevice = false
    }
    BLog.d(TAG, "Starting session $sessionId on $deviceId (usesDam=$usesDam, devMode=$isDevMode)")
    // STARTING is announced before anything is sent, so a send failure right after is reported for
    // a session already in STARTING.
    session.onStateUpdate(sessionId.value, DeviceSessionState.STARTING)
    val request =
        SessionStartRequest.newBuilder()
            .setSessionId(sessionId.value)
            .setAppId(appId)
            .setUsesDam(usesDam)
            .setIsDevMode(isDevMode)
            .build()
    // send() returns false when the channel was closed, the device isn't linked, the channel can't
    // be opened or the send throws; all four cases become START_ERROR_DEVICE_UNAVAILABLE.
    if (!send(MessageType.SESSION_START_REQUEST, request)) {
      session.processError(SessionError.START_ERROR_DEVICE_UNAVAILABLE)
    }
  }

  /** Asks the device to stop, marks the session stopped and tears the channel down. */
  fun requestStopSession(sessionId: SessionId) {
    // A session the device ended itself is not asked to stop again.
    if (!synchronized(lock) { endedByDevice }) {
      val request = SessionStopRequest.newBuilder().setSessionId(sessionId.value).build()
      // The result is ignored: the session is stopped and the channel closed whether or not the
      // request went out. With no transport yet, send() opens one just for this request.
      send(MessageType.SESSION_STOP_REQUEST, request)
    }
    session.stopSession()
    // Teardown comes last, so onSessionChannelRemoved follows stopSession().
    close()
  }

  fun requestPauseSession(sessionId: SessionId) {
    val request = SessionPauseRequest.newBuilder().setSessionId(sessionId.value).build()
    // A local send failure is reported with emitError, while the device's own
    // ERROR_SESSION_UNAVAILABLE reply goes through processError.
    if (!send(MessageType.SESSION_PAUSE_REQUEST, request)) {
      session.emitError(SessionError.PAUSE_ERROR_SESSION_UNAVAILABLE)
    }
  }

  fun requestResumeSession(sessionId: SessionId) {
    val request = SessionResumeRequest.newBuilder().setSessionId(sessionId.value).build()
    if (!send(MessageType.SESSION_RESUME_REQUEST, request)) {
      session.emitError(SessionError.RESUME_ERROR_SESSION_UNAVAILABLE)
    }
  }

  /** The device's DWA channel, made on first use and shared until this channel closes. */
  fun getOrCreateSharedDwaChannel(): DwaCapabilityChannel =
      synchronized(lock) {
        // This method doesn't check closed, and only close() clears the field, so onStarted checks
        // closed under the same lock before calling it.
        sharedDwaChannel
            ?: DwaCapabilityChannel(deviceManager, identifier).also { channel ->
              sharedDwaChannel = channel
              // The heartbeat registration's handle is dropped, so the registration lasts as long
              // as the DWA channel; events without a heartbeat are ignored.
              onHeartbeat?.let { handler ->
                channel.registerCallbacks(
                    onEvent = { event -> if (event.hasHeartbeat()) handler(event.heartbeat) })
              }
            }
      }

  /** Takes the session's hold on the device link again after [releaseSessionLinkLease]. */
  fun reacquireSessionLinkLease() {
    synchronized(lock) { hasLinkLease = true }
    BLog.d(TAG, "Session link lease reacquired for $identifier")
  }

  /** Lets go of the session's hold on the device link while the session need not be served. */
  fun releaseSessionLinkLease() {
    synchronized(lock) { hasLinkLease = false }
    BLog.d(TAG, "Session link lease released for $identifier")
  }

  /** Sends [message]; opens the channel first if needed. False when it could not be sent. */
  private fun send(type: MessageType, message: MessageLite): Boolean {
    val channel =
        synchronized(lock) {
          // The early returns release the lock. openLocked runs while the lock is held, so two
          // first sends can't open two transports.
          if (closed) return false
          transport ?: openLocked() ?: return false
        }
    return try {
      // The TypedBuffer type is the session MessageType's ordinal, the same value handleMessage
      // compares buffer.type against.
      channel.send(TypedBuffer(type.ordinal, *message.toByteArray()))
      true
    } catch (e: ProtocolException) {
      BLog.e(TAG, "Could not send $type to $identifier: ${e.error}")
      false
    }
  }

  /**
   * Must run with lock held. It stores transport only when the open succeeds, so after a failure
   * the next send tries again.
   */
  private fun openLocked(): RemoteChannel? {
    val device = deviceManager.getLinkedDevice(identifier)
    if (device == null) {
      BLog.e(TAG, "Device $identifier is not linked")
      return null
    }
    return try {
      device.openChannel(REMOTE_SESSION_SERVICE_ID, TransportListener()).also { transport = it }
    } catch (e: ProtocolException) {
      BLog.e(TAG, "Could not open session channel to $identifier: ${e.error}")
      null
    }
  }

  /** Closes the session channel and the shared DWA channel, once. */
  private fun close() {
    // The fields are swapped out under the lock and closed outside it. Since transport is null by
    // then, the listener's onClosed for this channel doesn't run onTransportClosed again.
    val (channel, dwaChannel) =
        synchronized(lock) {
          if (closed) return
          closed = true
          val toClose = transport to sharedDwaChannel
          transport = null
          sharedDwaChannel = null
          toClose
        }
    channel?.close()
    dwaChannel?.close()
    // Runs once per SessionChannel, whether the teardown came from a stop request or a lost
    // transport.
    onSessionChannelRemoved()
  }

  private fun onStarted(response: SessionStartResponse) {
    val dam =
        synchronized(lock) {
          // A stop or drop that closed the channel before the reply arrived turns a success reply
          // into a no-op.
          if (closed) return
          usesDam
        }
    if (dam) {
      session.onDwaVersionReceived(response.dwaVersionName, response.dwaVersionCode)
    }
    session.onStateUpdate(response.sessionId, DeviceSessionState.STARTED)
    if (dam) {
      // A stop that landed meanwhile has closed this channel: no DWA channel is made after it.
      synchronized(lock) { if (closed) null else getOrCreateSharedDwaChannel() }?.open()
    }
    // Called on every successful start, with or without DAM, after the DWA channel's open() has
    // been attempted.
    onRebindRequired()
  }

  private fun handleMessage(buffer: TypedBuffer) {
    when (buffer.type) {
      MessageType.SESSION_START_RESPONSE.ordinal -> {
        val response = SessionStartResponse.parseFrom(buffer.bytes)
        // A reply for another session id is dropped, and SESSION_STOP below does the same. The
        // pause and resume messages pass their own sessionId to onStateUpdate without this check.
        if (response.sessionId != session.id) return
        // Any status without its own branch becomes START_ERROR_GENERIC.
        when (response.status) {
          SessionStartResponse.Status.SUCCESS -> onStarted(response)
          SessionStartResponse.Status.ERROR_UNAUTHORIZED ->
              session.processError(SessionError.START_ERROR_UNAUTHORIZED)
          SessionStartResponse.Status.ERROR_DEVICE_UNAVAILABLE ->
              session.processError(SessionError.START_ERROR_DEVICE_UNAVAILABLE)
          SessionStartResponse.Status.ERROR_DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED ->
              session.processError(SessionError.START_ERROR_DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED)
          SessionStartResponse.Status.ERROR_DWA_UNAVAILABLE ->
              session.processError(SessionError.START_ERROR_DWA_UNAVAILABLE)
          else -> session.processError(SessionError.START_ERROR_GENERIC)
        }
      }
      MessageType.SESSION_PAUSE_RESPONSE.ordinal -> {
        val response = SessionPauseResponse.parseFrom(buffer.bytes)
        // ERROR_SESSION_UNAVAILABLE goes through processError, while the invalid-state and other
        // failures use emitError; resume below follows the same split.
        when (response.status) {
          SessionPauseResponse.Status.SUCCESS ->
              session.onStateUpdate(response.sessionId, DeviceSessionState.PAUSED)
          SessionPauseResponse.Status.ERROR_INVALID_STATE ->
              session.emitError(SessionError.PAUSE_ERROR_INVALID_STATE)
          SessionPauseResponse.Status.ERROR_SESSION_UNAVAILABLE ->
              session.processError(SessionError.PAUSE_ERROR_SESSION_UNAVAILABLE)
          else -> session.emitError(SessionError.PAUSE_ERROR_GENERIC)
        }
      }
      MessageType.SESSION_RESUME_RESPONSE.ordinal -> {
        val response = SessionResumeResponse.parseFrom(buffer.bytes)
        when (response.status) {
          SessionResumeResponse.Status.SUCCESS ->
              session.onStateUpdate(response.sessionId, DeviceSessionState.STARTED)
          SessionResumeResponse.Status.ERROR_INVALID_STATE ->
              session.emitError(SessionError.RESUME_ERROR_INVALID_STATE)
          SessionResumeResponse.Status.ERROR_SESSION_UNAVAILABLE ->
              session.processError(SessionError.RESUME_ERROR_SESSION_UNAVAILABLE)
          else -> session.emitError(SessionError.RESUME_ERROR_GENERIC)
        }
      }
      MessageType.SESSION_PAUSE.ordinal ->
          session.onStateUpdate(
              SessionPause.parseFrom(buffer.bytes).sessionId, DeviceSessionState.PAUSED)
      MessageType.SESSION_RESUME.ordinal ->
          session.onStateUpdate(
              SessionResume.parseFrom(buffer.bytes).sessionId, DeviceSessionState.STARTED)
      MessageType.SESSION_STOP.ordinal -> {
        val sessionId = SessionStop.parseFrom(buffer.bytes).sessionId
        if (sessionId != session.id) return
        BLog.d(TAG, "Session $sessionId stopped by the device")
        // Recorded before processError, so any requestStopSession after this point skips sending a
        // stop request.
        synchronized(lock) { endedByDevice = true }
        session.processError(SessionError.STOP_ERROR_SESSION_UNAVAILABLE)
      }
      else -> onMessage(buffer)
    }
  }

  // The link dropped or the service went away: a session still starting has failed, a running
  // one is over.
  private fun onTransportClosed() {
    // Returns if teardown has already happened. close() below checks again under the lock, so two
    // racing callers still tear down only once.
    synchronized(lock) { if (closed) return }
    BLog.d(TAG, "Session channel to $identifier lost")
    // For example, a drop while STARTING fails the start with START_ERROR_DEVICE_UNAVAILABLE, and
    // a drop while PAUSED becomes STOPPED; in any other state only the teardown runs.
    when (session.state.value) {
      DeviceSessionState.STARTING -> session.processError(SessionError.START_ERROR_DEVICE_UNAVAILABLE)
      DeviceSessionState.STARTED,
      DeviceSessionState.PAUSED -> session.onStateUpdate(session.id, DeviceSessionState.STOPPED)
      else -> {}
    }
    close()
  }

  private inner class TransportListener : RemoteChannel.Listener {
    override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
      try {
        // A protobuf parse failure in handleMessage is logged and the message dropped, with no
        // state update.
        handleMessage(buffer)
      } catch (e: InvalidProtocolBufferException) {
        BLog.e(TAG, "Invalid session message type ${buffer.type} from $identifier", e)
      }
    }

    /**
     * Errors are only logged; the session ends only when the transport reports onClosed.
     */
    override fun onError(channel: RemoteChannel, error: ProtocolException) {
      BLog.e(TAG, "Session channel error from $identifier: ${error.error}")
    }

    override fun onClosed(channel: RemoteChannel) {
      // A channel that is no longer the current transport, such as one that close() has already
      // taken out, is ignored.
      if (synchronized(lock) { transport === channel }) onTransportClosed()
    }
  }
}
