/*
 * Checks how DwaHeartbeatMonitor turns heartbeats into an availability flag and a battery level,
 * running on the test scheduler's virtual time so that timeouts can be stepped through to the
 * millisecond. Each heartbeat marks the monitor available and restarts its timeout. Once a full
 * timeout passes with no heartbeat, it reports unavailable again. A stop() clears both values
 * until the next heartbeat arrives.
 */
package com.meta.wearable.dat.core.session

import com.meta.wearable.dat.core.internal.session.DwaHeartbeatMonitor
import com.meta.wearable.dat.core.internal.session.DwaHeartbeatMonitor.DwaAvailability
import com.meta.wearable.dat.dwa.protos.HeartbeatEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** DWA availability from heartbeats, on virtual time. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class DwaHeartbeatMonitorTest {

  @Test
  fun unavailableOnlyAfterTheTimeoutPassesWithoutAHeartbeat() = runTest {
    // backgroundScope runs the monitor's timer on virtual time and cancels it when the test ends,
    // so the pending timeout does not keep runTest waiting.
    val monitor = DwaHeartbeatMonitor(backgroundScope, timeoutMs = 5_000)
    // Before any heartbeat the monitor reports unavailable.
    assertEquals(DwaAvailability.Unavailable, monitor.availability.value)

    monitor.onHeartbeatReceived(heartbeat(0))
    assertEquals(DwaAvailability.Available, monitor.availability.value)
    advanceTimeBy(4_000)
    // A heartbeat, even out of sequence, starts the timeout afresh.
    monitor.onHeartbeatReceived(heartbeat(7))
    // The heartbeat at t=4000 moves the deadline to 9000; at t=8999 the monitor is still
    // available, although the first heartbeat's deadline of 5000 has long passed.
    advanceTimeBy(4_999)
    assertEquals(DwaAvailability.Available, monitor.availability.value)

    // t=9001 is past the 9000 deadline, so the timeout has fired.
    advanceTimeBy(2)
    assertEquals(DwaAvailability.Unavailable, monitor.availability.value)
  }

  @Test
  fun stopForgetsTheLastHeartbeatUntilTheNext() = runTest {
    val monitor = DwaHeartbeatMonitor(backgroundScope, timeoutMs = 5_000)
    monitor.onHeartbeatReceived(heartbeat(0, battery = 80))
    assertEquals(80, monitor.batteryLevel.value)

    // stop() resets availability and battery at once, without waiting for the timeout.
    monitor.stop()
    assertEquals(DwaAvailability.Unavailable, monitor.availability.value)
    assertEquals(0, monitor.batteryLevel.value)

    advanceTimeBy(1_000)
    monitor.onHeartbeatReceived(heartbeat(1, battery = 60))
    // The heartbeat at t=1000 starts a new 5000 ms window, so the monitor is still available at
    // t=5999.
    advanceTimeBy(4_999)
    assertEquals(DwaAvailability.Available, monitor.availability.value)
    assertEquals(60, monitor.batteryLevel.value)
  }

  /**
   * Builds a protobuf HeartbeatEvent with the given sequence number; the battery defaults to 50
   * when the test does not care about it.
   */
  private fun heartbeat(sequence: Long, battery: Int = 50) =
      HeartbeatEvent.newBuilder().setSequenceNumber(sequence).setBatteryLevel(battery).build()
}
