package com.meta.wearable.dat.core.internal.session

import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DeviceSessionError
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** An internal-only handle for operating a session which lets you get relevant session flows */
class SessionHandle(
  val state: StateFlow<DeviceSessionState>,
  val errors: SharedFlow<DeviceSessionError>,
  private val stopCallback: (SessionHandle) -> Unit,
) {
  /**
   * The owner stops the session. The handle passes itself so the owner can tell which session to
   * end.
   */
  fun stop() {
    stopCallback(this)
  }
}
