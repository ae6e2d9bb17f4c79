/*
 * Sets up test inputs through Robolectric. h264Track registers a track format and its sample bytes
 * with the extractor shadow under a URI. capturedImage writes a real JPEG file to the cache folder
 * and returns its file URI.
 */
package com.meta.wearable.dat.camera

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaFormat
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource

/** The camera feed and the captured photo that tests and examples hand to the mock glasses. */
internal object MockFeed {
  /**
   * Gives the extractor shadow [samples] at [uri] as an H.264 track of [width]x[height] at 24 fps,
   * [sampleSize] bytes a sample, and returns [uri].
   */
  fun h264Track(uri: Uri, width: Int, height: Int, sampleSize: Int, samples: ByteArray): Uri {
    val format =
        MediaFormat.createVideoFormat("video/avc", width, height).apply {
          setInteger(MediaFormat.KEY_FRAME_RATE, 24)
          // The maximum input size equals one sample, so buffers sized from the format fit every
          // sample.
          setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, sampleSize)
          // csd-0 and csd-1 are MediaFormat's keys for codec-specific data, and here they hold
          // fixed short byte strings.
          setByteBuffer("csd-0", ByteBuffer.wrap(byteArrayOf(0, 0, 0, 1, 0x67, 0x42)))
          setByteBuffer("csd-1", ByteBuffer.wrap(byteArrayOf(0, 0, 0, 1, 0x68, 0xce.toByte())))
        }
    // The shadow finds the track by this data source, so code under test must open the same URI
    // string to get these samples.
    ShadowMediaExtractor.addTrack(DataSource.toDataSource(uri.toString()), format, samples)
    return uri
  }

  /** A black JPEG of [width]x[height] in [context]'s cache folder. */
  fun capturedImage(context: Context, width: Int, height: Int): Uri {
    // The name is fixed, so each call overwrites the previous image.
    val file = File(context.cacheDir, "captured.jpg")
    file.outputStream().use {
      // A new ARGB_8888 bitmap has all pixels zero, and JPEG drops alpha, so the file is a black
      // image at quality 90.
      Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }
    return Uri.fromFile(file)
  }
}
