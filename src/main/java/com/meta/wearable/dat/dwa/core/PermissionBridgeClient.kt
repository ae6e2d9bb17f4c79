/*
 * The one query the router makes for each required permission of the connected app.
 */
package com.meta.wearable.dat.dwa.core

/** Asks whether an app holds a permission on the glasses. */
interface PermissionBridgeClient {
  fun checkPermission(appPackage: String, permission: String): PermissionCheckOutcome
}
