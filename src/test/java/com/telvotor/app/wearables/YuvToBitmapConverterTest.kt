/*
 * Checks YuvToBitmapConverter.convert, which takes planar YUV in a ByteBuffer plus a width and
 * height and returns a Bitmap or null. A 4x2 frame with a white half and a red half tests the
 * colour conversion and the sharing of chroma per 2x2 block. Three bytes placed before the frame
 * test that reading starts at the buffer's position. A frame one byte short must give null.
 */
package com.telvotor.app.wearables

import android.graphics.Color
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YuvToBitmapConverterTest {
  /** A 4x2 I420 frame: left 2x2 block video-range white, right block BT.601 red. */
  private fun whiteRedFrame(): ByteArray {
    // Luma is row-major, and each row holds two white samples and then two red ones, so both rows
    // fall into the same two 2x2 blocks.
    val y = byteArrayOf(235.toByte(), 235.toByte(), 81, 81, 235.toByte(), 235.toByte(), 81, 81)
    // There is one U and one V sample per 2x2 block, left block first; 128 in both leaves the
    // white block without colour.
    val u = byteArrayOf(128.toByte(), 90)
    val v = byteArrayOf(128.toByte(), 240.toByte())
    // Y (8 bytes), then U (2), then V (2): 12 bytes, which is width*height*3/2 for 4x2.
    return y + u + v
  }

  private fun assertColor(expected: Int, actual: Int) {
    // Compares only red, green and blue (shifts 16, 8 and 0), leaving alpha out, and accepts a
    // difference of up to 2 in each channel.
    for (shift in intArrayOf(16, 8, 0)) {
      val e = (expected shr shift) and 0xff
      val a = (actual shr shift) and 0xff
      assertTrue("channel ${shift / 8}: expected $e got $a", kotlin.math.abs(e - a) <= 2)
    }
  }

  @Test
  fun convertsPlanarYuvWithChromaSharedPerTwoByTwoBlock() {
    val buffer = ByteBuffer.wrap(whiteRedFrame())

    val bitmap = YuvToBitmapConverter.convert(buffer, 4, 2)!!

    assertEquals(4, bitmap.width)
    assertEquals(2, bitmap.height)
    for (row in 0..1) {
      assertColor(Color.WHITE, bitmap.getPixel(0, row))
      assertColor(Color.WHITE, bitmap.getPixel(1, row))
      assertColor(Color.RED, bitmap.getPixel(2, row))
      assertColor(Color.RED, bitmap.getPixel(3, row))
    }
    // The frame is read without consuming the buffer.
    assertEquals(0, buffer.position())
  }

  @Test
  fun readsFromTheBufferPosition() {
    val buffer = ByteBuffer.wrap(byteArrayOf(9, 9, 9) + whiteRedFrame())
    buffer.position(3)

    val bitmap = YuvToBitmapConverter.convert(buffer, 4, 2)!!

    assertColor(Color.WHITE, bitmap.getPixel(0, 0))
    assertColor(Color.RED, bitmap.getPixel(3, 1))
  }

  @Test
  fun shortBufferGivesNull() {
    val frame = whiteRedFrame()
    // 11 bytes, one fewer than the 12 a 4x2 frame needs.
    assertNull(YuvToBitmapConverter.convert(ByteBuffer.wrap(frame.copyOf(frame.size - 1)), 4, 2))
  }
}
