/*
 * Turns the module list into the capability-to-handler map the router uses, and passes the
 * disconnect signal to every module. Each createHandlerMap call runs createHandler on every module
 * anew. When two modules share a capability, associate keeps the later handler, although both
 * handlers are created.
 */
package com.meta.wearable.dat.dwa.gateway.routing

import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.core.CapabilityModule
import com.meta.wearable.dat.dwa.protos.Capability

/** The gateway's capability modules, one per capability; a later module for a capability wins. */
class CapabilityModuleRegistry(private val modules: List<CapabilityModule>) {

  /** Each module's handler, keyed by its capability. */
  fun createHandlerMap(): Map<Capability, CapabilityHandler> =
      modules.associate { it.capability to it.createHandler() }

  /** Tells every module that the gateway's app disconnected. */
  fun onDisconnect() {
    // Runs in list order and reaches every module, including one whose handler lost a duplicate
    // key.
    modules.forEach { it.onDisconnect() }
  }
}
