// Stands in for com.meta.wearable.acdc.sdk.api.LinkedDevice (the device-linking library's linked
// glasses): who the device is, whether its link is up, and the phone's way to open a transport
// channel to one of its services.
package com.meta.wearable.acdc.sdk.api

import com.facebook.wearable.datax.RemoteChannel

interface LinkedDevice {
  val metadata: DeviceMetadata

  /** True while the device's low (always-on) link is up. */
  val isConnected: Boolean

  /** [listener] hears every change of [isConnected], on the thread that made it. */
  fun addConnectionListener(listener: ConnectionListener)

  fun removeConnectionListener(listener: ConnectionListener)

  /**
   * Opens a channel to the device service registered under [serviceId].
   *
   * @throws com.facebook.wearable.datax.ProtocolException with ServiceNotFound when the device is
   *   not connected or has no such service.
   */
  fun openChannel(serviceId: Int, listener: RemoteChannel.Listener): RemoteChannel

  fun interface ConnectionListener {
    fun onConnectionChanged(device: LinkedDevice, connected: Boolean)
  }
}

/** [deviceType] is a [DeviceTypeRegistry] value. */
data class DeviceMetadata(val deviceStableId: String, val deviceType: Int)
