// Stands in for com.meta.wearable.acdc.sdk.api.DeviceTypeRegistry (the device-linking library's
// device type numbering): one integer space for types known by a device code (one byte, as the
// glasses advertise it) and types known from vendor data (256 and up).
package com.meta.wearable.acdc.sdk.api

object DeviceTypeRegistry {
  const val UNKNOWN: Int = -1

  fun fromDeviceCode(deviceCode: Int): Int = if (deviceCode in 0..0xff) deviceCode else UNKNOWN

  fun fromVendorDataInt(vendorData: Int): Int = if (vendorData > 0xff) vendorData else UNKNOWN
}
