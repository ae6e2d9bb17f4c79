/*
 * Wraps the chosen photo type in a format value, with a default for streams that set none.
 */
package com.meta.wearable.dat.camera.internal.codec.types

/** How captured photos are delivered. */
data class PhotoFormat(val type: PhotoType) {
  /**
   * PhotoListenerAdapter falls back to this when the stream's state holds no photo format.
   */
  companion object {
    /** Photos are decoded to a bitmap. */
    fun getDefaultFormat(): PhotoFormat = PhotoFormat(PhotoType.BITMAP)
  }
}
