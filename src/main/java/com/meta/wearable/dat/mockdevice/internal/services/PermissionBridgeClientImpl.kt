package com.meta.wearable.dat.mockdevice.internal.services

import com.meta.wearable.dat.dwa.core.PermissionBridgeClient
import com.meta.wearable.dat.dwa.core.PermissionCheckOutcome

/**
 * [PermissionBridgeClient] implementation for the MockDevice DWA gateway. Delegates to the mock
 * device's [isPermissionGranted] callback.
 */
internal class PermissionBridgeClientImpl(private val isPermissionGranted: (String) -> Boolean) :
    PermissionBridgeClient {

  /**
   * appPackage is ignored, so every app gets the same answer for a permission name. Only Granted
   * or Denied is ever returned.
   */
  override fun checkPermission(appPackage: String, permission: String): PermissionCheckOutcome =
      if (isPermissionGranted(permission)) PermissionCheckOutcome.Granted
      else PermissionCheckOutcome.Denied
}
