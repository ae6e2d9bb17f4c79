/*
 * Contract between the router and one capability's implementation. The router reads the version
 * range, isAvailable and requiredPermissions before it calls activate. It checks isActive so it
 * never activates twice or deactivates an inactive handler, and it calls handle only while
 * isActive is true.
 */
package com.meta.wearable.dat.dwa.core

import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaRequest

/**
 * Serves one capability on the glasses' DWA gateway. The gateway activates it when an app adds the
 * capability with a version in [minVersion]..[maxVersion] and holds every [requiredPermissions],
 * and hands it the capability payloads while it is active.
 */
interface CapabilityHandler {
  val capability: Capability
  /**
   * Both bounds are inclusive: with 1 and 3, the router accepts versions 1, 2 and 3.
   */
  val minVersion: Int
  val maxVersion: Int

  /** Android permission names the app must hold for the capability to be added. */
  val requiredPermissions: Set<String>

  /** Whether the capability can be added right now. */
  val isAvailable: Boolean
  val isActive: Boolean

  fun activate()

  fun deactivate()

  /** Answers one request carrying [capabilityPayload] for this capability. */
  fun handle(request: DwaRequest, capabilityPayload: ByteArray?): DwaApiResponse
}
