/*
 * Hands JPEG frames straight to whichever listener the host last set, on the caller's thread.
 */
package com.telvotor.app.wearables

/**
 * Outlet of the camera stream toward the app's UI side: each frame as JPEG bytes. The host sets a
 * listener while it shows the video and clears it (null) when it stops; without one the bridge
 * skips the JPEG work.
 */
class VideoStreamChannel {
  /**
   * Volatile, so a listener set or cleared on another thread is seen by the next hasListener or
   * emit.
   */
  @Volatile private var listener: ((ByteArray) -> Unit)? = null

  fun setListener(listener: ((ByteArray) -> Unit)?) {
    this.listener = listener
  }

  fun hasListener(): Boolean = listener != null

  /** Hands the JPEG frame on to the listener, on the caller's thread (the bridge's main thread). */
  fun emit(jpeg: ByteArray) {
    listener?.invoke(jpeg)
  }
}
