/*
 * Names the two ways a photo can be handed to a listener.
 */
package com.meta.wearable.dat.camera.internal.codec.types

/** How a captured photo is handed over: the encoded bytes (HEIC) or a decoded bitmap (BITMAP). */
enum class PhotoType {
  HEIC,
  BITMAP,
}
