/*
 * Receives each captured photo as PhotoData, whose type says which payload is set.
 */
package com.meta.wearable.dat.camera.internal.listeners

import com.meta.wearable.dat.camera.internal.events.PhotoData

interface MetaWearablesDATPhotoEventListener : EventListener {
  fun capturedPhotoReceived(photo: PhotoData)
}
