/*
 * Exposes the stream capability by holding a single StreamCapabilityHandler built at construction.
 * createHandler returns that same instance on every call, so stream state carries over between
 * calls. onDisconnect clears the handler's flags without sending a stopped event.
 */
package com.meta.wearable.dat.mockdevice.internal.capability.stream

import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.core.CapabilityModule
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.mockdevice.internal.services.DeviceStateProvider
import com.meta.wearable.dat.mockdevice.internal.services.SessionStateObserver

/** Capability module for stream operations. */
internal class StreamCapabilityModule(
    sessionStateObserver: SessionStateObserver,
    deviceStateObserver: DeviceStateProvider,
    isPermissionGranted: (String) -> Boolean,
    sendStreamEvent: (ByteArray) -> Unit,
) : CapabilityModule {
  override val capability: Capability = Capability.CAPABILITY_STREAM
  private val handler =
      StreamCapabilityHandler(
          sessionStateObserver,
          deviceStateObserver,
          isPermissionGranted,
          sendStreamEvent,
      )

  /**
   * Returns the shared handler rather than a new one, so every caller sees the same lock and
   * flags.
   */
  override fun createHandler(): CapabilityHandler = handler

  override fun onDisconnect() {
    handler.resetState()
  }
}
