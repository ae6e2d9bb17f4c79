package com.meta.wearable.dat.display.internal

import com.meta.wearable.dat.core.types.DeviceIdentifier

/**
 * Forwards each device update to the session's deviceUpdated handler.
 */
internal class DeviceUpdatedCallback(private val receiver: DisplaySessionImpl) : suspend (DeviceIdentifier) -> Unit {
  override suspend fun invoke(identifier: DeviceIdentifier) = receiver.deviceUpdated(identifier)
}
