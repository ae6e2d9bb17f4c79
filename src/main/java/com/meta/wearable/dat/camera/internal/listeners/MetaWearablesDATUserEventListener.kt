/*
 * Receives requests the user makes on the glasses themselves.
 */
package com.meta.wearable.dat.camera.internal.listeners

interface MetaWearablesDATUserEventListener : EventListener {
  /** The user asked on the glasses for the camera to come on. */
  fun requestCameraOn()
}
