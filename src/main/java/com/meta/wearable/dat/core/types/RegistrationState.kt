/*
 * Registration lifecycle states; REGISTERING and UNREGISTERING mark a flow that is still running.
 */
package com.meta.wearable.dat.core.types

/** The app's registration with the Meta AI app. */
public enum class RegistrationState {
  /** No registration is possible: no target device is around. */
  UNAVAILABLE,
  /** Not registered, and registration is possible. */
  AVAILABLE,
  REGISTERING,
  REGISTERED,
  UNREGISTERING,
}
