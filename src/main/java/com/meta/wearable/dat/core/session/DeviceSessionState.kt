/*
 * Stages of a session's lifecycle, declared from IDLE to STOPPED.
 */
package com.meta.wearable.dat.core.session

/** Lifecycle of a [DeviceSession]. */
public enum class DeviceSessionState {
  /** Created, not started. */
  IDLE,
  STARTING,
  STARTED,
  PAUSED,
  STOPPING,
  STOPPED,
}
