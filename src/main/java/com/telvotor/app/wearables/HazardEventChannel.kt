/*
 * Carries hazard lists from the detection thread to a listener the host sets, and delivers each
 * list on the main thread.
 */
package com.telvotor.app.wearables

import android.os.Handler
import android.os.Looper

/**
 * Outlet of on-device hazard detection toward the app's UI side: each analysed frame's hazards, as
 * the event maps [HazardDetector.detect] makes. The host sets a listener while it wants events and
 * clears it (null) when it stops; without one the bridge does not analyse frames.
 */
class HazardEventChannel {
  /**
   * Volatile because the host sets it on one thread while the bridge checks and reads it on
   * another.
   */
  @Volatile private var listener: ((List<Map<String, Any>>) -> Unit)? = null
  /**
   * Bound to the main looper when the channel is constructed.
   */
  private val main = Handler(Looper.getMainLooper())

  fun setListener(listener: ((List<Map<String, Any>>) -> Unit)?) {
    this.listener = listener
  }

  fun hasListener(): Boolean = listener != null

  /**
   * Hands the events on to the listener on the main thread, since detection runs off it. A listener
   * cleared before the hand-over gets nothing.
   */
  fun emit(events: List<Map<String, Any>>) {
    main.post { listener?.invoke(events) }
  }
}
