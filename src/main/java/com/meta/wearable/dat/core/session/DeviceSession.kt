/*
 * Runs a single-use session for one device as a state machine guarded by one lock. start() moves
 * IDLE to STARTING and launches connectToDevice on the scope. connectToDevice registers a health
 * listener, gets a SessionHandle from the SessionManager and mirrors the handle's state and errors
 * into this object's flows. Every ending path goes through performStop while holding the lock:
 * stop(), a device-side end, a forced shutdown, the handle reporting STOPPED, or a failed start.
 * performStop closes the capabilities, stops the handle and cancels the scope. Capabilities are
 * Closeables keyed by KClass, and addCapabilityByType builds them through registered factories
 * only while STARTED.
 */
package com.meta.wearable.dat.core.session

import com.facebook.debug.log.BLog
import com.meta.wearable.dat.core.internal.health.DeviceHealthManager
import com.meta.wearable.dat.core.internal.health.HealthListener
import com.meta.wearable.dat.core.internal.health.PeakPowerLevel
import com.meta.wearable.dat.core.internal.session.DwaHeartbeatMonitor
import com.meta.wearable.dat.core.internal.session.SessionHandle
import com.meta.wearable.dat.core.internal.session.SessionManager
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.DeviceSessionError
import com.meta.wearable.dat.core.types.ThermalLevel
import com.meta.wearable.dat.dwa.protos.SessionEndReason
import com.meta.wearable.sdk.concurrency.coroutines.WearableCoroutineScopes
import com.meta.wearable.sdk.concurrency.coroutines.WearableDispatchers
import java.io.Closeable
import java.io.IOException
import java.util.UUID
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Handle to a device session. Owns the capabilities added to it; stop this session to release
 * them.
 */
public class DeviceSession
/**
 * performStop cancels coroutineScope, so any other work launched on a scope passed in here is
 * cancelled with the session.
 */
