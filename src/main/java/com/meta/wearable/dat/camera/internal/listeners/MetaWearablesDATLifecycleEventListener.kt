/*
 * Receives the session's four lifecycle steps: connected, disconnected, streaming started and
 * streaming stopped.
 */
package com.meta.wearable.dat.camera.internal.listeners

interface MetaWearablesDATLifecycleEventListener : EventListener {
  fun connected()

  fun disconnected()

  fun startedStreaming()

  fun stoppedStreaming()
}
