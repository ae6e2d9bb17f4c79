// Stands in for com.meta.wearable.acdc.sdk.fake.api.FakeLinkedDevice (the device-linking library's
// simulated glasses): a linked device whose three links are switched by hand and whose services run
// in process on [simulatedWearableConnection].
package com.meta.wearable.acdc.sdk.fake.api

import com.facebook.wearable.datax.Connection
import com.facebook.wearable.datax.RemoteChannel
import com.meta.wearable.acdc.sdk.api.DeviceMetadata
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import java.util.concurrent.CopyOnWriteArrayList

class FakeLinkedDevice(deviceStableId: String, deviceType: Int) : LinkedDevice {
  override val metadata: DeviceMetadata = DeviceMetadata(deviceStableId, deviceType)

  /** Where the device-side services are registered by id. */
  val simulatedWearableConnection: Connection = Connection()

  private val listeners = CopyOnWriteArrayList<LinkedDevice.ConnectionListener>()

  @Volatile var isMediumLinkUp: Boolean = false
    private set

  @Volatile var isHighLinkUp: Boolean = false
    private set

  override val isConnected: Boolean
    get() = simulatedWearableConnection.isConnected

  override fun addConnectionListener(listener: LinkedDevice.ConnectionListener) {
    listeners.addIfAbsent(listener)
  }

  override fun removeConnectionListener(listener: LinkedDevice.ConnectionListener) {
    listeners.remove(listener)
  }

  override fun openChannel(serviceId: Int, listener: RemoteChannel.Listener): RemoteChannel =
      simulatedWearableConnection.openChannel(serviceId, listener)

  /** The low link carries the connection: dropping it closes every open channel on both ends. */
  fun simulateLow(up: Boolean) {
    if (simulatedWearableConnection.isConnected == up) return
    simulatedWearableConnection.setConnected(up)
    listeners.forEach { it.onConnectionChanged(this, up) }
  }

  fun simulateMedium(up: Boolean) {
    isMediumLinkUp = up
  }

  fun simulateHigh(up: Boolean) {
    isHighLinkUp = up
  }

  override fun toString(): String = "FakeLinkedDevice(${metadata.deviceStableId})"
}
