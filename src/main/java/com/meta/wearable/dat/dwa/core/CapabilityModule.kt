/*
 * Factory for one capability's handler, which the registry keys by this capability, and a listener
 * for app disconnects.
 */
package com.meta.wearable.dat.dwa.core

import com.meta.wearable.dat.dwa.protos.Capability

/** Provides the handler for one capability and hears when the gateway's app disconnects. */
interface CapabilityModule {
  val capability: Capability

  fun createHandler(): CapabilityHandler

  fun onDisconnect()
}
