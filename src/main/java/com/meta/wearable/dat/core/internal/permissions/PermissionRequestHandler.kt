/*
 * Lets one function supply a permission's result synchronously, so a permission request can be
 * answered without any device or activity round trip.
 */
package com.meta.wearable.dat.core.internal.permissions

import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionError
import com.meta.wearable.dat.core.types.PermissionStatus

/**
 * Answers a permission request synchronously in place of the companion app. When one is set on the
 * SDK, [com.meta.wearable.dat.core.Wearables.RequestPermissionContract] returns its answer without
 * launching any activity.
 */
fun interface PermissionRequestHandler {
  /**
   * Returns either a PermissionStatus or a PermissionError for exactly the permission asked about.
   */
  fun handlePermissionRequest(permission: Permission): DatResult<PermissionStatus, PermissionError>
}
