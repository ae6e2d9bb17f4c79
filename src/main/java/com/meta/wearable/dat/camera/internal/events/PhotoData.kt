/*
 * Carries one captured photo from the media layer to photo listeners; type says which of the two
 * nullable payloads is meant, and the constructor values are exposed unchanged.
 */
package com.meta.wearable.dat.camera.internal.events

import android.graphics.Bitmap
import com.meta.wearable.dat.camera.internal.codec.types.PhotoType
import java.nio.ByteBuffer

/**
 * A captured photo as the media layer hands it over: the encoded bytes for HEIC, a decoded bitmap
 * for BITMAP.
 */
class PhotoData(
    val type: PhotoType,
    jpegBuffer: ByteBuffer?,
    bitmap: Bitmap?,
) {
  val encodedPhoto: ByteBuffer? = jpegBuffer
  val rawBitmap: Bitmap? = bitmap
}
