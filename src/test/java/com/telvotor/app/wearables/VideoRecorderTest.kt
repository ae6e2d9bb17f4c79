/*
 * Runs VideoRecorder through start, encodeFrame and stop against a fake AVC encoder registered
 * with Robolectric's ShadowMediaCodec. The encoder's output is only a few bytes per frame, so a
 * test can compare the written file byte for byte. The tests expect three things: frames are
 * written to an .mp4 in the cache dir's wearable-evidence folder, frames whose size differs from
 * the first frame are dropped, and stop gives null when no frame was encoded.
 */
package com.telvotor.app.wearables

import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaFormat
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaCodec

@RunWith(RobolectricTestRunner::class)
class VideoRecorderTest {
  private val dir = RuntimeEnvironment.getApplication().cacheDir

  /** The shadow encoder keeps each frame's first 4 input bytes: the top-left Y samples. */
  @Before
  fun fakeAvcEncoder() {
    // Runs before each test so that VideoRecorder finds an AVC encoder under Robolectric; the two
    // 1024 values are the codec's input and output buffer sizes.
    ShadowMediaCodec.addEncoder(
      MediaFormat.MIMETYPE_VIDEO_AVC,
      ShadowMediaCodec.CodecConfig(1024, 1024) { input, output ->
        val bytes = ByteArray(minOf(4, input.remaining()))
        input.get(bytes)
        output.put(bytes)
      },
    )
  }

  private fun frame(color: Int, width: Int = 16, height: Int = 8): Bitmap =
    Bitmap.createBitmap(IntArray(width * height) { color }, width, height, Bitmap.Config.ARGB_8888)

  @Test
  fun framesAreEncodedIntoAnMp4UntilStop() {
    val recorder = VideoRecorder(dir)
    recorder.start()
    assertTrue(recorder.isRecording)

    recorder.encodeFrame(frame(Color.WHITE), 16, 8)
    recorder.encodeFrame(frame(Color.BLACK), 16, 8)
    val path = recorder.stop()!!

    assertFalse(recorder.isRecording)
    assertTrue(path.endsWith(".mp4"))
    assertEquals(File(dir, "wearable-evidence").absolutePath, File(path).parent)
    // The encoder was fed NV12, luma first: video-range white is 235, black 16.
    val white = 235.toByte()
    // The file should hold exactly the encoded chunks in frame order: four 235s from the white
    // frame, then four 16s from the black one.
    assertArrayEquals(byteArrayOf(white, white, white, white, 16, 16, 16, 16), File(path).readBytes())
  }

  @Test
  fun framesOfAnotherSizeThanTheFirstAreSkipped() {
    val recorder = VideoRecorder(dir)
    recorder.start()

    recorder.encodeFrame(frame(Color.BLACK), 16, 8)
    // This 8x8 frame comes after a 16x8 first frame, so only the black frame's four luma bytes
    // should reach the file.
    recorder.encodeFrame(frame(Color.WHITE, 8, 8), 8, 8)
    val path = recorder.stop()!!

    assertArrayEquals(byteArrayOf(16, 16, 16, 16), File(path).readBytes())
  }

  @Test
  fun stopWithoutFramesGivesNull() {
    val recorder = VideoRecorder(dir)
    recorder.start()

    assertNull(recorder.stop())
    assertFalse(recorder.isRecording)
    // A second stop, with nothing recording, should also give null.
    assertNull(recorder.stop())
  }
}
