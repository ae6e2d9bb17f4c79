/*
 * A single-method interface that turns a LinkedDevice into a CoreKitDeviceProvider, so another
 * implementation can replace how it is built.
 */
package com.meta.wearable.dat.camera.internal

import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.dat.camera.internal.corekit.CoreKitDeviceProvider

/** Wraps the linked glasses for the media session's connection. */
interface DeviceProvider {
  fun createCoreKitDeviceProvider(device: LinkedDevice): CoreKitDeviceProvider
}
