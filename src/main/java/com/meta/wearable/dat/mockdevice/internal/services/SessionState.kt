/*
 * Names the three states the glasses' remote session can be in.
 */
package com.meta.wearable.dat.mockdevice.internal.services

/** State of the glasses' remote session. */
enum class SessionState {
  RUNNING,
  PAUSED,
  STOPPED,
}
