/*
 * The default DeviceProvider: each call wraps the given linked device in a new
 * CoreKitDeviceProvider, with no caching.
 */
package com.meta.wearable.dat.camera.internal

import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.dat.camera.internal.corekit.CoreKitDeviceProvider

class DefaultDeviceProvider : DeviceProvider {
  override fun createCoreKitDeviceProvider(device: LinkedDevice): CoreKitDeviceProvider =
      CoreKitDeviceProvider(device)
}
