// Stands in for com.meta.wearable.acdc.sdk.api.LinkedAppManager (the device-linking library's
// registry of glasses linked to this app): keeps the linked devices and tells listeners when one is
// linked or unlinked.
package com.meta.wearable.acdc.sdk.api

import com.meta.wearable.acdc.sdk.analytics.ACDCEventLogger
import java.util.concurrent.CopyOnWriteArrayList

class LinkedAppManager internal constructor(private val logger: ACDCEventLogger) {
  interface Listener {
    fun onDeviceLinked(device: LinkedDevice)

    fun onDeviceUnlinked(device: LinkedDevice)
  }

  private val devices = CopyOnWriteArrayList<LinkedDevice>()
  private val listeners = CopyOnWriteArrayList<Listener>()

  val linkedDevices: List<LinkedDevice>
    get() = devices.toList()

  fun addListener(listener: Listener) {
    listeners.addIfAbsent(listener)
  }

  fun removeListener(listener: Listener) {
    listeners.remove(listener)
  }

  /** Links [device]; listeners hear it on this thread. Linking it again does nothing. */
  fun link(device: LinkedDevice) {
    if (!devices.addIfAbsent(device)) return
    logger.logEvent("device_linked", mapOf("device_type" to device.metadata.deviceType.toString()))
    listeners.forEach { it.onDeviceLinked(device) }
  }

  /** Unlinks [device]; listeners hear it on this thread. */
  fun unlink(device: LinkedDevice) {
    if (!devices.remove(device)) return
    logger.logEvent("device_unlinked", mapOf("device_type" to device.metadata.deviceType.toString()))
    listeners.forEach { it.onDeviceUnlinked(device) }
  }
}
