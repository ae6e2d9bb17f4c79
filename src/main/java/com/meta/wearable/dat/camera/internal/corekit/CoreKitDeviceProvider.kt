/*
 * Wraps one LinkedDevice and passes its connection state and listener registration straight
 * through, giving the connection service provider a single seam onto the device.
 */
package com.meta.wearable.dat.camera.internal.corekit

import com.meta.wearable.acdc.sdk.api.LinkedDevice

/**
 * The linked glasses a media session runs on, as the device-linking kit reports them.
 */
class CoreKitDeviceProvider(val device: LinkedDevice) {
  val isConnected: Boolean
    get() = device.isConnected

  fun addConnectionListener(listener: LinkedDevice.ConnectionListener) {
    device.addConnectionListener(listener)
  }

  fun removeConnectionListener(listener: LinkedDevice.ConnectionListener) {
    device.removeConnectionListener(listener)
  }
}
