/*
 * Pairs each simulated glasses model with its core SDK device type and with the integer device
 * type that the fake linked-device layer uses. That integer comes from DeviceTypeRegistry.
 */
package com.meta.wearable.dat.mockdevice.api

import com.meta.wearable.acdc.sdk.api.DeviceTypeRegistry
import com.meta.wearable.dat.core.types.DeviceType

public enum class GlassesModel(
    internal val deviceType: DeviceType,
    internal val acdcDeviceType: Int,
) {
  RAYBAN_META(DeviceType.RAYBAN_META, DeviceTypeRegistry.fromDeviceCode(3)),
  OAKLEY_META_HSTN(DeviceType.OAKLEY_META_HSTN, DeviceTypeRegistry.fromDeviceCode(8)),
  OAKLEY_META_VANGUARD(DeviceType.OAKLEY_META_VANGUARD, DeviceTypeRegistry.fromDeviceCode(7)),
  /**
   * These last two models are resolved from vendor data values, not from device codes.
   */
  RAYBAN_META_OPTICS(DeviceType.RAYBAN_META_OPTICS, DeviceTypeRegistry.fromVendorDataInt(262)),
  META_GLASSES(DeviceType.META_GLASSES, DeviceTypeRegistry.fromVendorDataInt(263)),
  ;

  public val displayName: String = deviceType.description
}
