/*
 * Glasses detection: start() and stop() bound the live updates on the stream, while
 * checkForTargetDevices answers on demand.
 */
package com.meta.wearable.dat.core.internal.registration

import kotlinx.coroutines.flow.Flow

/** Tells whether glasses this app can register with are around. */
internal interface DeviceDetectionProvider {
  /** Whether target devices are seen, updated while detection runs. */
  val deviceAvailabilityStream: Flow<Boolean>

  fun start()

  fun stop()

  fun isStarted(): Boolean

  /** Looks now, whether or not detection runs. */
  fun checkForTargetDevices(): Boolean
}
