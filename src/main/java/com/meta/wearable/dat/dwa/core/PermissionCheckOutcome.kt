/*
 * A two-valued result; the router treats anything but Granted as a missing permission.
 */
package com.meta.wearable.dat.dwa.core

/** Answer of [PermissionBridgeClient.checkPermission]. */
sealed interface PermissionCheckOutcome {
  data object Granted : PermissionCheckOutcome

  data object Denied : PermissionCheckOutcome
}
