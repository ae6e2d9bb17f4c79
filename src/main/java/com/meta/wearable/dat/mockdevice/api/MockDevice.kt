package com.meta.wearable.dat.mockdevice.api

import com.meta.wearable.dat.core.types.DeviceIdentifier

/** A simulated device paired through [MockDeviceKitInterface.pairGlasses]. */
public interface MockDevice {
  /** The identifier the SDK lists this device under in `Wearables.devices`. */
  public val deviceIdentifier: DeviceIdentifier

  /** Puts the device on; a session can start only while it is worn. */
  public fun don()

  /** Takes the device off; a running session stops. */
  public fun doff()

  /** Powers the device on, which connects it to the SDK. */
  public fun powerOn()

  /** Powers the device off, which disconnects it from the SDK. */
  public fun powerOff()
}
