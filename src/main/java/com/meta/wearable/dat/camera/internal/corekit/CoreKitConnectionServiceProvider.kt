/*
 * Adapts a linked device's connection reports to the media session library's connection service.
 * isConnected reads the device provider, and each boolean callback is wrapped in a
 * LinkedDevice.ConnectionListener that forwards only the connected flag. The wrapper map ties each
 * callback to its wrapper so that add and remove pair up.
 */
package com.meta.wearable.dat.camera.internal.corekit

import com.facebook.wearable.mediastream.sessionx.services.connection.ConnectionServiceProvider
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import java.util.concurrent.ConcurrentHashMap

/**
 * Gives the media session library the glasses' link state from the device-linking kit.
 */
class CoreKitConnectionServiceProvider(
    private val deviceProvider: CoreKitDeviceProvider,
) : ConnectionServiceProvider {
  // Each session listener is wrapped once, so removing it removes the same device listener.
  private val deviceListeners =
      ConcurrentHashMap<(Boolean) -> Unit, LinkedDevice.ConnectionListener>()

  override val isConnected: Boolean
    get() = deviceProvider.isConnected

  override fun addConnectionListener(listener: (Boolean) -> Unit) {
    // computeIfAbsent makes a callback added twice reuse its one wrapper, so the device is handed
    // the same wrapper again rather than a second one.
    val deviceListener =
        deviceListeners.computeIfAbsent(listener) {
          LinkedDevice.ConnectionListener { _, connected -> listener(connected) }
        }
    deviceProvider.addConnectionListener(deviceListener)
  }

  override fun removeConnectionListener(listener: (Boolean) -> Unit) {
    // A callback that was never added, or was already removed, finds no wrapper, and nothing is
    // called on the device.
    deviceListeners.remove(listener)?.let { deviceProvider.removeConnectionListener(it) }
  }
}
