package com.meta.wearable.dat.core.internal.session

import com.facebook.debug.log.BLog
import com.meta.wearable.dat.dwa.protos.DonState
import com.meta.wearable.dat.dwa.protos.HeartbeatEvent
import com.meta.wearable.dat.dwa.protos.HingeState
import com.meta.wearable.dat.dwa.protos.SignalQuality
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Monitors DWA service heartbeats.
 *
 * If no heartbeat arrives within [timeoutMs] (5 seconds by default), the service is reported as
 * unavailable.
 *
 * Lifecycle:
 * 1. Become available on the first heartbeat
 * 2. Reset timeout on each heartbeat
 * 3. Reset or stop the monitor to return to the initial state
 */
internal class DwaHeartbeatMonitor(
    private val scope: CoroutineScope,
    private val timeoutMs: Long = DEFAULT_TIMEOUT_MS,
) {
  companion object {
    private const val TAG = "DAT:HeartbeatMonitor"
    const val DEFAULT_TIMEOUT_MS = 5_000L
  }

  sealed interface DwaAvailability {
    data object Unavailable : DwaAvailability

    data object Available : DwaAvailability
  }

  private val lock = Any()
  private var timeoutJob: Job? = null
  /**
   * -1 means no heartbeat since creation or the last reset, so the first heartbeat is never
   * reported as a gap.
   */
  private var lastSequenceNumber: Long = -1L

  private val _availability = MutableStateFlow<DwaAvailability>(DwaAvailability.Unavailable)
  internal val availability: StateFlow<DwaAvailability> = _availability.asStateFlow()

  private val _signalQuality = MutableStateFlow(SignalQuality.SIGNAL_QUALITY_UNKNOWN)
  internal val signalQuality: StateFlow<SignalQuality> = _signalQuality.asStateFlow()

  private val _rawSignalStrength = MutableStateFlow(0)
  internal val rawSignalStrength: StateFlow<Int> = _rawSignalStrength.asStateFlow()

  private val _donState = MutableStateFlow(DonState.DON_STATE_UNKNOWN)
  internal val donState: StateFlow<DonState> = _donState.asStateFlow()

  private val _hingeState = MutableStateFlow(HingeState.HINGE_STATE_UNKNOWN)
  internal val hingeState: StateFlow<HingeState> = _hingeState.asStateFlow()

  private val _batteryLevel = MutableStateFlow(0)
  internal val batteryLevel: StateFlow<Int> = _batteryLevel.asStateFlow()

  /** Called for each received HeartbeatEvent. */
  internal fun onHeartbeatReceived(event: HeartbeatEvent) {
    BLog.d(
        TAG,
        "Heartbeat received: seq=${event.sequenceNumber} quality=${event.signalQuality}",
    )

    synchronized(lock) {
      // Log sequence gaps as warnings
      if (lastSequenceNumber >= 0 && event.sequenceNumber != lastSequenceNumber + 1) {
        BLog.w(
            TAG,
            "Sequence gap: expected ${lastSequenceNumber + 1}, got ${event.sequenceNumber}",
        )
      }
      // A gap is only logged, never rejected. The new number always becomes the baseline, even
      // when it repeats or goes backwards: after 7, a 9 warns "expected 8" and 10 is then
      // expected.
      lastSequenceNumber = event.sequenceNumber
    }

    // Update signal state
    _signalQuality.value = event.signalQuality
    _rawSignalStrength.value = event.rawSignalStrength
    _donState.value = event.donState
    _hingeState.value = event.hingeState
    _batteryLevel.value = event.batteryLevel

    // Become available if currently unavailable, then restart the timeout
    if (_availability.value is DwaAvailability.Unavailable) {
      _availability.value = DwaAvailability.Available
    }
    // Each heartbeat replaces the pending timeout, so DWA turns unavailable only after timeoutMs
    // pass with no heartbeat at all.
    resetTimeout()
  }

  /** Reset the monitor to initial state, cancelling any pending timeout. */
  internal fun reset() {
    synchronized(lock) {
      // Cancelled under the same lock resetTimeout uses, so a reset and a heartbeat never
      // interleave their updates of timeoutJob.
      timeoutJob?.cancel()
      timeoutJob = null
      lastSequenceNumber = -1L
    }

    // Published outside the lock, so a heartbeat arriving during reset can leave some fields from
    // the heartbeat and some at defaults.
    _availability.value = DwaAvailability.Unavailable
    _signalQuality.value = SignalQuality.SIGNAL_QUALITY_UNKNOWN
    _rawSignalStrength.value = 0
    _donState.value = DonState.DON_STATE_UNKNOWN
    _hingeState.value = HingeState.HINGE_STATE_UNKNOWN
    _batteryLevel.value = 0

    BLog.d(TAG, "Monitor reset")
  }

  /** Stop the monitor; resets it to initial state. */
  internal fun stop() {
    // The scope is not cancelled, so a later heartbeat makes the monitor available again.
    reset()
    BLog.d(TAG, "Monitor stopped")
  }

  private fun resetTimeout() {
    synchronized(lock) {
      timeoutJob?.cancel()
      timeoutJob =
          scope.launch {
            delay(timeoutMs)
            // Bails out if the job was cancelled once the delay ended, so a replaced timeout does
            // not mark DWA unavailable.
            ensureActive()
            BLog.w(
                TAG,
                "Heartbeat timeout (${timeoutMs}ms) — DWA unavailable",
            )
            _availability.value = DwaAvailability.Unavailable
          }
    }
  }
}
