/*
 * Keeps one granted flag per Android permission name, which set writes and which both isGranted
 * and handlePermissionRequest read, so the glasses' own checks and the SDK's permission requests
 * always get the same answer.
 */
package com.meta.wearable.dat.mockdevice.internal

import com.meta.wearable.dat.core.internal.permissions.PermissionRequestHandler
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionError
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.mockdevice.api.permissions.MockPermissions
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the granted choice per Android permission name. The glasses' services ask [isGranted] with
 * the names they report, and the SDK's permission requests are answered from the same choices.
 */
internal class MockPermissionsImpl : MockPermissions, PermissionRequestHandler {
  /**
   * A concurrent map, so writes from set and the lookups need no lock between them.
   */
  private val granted = ConcurrentHashMap<String, Boolean>()

  override fun set(permission: Permission, granted: Boolean) {
    // Keyed by Android name, so two Permission values with the same name share one entry and the
    // last set wins.
    this.granted[permission.androidPermissionName] = granted
  }

  /** A permission never set is granted. */
  fun isGranted(androidPermissionName: String): Boolean = granted[androidPermissionName] ?: true

  /**
   * Never fails: a never-set permission comes back Granted, and one set to false comes back
   * Denied.
   */
  override fun handlePermissionRequest(
      permission: Permission
  ): DatResult<PermissionStatus, PermissionError> =
      DatResult.success(
          if (isGranted(permission.androidPermissionName)) PermissionStatus.Granted
          else PermissionStatus.Denied
      )
}
