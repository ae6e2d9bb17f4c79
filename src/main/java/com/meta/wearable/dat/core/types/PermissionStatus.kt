/*
 * Two-state result of a permission check: granted or denied.
 */
package com.meta.wearable.dat.core.types

/** Whether the user granted a device permission to the app. */
public enum class PermissionStatus {
  Granted,
  Denied,
}
