package com.meta.wearable.dat.mockdevice.api.permissions

import com.meta.wearable.dat.core.types.Permission

/**
 * Chooses which permissions the mock glasses report as granted. Every permission is granted until
 * set otherwise; a permission request is answered with the current choice.
 */
public interface MockPermissions {
  /** Makes the glasses report [permission] as granted or not. */
  public fun set(permission: Permission, granted: Boolean)
}
