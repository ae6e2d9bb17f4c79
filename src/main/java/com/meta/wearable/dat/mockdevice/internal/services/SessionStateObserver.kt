/*
 * Lets the glasses' services read and watch the current session state.
 */
package com.meta.wearable.dat.mockdevice.internal.services

import kotlinx.coroutines.flow.StateFlow

/** Gives the glasses' services the current remote session state. */
interface SessionStateObserver {
  val sessionState: StateFlow<SessionState>
}
