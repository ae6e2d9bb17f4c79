/*
 * Chooses the connected device that comes first in the SDK's device list. It does this as a
 * one-off read and also as a flow that follows changes to the list and to each device's link.
 */
package com.meta.wearable.dat.core.selectors

import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.LinkState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Picks the first known device whose link is connected, following the SDK's devices. Devices
 * without metadata are not candidates. Needs an initialized SDK when a member is called.
 */
public class AutoDeviceSelector : DeviceSelector {

  override fun activeDevice(): DeviceIdentifier? {
    val metadata = Wearables.devicesMetadata
    // List order decides the winner: when A and B are both connected, A is chosen.
    return Wearables.devices.value.firstOrNull { id ->
      metadata[id]?.value?.linkState == LinkState.CONNECTED
    }
  }

  @OptIn(ExperimentalCoroutinesApi::class)
  override fun activeDeviceFlow(): Flow<DeviceIdentifier?> =
      Wearables.devices
          .flatMapLatest { ids ->
            val metadata = Wearables.devicesMetadata
            // Each candidate flow emits its id while the device is connected and null otherwise,
            // and the list order is kept for the combine below.
            val candidates =
                ids.mapNotNull { id ->
                  metadata[id]?.map { device -> id.takeIf { device?.linkState == LinkState.CONNECTED } }
                }
            // A combine over no flows would never emit, so an explicit null still reaches
            // subscribers when no device has metadata.
            if (candidates.isEmpty()) flowOf(null)
            else combine(candidates) { connected -> connected.firstOrNull { it != null } }
          }
          .distinctUntilChanged()
}