internal constructor(
    internal val device: DeviceIdentifier,
    internal val sessionId: String,
    private val coroutineScope: CoroutineScope,
    private val sessionManager: SessionManager,
    private val onStopped: (deviceId: DeviceIdentifier) -> Unit,
    private val healthManager: DeviceHealthManager? = null,
) {
  // Gives each session a random UUID as its id and runs its coroutines on an application scope
  // using the IO dispatcher.
  public constructor(
      device: DeviceIdentifier,
      sessionManager: SessionManager,
      onStopped: (deviceId: DeviceIdentifier) -> Unit,
      healthManager: DeviceHealthManager? = null,
  ) : this(
      device = device,
      sessionId = UUID.randomUUID().toString(),
      coroutineScope =
          WearableCoroutineScopes.applicationScope(dispatcher = WearableDispatchers.io()),
      sessionManager = sessionManager,
      onStopped = onStopped,
      healthManager = healthManager,
  )

  // Set by monitorSessionState and monitorDeviceSessionErrors; performStop cancels both jobs and
  // sets them back to null.
  private var sessionStateJob: Job? = null
  private var sessionErrorJob: Job? = null
  internal val usesDam = sessionManager.usesDam
  private var sessionHandle: SessionHandle? = null
  // Fed by the onHeartbeat callback passed to startSession, and stopped in performStop.
  internal val heartbeatMonitor = DwaHeartbeatMonitor(coroutineScope)
  // Guards every read and write of _state, capabilities and sessionHandle; callers of performStop
  // must already hold it.
  private val lock = Any()

  private val _state = MutableStateFlow(DeviceSessionState.IDLE)
  public val state: StateFlow<DeviceSessionState> = _state.asStateFlow()

  // With no replay, a collector sees only errors emitted after it subscribes. The 16-slot buffer
  // with DROP_OLDEST means tryEmit never fails; if a 17th error arrives before any is read, the
  // oldest one is lost.
  private val _errors =
      MutableSharedFlow<DeviceSessionError>(
          replay = 0,
          extraBufferCapacity = 16,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )
  public val errors: SharedFlow<DeviceSessionError> = _errors.asSharedFlow()

  // Holds at most one capability per KClass key; performStop closes and clears all of them.
  private val capabilities = mutableMapOf<KClass<*>, Closeable>()
  // Factories are stored untyped and cast back in addCapabilityByType; this map is written without
  // taking the lock.
  private val capabilityFactories = mutableMapOf<KClass<*>, Any>()

  // Runs on coroutineScope, launched by start(), so stop() can run at any point during it.
  private fun connectToDevice() {
    synchronized(lock) {
      if (_state.value != DeviceSessionState.STOPPED &&
          _state.value != DeviceSessionState.STOPPING) {
        // The listener is skipped if stop() has already run, so it is not left registered after
        // performStop has removed it.
        healthManager?.addListener(healthListener)
      }
    }

    try {
      // startSession may block or throw; the lock is not held across this call.
      val handle =
          sessionManager.startSession(
              device = device,
              onSessionStopped = { handleExternalTermination() },
              onHeartbeat = { event -> heartbeatMonitor.onHeartbeatReceived(event) },
          )

      synchronized(lock) {
        // stop() may have run while startSession was in progress; performStop then found no
        // handle, so the new handle is stopped here instead of being stored.
        if (_state.value == DeviceSessionState.STOPPED ||
            _state.value == DeviceSessionState.STOPPING) {
          handle.stop()
          return
        }
        sessionHandle = handle
      }

      // Collectors start only after the handle is stored, so a STOPPED they report finds a handle
      // for performStop to stop.
      monitorSessionState(handle)
      monitorDeviceSessionErrors(handle)
    } catch (e: Exception) {
      BLog.e(TAG, "Failed to start session for device $device: ${e.message}")
      // A failed start ends the session; it does not go back to IDLE, so it cannot be retried.
      // A session that stop() already ended is left as it is.
      synchronized(lock) {
        if (_state.value == DeviceSessionState.STOPPED ||
            _state.value == DeviceSessionState.STOPPING) {
          return
        }
        _errors.tryEmit(DeviceSessionError.UNEXPECTED_ERROR)
        performStop()
      }
    }
  }

  // Called back by the session manager; the state check makes a second end report, or one racing
  // stop(), a no-op.
  private fun handleExternalTermination() {
    synchronized(lock) {
      // Ignore if already stopped or stopping
      if (_state.value == DeviceSessionState.STOPPED ||
          _state.value == DeviceSessionState.STOPPING) {
        return
      }

      BLog.d(TAG, "Session externally terminated for device $device")
      _errors.tryEmit(DeviceSessionError.SESSION_ENDED_BY_DEVICE)
      performStop()
    }
  }

  // Picks one error by priority: peak power SHUTDOWN, then thermal EMERGENCY or above, then
  // CRITICAL or above. For example, EMERGENCY together with SHUTDOWN gives PEAK_POWER_SHUTDOWN. A
  // thermal level below CRITICAL with any other power level returns without emitting anything.
  private fun handleHealthCritical(
      deviceId: DeviceIdentifier,
      thermalLevel: ThermalLevel,
      peakPowerLevel: PeakPowerLevel,
  ) {
    // The health manager may report on other devices; only this session's device counts.
    if (deviceId != device) return

    synchronized(lock) {
      if (_state.value == DeviceSessionState.STOPPED ||
          _state.value == DeviceSessionState.STOPPING) {
        return
      }

      // Only reports the error; the session is not stopped here.
      val error =
          when {
            peakPowerLevel == PeakPowerLevel.SHUTDOWN -> DeviceSessionError.PEAK_POWER_SHUTDOWN
            thermalLevel >= ThermalLevel.EMERGENCY -> DeviceSessionError.THERMAL_EMERGENCY
            thermalLevel >= ThermalLevel.CRITICAL -> DeviceSessionError.THERMAL_CRITICAL
            else -> return
          }

      BLog.w(TAG, "Health critical for $deviceId: $error")
      _errors.tryEmit(error)
    }
  }

  // Lazy, so addListener and removeListener receive the same instance; removeListener in
  // performStop creates it if it was never added.
  private val healthListener: HealthListener by lazy {
    object : HealthListener {
      /**
       * Unlike onHealthCritical, a forced shutdown ends the session after emitting the mapped
       * error.
       */
      override fun onForcedShutdown(deviceId: DeviceIdentifier, reason: SessionEndReason) {
        if (deviceId != device) return

        synchronized(lock) {
          if (_state.value == DeviceSessionState.STOPPED ||
              _state.value == DeviceSessionState.STOPPING) {
            return
          }

          val error = mapSessionEndReason(reason)
          BLog.w(TAG, "Forced shutdown for $deviceId: $reason → $error")
          _errors.tryEmit(error)
          performStop()
        }
      }

      override fun onHealthCritical(
          deviceId: DeviceIdentifier,
          thermalLevel: ThermalLevel,
          peakPowerLevel: PeakPowerLevel,
      ) = handleHealthCritical(deviceId, thermalLevel, peakPowerLevel)
    }
  }

  // Both thermal emergency and thermal shutdown map to THERMAL_EMERGENCY; any reason not listed
  // becomes SESSION_ENDED_BY_DEVICE.
  private fun mapSessionEndReason(reason: SessionEndReason): DeviceSessionError =
      when (reason) {
        SessionEndReason.SESSION_END_REASON_THERMAL_CRITICAL -> DeviceSessionError.THERMAL_CRITICAL
        SessionEndReason.SESSION_END_REASON_THERMAL_EMERGENCY,
        SessionEndReason.SESSION_END_REASON_THERMAL_SHUTDOWN ->
            DeviceSessionError.THERMAL_EMERGENCY
        SessionEndReason.SESSION_END_REASON_PEAK_POWER_CRITICAL ->
            DeviceSessionError.PEAK_POWER_SHUTDOWN
        SessionEndReason.SESSION_END_REASON_BATTERY_LOW -> DeviceSessionError.BATTERY_CRITICAL
        else -> DeviceSessionError.SESSION_ENDED_BY_DEVICE
      }

  // Forwards handle errors unchanged, without taking the lock and without stopping the session.
  private fun monitorDeviceSessionErrors(handle: SessionHandle) {
    sessionErrorJob =
        coroutineScope.launch {
          handle.errors.collect { sessionError ->
            BLog.d(TAG, "Session error received from DATSession: $sessionError")
            _errors.tryEmit(sessionError)
          }
        }
  }

  // Only STARTING or PAUSED to STARTED, and STARTED to PAUSED, are copied into _state. A STOPPED
  // that follows a STARTED or PAUSED is treated as a disconnect.
  private fun monitorSessionState(handle: SessionHandle) {
    sessionStateJob =
        coroutineScope.launch {
          // The handle's state may already read STOPPED before the session comes up; the flag
          // makes that first STOPPED harmless.
          var hasSeenNonStopped = false
          handle.state.collect { sessionState ->
            BLog.d(TAG, "Internal session state changed to: $sessionState")
            synchronized(lock) {
              when (sessionState) {
                DeviceSessionState.STARTED -> {
                  hasSeenNonStopped = true
                  if (_state.value == DeviceSessionState.STARTING ||
                      _state.value == DeviceSessionState.PAUSED) {
                    _state.value = DeviceSessionState.STARTED
                  }
                }
                DeviceSessionState.PAUSED -> {
                  hasSeenNonStopped = true
                  if (_state.value == DeviceSessionState.STARTED) {
                    _state.value = DeviceSessionState.PAUSED
                  }
                }
                DeviceSessionState.STOPPED -> {
                  if (!hasSeenNonStopped) {
                    BLog.d(TAG, "Ignoring initial STOPPED state before session is established")
                    return@collect
                  }
                  if (_state.value != DeviceSessionState.STOPPED &&
                      _state.value != DeviceSessionState.STOPPING) {
                    _errors.tryEmit(DeviceSessionError.DEVICE_DISCONNECTED)
                    // performStop cancels the scope, so this collector's own job ends here as
                    // well.
                    performStop()
                  }
                }
                DeviceSessionState.IDLE,
                DeviceSessionState.STARTING,
                DeviceSessionState.STOPPING -> {}
              }
            }
          }
        }
  }

  /** Start the device session. Ignored unless the session is idle. */
  public fun start() {
    // No path returns to IDLE, so start() can take effect only once per instance.
    synchronized(lock) {
      if (_state.value != DeviceSessionState.IDLE) {
        BLog.d(TAG, "start() called in state ${_state.value}, ignoring")
        return
      }
      BLog.d(TAG, "Starting session for device $device")
      _state.value = DeviceSessionState.STARTING
    }
    // Launched outside the lock, because connectToDevice takes the lock itself and may block in
    // startSession.
    coroutineScope.launch { connectToDevice() }
  }

  /** Stop the device session and release all bound capabilities. */
  public fun stop() {
    synchronized(lock) {
      if (_state.value == DeviceSessionState.STOPPED ||
          _state.value == DeviceSessionState.STOPPING) {
        BLog.d(TAG, "stop() called in state ${_state.value}, ignoring")
        return
      }
      BLog.d(TAG, "Stopping session for device $device")
      performStop()
    }
  }

  // Setting STOPPING first makes racing callbacks and stop() return early. Capabilities are copied
  // and cleared before closing, so a failing close() is logged and the rest are still closed.
  // onStopped runs before STOPPED is published, and the scope is cancelled last, so start()'s
  // launch or collectors do nothing afterwards.
  private fun performStop() {
    _state.value = DeviceSessionState.STOPPING

    heartbeatMonitor.stop()

    // Close all capabilities
    val capabilitiesToClose = capabilities.values.toList()
    capabilities.clear()
    capabilitiesToClose.forEach { capability ->
      try {
        capability.close()
      } catch (e: Exception) {
        BLog.e(TAG, "Error closing capability: ${e.message}")
      }
    }

    sessionStateJob?.cancel()
    sessionStateJob = null
    sessionErrorJob?.cancel()
    sessionErrorJob = null

    val handle = sessionHandle
    sessionHandle = null
    handle?.stop()

    onStopped(device)

    _state.value = DeviceSessionState.STOPPED

    healthManager?.removeListener(healthListener)

    coroutineScope.cancel()
  }

  // Replaces any factory already registered for the type.
  internal fun <C : Closeable> registerCapabilityFactory(
      type: KClass<C>,
      factory: CapabilityFactory<*, C>,
  ) {
    capabilityFactories[type] = factory
  }

  /**
   * Add a capability to this session.
   *
   * @param type The KClass of the capability interface type
   * @param capability The capability instance
   */
  internal fun addCapability(type: KClass<*>, capability: Closeable) {
    // Overwrites any existing entry for the type without closing it.
    synchronized(lock) { capabilities[type] = capability }
  }

  /**
   * Add a capability by type with config, created through the registered factory.
   *
   * @param type The KClass of the capability interface type
   * @param config The configuration for the capability
   * @return DatResult containing the created capability, or an error
   */
  internal fun <C : Closeable> addCapabilityByType(
      type: KClass<C>,
      config: Any,
  ): DatResult<C, DeviceSessionError> {
    synchronized(lock) {
      // Only STARTED is accepted. STARTING, PAUSED and STOPPING also fail with
      // SESSION_ALREADY_STOPPED; for example, a call while PAUSED fails that way.
      if (_state.value == DeviceSessionState.STOPPED) {
        return DatResult.failure(DeviceSessionError.SESSION_ALREADY_STOPPED)
      }
      if (_state.value == DeviceSessionState.IDLE) {
        return DatResult.failure(DeviceSessionError.SESSION_IDLE)
      }
      if (_state.value != DeviceSessionState.STARTED) {
        return DatResult.failure(DeviceSessionError.SESSION_ALREADY_STOPPED)
      }

      if (capabilities.containsKey(type)) {
        return DatResult.failure(DeviceSessionError.CAPABILITY_ALREADY_ADDED)
      }

      // A type with no registered factory fails with UNEXPECTED_ERROR rather than throwing.
      val factory =
          capabilityFactories[type]
              ?: return DatResult.failure(DeviceSessionError.UNEXPECTED_ERROR)

      @Suppress("UNCHECKED_CAST")
      val typedFactory = factory as CapabilityFactory<Any, C>
      // The factory runs while the lock is held and is given this session.
      val capability = typedFactory.create(this, config)
      capabilities[type] = capability
      return DatResult.success(capability)
    }
  }

  /**
   * Get a capability by type.
   *
   * @param type The KClass of the capability interface type
   * @return The capability instance, or null if not found
   */
  @Suppress("UNCHECKED_CAST")
  internal fun <C : Closeable> getCapability(type: KClass<C>): C? {
    synchronized(lock) {
      // Returns null if nothing is stored for the type or if the stored object is not a C.
      return capabilities[type] as? C
    }
  }

  /** Remove a capability from this session. */
  internal fun removeCapability(type: KClass<*>) {
    // Removes the entry without closing it.
    synchronized(lock) { capabilities.remove(type) }
  }

  /**
   * Remove a capability by type, closing it first.
   *
   * @param type The KClass of the capability interface type
   * @return DatResult indicating success or error
   */
  @Throws(IOException::class)
  internal fun <C : Closeable> removeCapabilityByType(
      type: KClass<C>
  ): DatResult<Unit, DeviceSessionError> {
    // Unlike addCapabilityByType, this is allowed while STARTING, STARTED, PAUSED or STOPPING.
    synchronized(lock) {
      if (_state.value == DeviceSessionState.STOPPED) {
        return DatResult.failure(DeviceSessionError.SESSION_ALREADY_STOPPED)
      }
      if (_state.value == DeviceSessionState.IDLE) {
        return DatResult.failure(DeviceSessionError.SESSION_IDLE)
      }

      val capability =
          capabilities[type]
              ?: return DatResult.failure(DeviceSessionError.CAPABILITY_NOT_FOUND)
      // If close() throws IOException, the exception leaves this method and the entry stays in the
      // map.
      capability.close()
      capabilities.remove(type)
      return DatResult.success(Unit)
    }
  }

  // Does not change _state itself; PAUSED arrives later through the handle's state collector. The
  // manager call is made after the lock is released.
  internal fun pauseInternal() {
    synchronized(lock) {
      if (_state.value != DeviceSessionState.STARTED) {
        BLog.d(TAG, "pause() called in state ${_state.value}, ignoring")
        return
      }
      BLog.d(TAG, "Pausing session for device $device")
    }
    sessionManager.pauseSession(device)
  }

  // Like pauseInternal, this leaves the move back to STARTED to the handle's state collector.
  internal fun resumeInternal() {
    synchronized(lock) {
      if (_state.value != DeviceSessionState.PAUSED) {
        BLog.d(TAG, "resume() called in state ${_state.value}, ignoring")
        return
      }
      BLog.d(TAG, "Resuming session for device $device")
    }
    sessionManager.resumeSession(device)
  }

  private companion object {
    private const val TAG = "DAT:CORE:DeviceSession"
  }
}
