package com.meta.wearable.dat.core.internal.session

import com.facebook.debug.log.BLog
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKSessionEvent
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.DeviceSessionError
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A session tied to a physical device. Multiple capability sessions may share a single session.
 *
 * @property device The device on which this session is running.
 */
class DATSession(
    private val deviceManager: DeviceManager,
    initialId: String,
    val device: DeviceIdentifier,
) {

  companion object {
    private const val TAG = "DAT:CORE:DATSession"
  }

  @Volatile var id: String = initialId
    private set

  private val _state = MutableStateFlow(DeviceSessionState.IDLE)
  val state: StateFlow<DeviceSessionState> = _state.asStateFlow()

  /**
   * Holds up to 16 undelivered errors and drops the oldest beyond that, so tryEmit never suspends
   * or fails. With no subscriber and no replay, an emitted error is not kept.
   */
  private val _errors =
      MutableSharedFlow<DeviceSessionError>(
          extraBufferCapacity = 16,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )

  val errors: SharedFlow<DeviceSessionError> = _errors.asSharedFlow()

  private val _dwaVersionName = MutableStateFlow<String?>(null)
  val dwaVersionName = _dwaVersionName.asStateFlow()

  /**
   * Stays 0 until the device reports a version.
   */
  private val _dwaVersionCode = MutableStateFlow<Long>(0)
  val dwaVersionCode = _dwaVersionCode.asStateFlow()

  /**
   * CopyOnWriteArraySet is used because handles are iterated while capabilities stop, and it also
   * provides the needed thread-safety.
   */
  private val sessionHandles: MutableSet<SessionHandle> = CopyOnWriteArraySet()

  /**
   * The when must cover every SessionError, so each new value needs a mapping here. Several
   * internal errors map to UNEXPECTED_ERROR.
   */
  private fun mapToPublicError(error: SessionError): DeviceSessionError =
      when (error) {
        SessionError.START_ERROR_DEVICE_UNAVAILABLE -> DeviceSessionError.NO_ELIGIBLE_DEVICE
        SessionError.START_ERROR_UNAUTHORIZED -> DeviceSessionError.CAPABILITY_DENIED
        SessionError.START_ERROR_DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED ->
            DeviceSessionError.DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED
        SessionError.START_ERROR_DWA_UNAVAILABLE -> DeviceSessionError.DWA_UNAVAILABLE
        SessionError.START_ERROR_GENERIC -> DeviceSessionError.UNEXPECTED_ERROR
        SessionError.STOP_ERROR_GENERIC -> DeviceSessionError.UNEXPECTED_ERROR
        SessionError.STOP_ERROR_SESSION_UNAVAILABLE -> DeviceSessionError.SESSION_ENDED_BY_DEVICE
        SessionError.PAUSE_ERROR_GENERIC -> DeviceSessionError.UNEXPECTED_ERROR
        SessionError.PAUSE_ERROR_INVALID_STATE -> DeviceSessionError.UNEXPECTED_ERROR
        SessionError.PAUSE_ERROR_SESSION_UNAVAILABLE -> DeviceSessionError.SESSION_ENDED_BY_DEVICE
        SessionError.RESUME_ERROR_GENERIC -> DeviceSessionError.UNEXPECTED_ERROR
        SessionError.RESUME_ERROR_INVALID_STATE -> DeviceSessionError.UNEXPECTED_ERROR
        SessionError.RESUME_ERROR_SESSION_UNAVAILABLE -> DeviceSessionError.SESSION_ENDED_BY_DEVICE
      }

  /**
   * Adds a [SessionHandle] to the session's capability set and returns if it's the first capability
   * being added to the session.
   */
  internal fun addCapabilitySession(sessionHandle: SessionHandle): Boolean {
    // Checked before adding. Re-adding a handle that is already present leaves the set unchanged
    // and returns false.
    val isFirstCapability: Boolean = sessionHandles.isEmpty()
    sessionHandles.add(sessionHandle)
    return isFirstCapability
  }

  internal fun emitError(error: SessionError) {
    val message = "Session channel non-terminal error: $error"
    BLog.w(TAG, message)

    // Non-terminal: the state and the capability handles stay as they are.
    val datError = mapToPublicError(error)
    _errors.tryEmit(datError)
    logSessionError(
        device,
        _state.value,
        DatErrorAnalytics.fromDatError(datError).withInternalError(message),
    )
  }

  /** Stores the DWA version reported by the device. */
  internal fun onDwaVersionReceived(name: String, code: Long) {
    _dwaVersionName.value = name
    _dwaVersionCode.value = code
  }

  /**
   * Updates the internal state of the session. Updates for a different session ID are ignored.
   *
   * @param state The new state to transition to.
   */
  internal fun onStateUpdate(sessionId: String, state: DeviceSessionState) {
    // After resetSessionId, late updates still tagged with the old ID are dropped here.
    if (sessionId != id) {
      BLog.d(TAG, "Ignoring state update for mismatched session $sessionId")
      return
    }

    val oldState = _state.value
    _state.value = state

    val newSessionAnalyticsState = sessionStateToAnalyticsState(state)
    // oldState was read before the overwrite, so the event records both the previous and the new
    // state.
    val previousAnalyticsState = sessionStateToAnalyticsState(oldState)
    val deviceMetadata = deviceManager.getDeviceMetadata(device)
    val firmwareInfo = deviceMetadata?.firmwareInfo
    WearablesSDKSessionEvent(device.identifier, newSessionAnalyticsState, Analytics)
        .setPreviousSessionState(previousAnalyticsState)
        .setDeviceSocBuildVersion(firmwareInfo)
        .log()
  }

  internal fun processError(error: SessionError) {
    val message = "Session channel error: $error"
    BLog.e(TAG, message)

    val datError = mapToPublicError(error)
    _errors.tryEmit(datError)
    // Iteration runs over a snapshot of the set, so handles added or removed while stop() runs
    // cause no ConcurrentModificationException.
    sessionHandles.forEach { it.stop() }
    logSessionError(
        device,
        _state.value,
        DatErrorAnalytics.fromDatError(datError).withInternalError(message),
    )

    // Set directly instead of through onStateUpdate, so there is no session-ID check and no
    // session analytics event for this transition.
    _state.value = DeviceSessionState.STOPPED
  }

  /**
   * Removes a [SessionHandle] from the session's capability set and returns if it's the last
   * capability being removed from the session.
   */
  internal fun removeCapabilitySession(sessionHandle: SessionHandle): Boolean {
    sessionHandles.remove(sessionHandle)
    // Returns true whenever the set ends up empty, even if the handle was not in it.
    return sessionHandles.isEmpty()
  }

  /**
   * Re-homes an already STOPPED/IDLE session instance to a new identifier and resets its state to
   * IDLE. Any other state is rejected and only logged.
   */
  internal fun resetSessionId(newId: String) {
    // Only STOPPED or IDLE sessions may take a new ID. Active states are left untouched.
    if (_state.value != DeviceSessionState.STOPPED && _state.value != DeviceSessionState.IDLE) {
      BLog.e(TAG, "Cannot reset session ID while session is active (state: ${_state.value})")
      return
    }

    _state.value = DeviceSessionState.IDLE
    id = newId
  }

  /** Stops the session by setting its state to STOPPED. */
  internal fun stopSession() {
    // Passes the current ID, so the ID check always passes and the transition is logged to
    // analytics.
    onStateUpdate(id, DeviceSessionState.STOPPED)
  }
}
