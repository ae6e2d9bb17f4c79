package com.meta.wearable.dat.core.selectors

import com.meta.wearable.dat.core.types.DeviceIdentifier
import kotlinx.coroutines.flow.Flow

/** Chooses which device a session or capability works with. */
public interface DeviceSelector {
  /** The device chosen now, or null when none fits. */
  public fun activeDevice(): DeviceIdentifier?

  /** The chosen device over time; null while none fits. */
  public fun activeDeviceFlow(): Flow<DeviceIdentifier?>
}
