package com.meta.wearable.dat.core.internal.health

import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.ThermalLevel
import com.meta.wearable.dat.dwa.protos.SessionEndReason

/**
 * Hears the health events the glasses' DWA sends. Each call names the device it is about, and every
 * listener hears every device, so a listener filters by [DeviceIdentifier] itself.
 */
interface HealthListener {
  /** The glasses ended their session on their own, for [reason]. */
  fun onForcedShutdown(deviceId: DeviceIdentifier, reason: SessionEndReason)

  /** The glasses reported a thermal level of CRITICAL or above, or a peak power shutdown. */
  fun onHealthCritical(
      deviceId: DeviceIdentifier,
      thermalLevel: ThermalLevel,
      peakPowerLevel: PeakPowerLevel,
  )
}
