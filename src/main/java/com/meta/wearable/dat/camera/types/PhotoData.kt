/*
 * Holds a photo handed to the app as one of two cases matching PhotoType: a decoded Android bitmap
 * or the HEIC bytes.
 */
package com.meta.wearable.dat.camera.types

import java.nio.ByteBuffer

/** A photo captured from the stream, decoded or as the encoded bytes the glasses sent. */
public sealed class PhotoData {
  public data class Bitmap(val bitmap: android.graphics.Bitmap) : PhotoData()

  public data class HEIC(val data: ByteBuffer) : PhotoData()
}
