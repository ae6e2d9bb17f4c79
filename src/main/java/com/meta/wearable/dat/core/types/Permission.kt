/*
 * Ties each SDK permission to its Android permission name.
 */
package com.meta.wearable.dat.core.types

/** Device permissions an app can check and request, each with its Android permission name. */
public enum class Permission(public val androidPermissionName: String) {
  CAMERA("android.permission.CAMERA"),
}
