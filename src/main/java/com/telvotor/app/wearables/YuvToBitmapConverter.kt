/*
 * Checks that the buffer holds a whole frame and copies its bytes out. It then converts each
 * pixel, reading the one U and one V value shared by its 2x2 block. The bitmap is built from the
 * resulting ARGB array.
 */
package com.telvotor.app.wearables

import android.graphics.Bitmap
import java.nio.ByteBuffer

/**
 * Turns a decoded camera frame into an ARGB bitmap. The frame is laid out as the camera's
 * VideoDecoder hands it on: planar YUV 4:2:0 (I420), a full-size Y plane followed by the U and then
 * the V plane at half width and half height, rows packed with no padding. Colours are BT.601 video
 * range, as hardware decoders give them.
 */
object YuvToBitmapConverter {

  /**
   * Reads the frame from the buffer's position without moving it. Returns null when the buffer
   * holds less than one whole frame of [width] x [height] (odd sizes round the chroma planes up).
   */
  fun convert(buffer: ByteBuffer, width: Int, height: Int): Bitmap? {
    if (width <= 0 || height <= 0) return null
    val chromaWidth = (width + 1) / 2
    val chromaHeight = (height + 1) / 2
    val ySize = width * height
    val chromaSize = chromaWidth * chromaHeight
    // A 5x3 frame needs 15 + 2*3*2 = 27 bytes, and any fewer gives null.
    if (buffer.remaining() < ySize + 2 * chromaSize) return null
    val yuv = ByteArray(ySize + 2 * chromaSize)
    // Reading through a duplicate leaves the caller's position where it was.
    buffer.duplicate().get(yuv)

    val argb = IntArray(ySize)
    for (row in 0 until height) {
      val chromaRow = (row / 2) * chromaWidth
      for (col in 0 until width) {
        // Each chroma sample covers two columns and two rows: in a 5-wide frame, row 3, column 4
        // reads chroma index 1*3 + 2 = 5.
        val chroma = chromaRow + col / 2
        val y = (yuv[row * width + col].toInt() and 0xff) - 16
        val u = (yuv[ySize + chroma].toInt() and 0xff) - 128
        val v = (yuv[ySize + chromaSize + chroma].toInt() and 0xff) - 128
        // Luma below 16 counts as black. The factor 298/256 stretches 16..235 to 0..255, so Y 235
        // with neutral chroma gives (219*298 + 128) >> 8 = 255.
        val c = 298 * (if (y < 0) 0 else y)
        val r = clamp((c + 409 * v + 128) shr 8)
        val g = clamp((c - 100 * u - 208 * v + 128) shr 8)
        val b = clamp((c + 516 * u + 128) shr 8)
        argb[row * width + col] = (0xff shl 24) or (r shl 16) or (g shl 8) or b
      }
    }
    return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888)
  }

  /**
   * Saturated colours can fall outside 0..255, so each channel is pinned to that range.
   */
  private fun clamp(value: Int): Int = if (value < 0) 0 else if (value > 255) 255 else value
}
