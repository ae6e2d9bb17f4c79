/*
 * Receives Error values from the session, split by whether they came while connecting or starting,
 * or from a stream already running.
 */
package com.meta.wearable.dat.camera.internal.listeners

import com.meta.wearable.dat.camera.internal.events.Error

interface MetaWearablesDATErrorEventListener : EventListener {
  /** The session could not connect or start the stream. */
  fun connectionError(errorId: Error)

  /** A running stream reported an error or stop reason. */
  fun streamingError(errorId: Error)
}
