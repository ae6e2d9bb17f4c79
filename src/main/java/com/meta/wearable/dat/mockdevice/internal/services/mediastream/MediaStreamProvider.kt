/*
 * Loads a whole video track into memory so it can be replayed. provideVideoFrameData opens the
 * file with MediaExtractor and picks the first track whose MIME type starts with video/. It copies
 * every sample into its own direct buffer with a key-frame flag, and packs the format's
 * codec-specific buffers into one config frame through readConfigFrame. Any exception gives null,
 * and the extractor is released on every path.
 */
package com.meta.wearable.dat.mockdevice.internal.services.mediastream

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import com.facebook.debug.log.BLog
import java.nio.ByteBuffer

/**
 * Reads the first video track of a video file through [MediaExtractor]: its codec config frame
 * and every encoded sample, for the mock glasses to stream as their camera feed.
 */
internal class MediaStreamProvider {

  /** One encoded sample of the track. */
  class VideoSample(val buffer: ByteBuffer, val isKeyFrame: Boolean)

  /**
   * A video track read into memory. [configFrame] holds the codec-specific data (csd-0, csd-1, …
   * joined), [frameRate] the track's rate or [DEFAULT_FRAME_RATE] when the file names none.
   */
  class MediaStreamData(
      val mimeType: String,
      val width: Int,
      val height: Int,
      val frameRate: Int,
      val configFrame: ByteBuffer,
      val frames: List<VideoSample>,
  )

  /** Returns the file's video track, or null when it cannot be read or holds no video track. */
  fun provideVideoFrameData(context: Context, uri: Uri): MediaStreamData? {
    val extractor = MediaExtractor()
    return try {
      extractor.setDataSource(context, uri, null)
      val trackIndex =
          (0 until extractor.trackCount).firstOrNull {
            // A track with no MIME key counts as not video, because the safe call yields null and
            // null == true is false.
            extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("video/") ==
                true
          }
      if (trackIndex == null) {
        BLog.e(TAG, "No video track in $uri")
        return null
      }
      val format = extractor.getTrackFormat(trackIndex)
      extractor.selectTrack(trackIndex)

      // The scratch buffer must fit the largest sample. The format's max input size is used when
      // present, otherwise 1 MiB.
      val maxSampleSize =
          if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
            format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
          } else {
            DEFAULT_MAX_SAMPLE_SIZE
          }
      val sampleBuffer = ByteBuffer.allocate(maxSampleSize)
      val frames = mutableListOf<VideoSample>()
      while (true) {
        sampleBuffer.clear()
        val size = extractor.readSampleData(sampleBuffer, 0)
        // readSampleData returns a negative size once past the last sample.
        if (size < 0) break
        // The sample is copied from the start of the backing array, so it does not matter where
        // the extractor left the buffer's position.
        val sample = ByteBuffer.allocateDirect(size).put(sampleBuffer.array(), 0, size)
        sample.flip()
        // A track starts with a sync sample, so the first one is a key frame whatever its flags.
        val isKeyFrame =
            frames.isEmpty() || (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC) != 0
        frames.add(VideoSample(sample, isKeyFrame))
        if (!extractor.advance()) break
      }

      // Non-null here, because the track was chosen by its video MIME type.
      val mimeType = format.getString(MediaFormat.KEY_MIME)!!
      BLog.d(TAG, "Read ${frames.size} $mimeType samples from $uri")
      MediaStreamData(
          mimeType = mimeType,
          width = format.getInteger(MediaFormat.KEY_WIDTH),
          height = format.getInteger(MediaFormat.KEY_HEIGHT),
          frameRate = format.getNumber(MediaFormat.KEY_FRAME_RATE)?.toInt() ?: DEFAULT_FRAME_RATE,
          configFrame = readConfigFrame(format),
          frames = frames,
      )
    } catch (e: Exception) {
      BLog.e(TAG, "Failed to read video from $uri", e)
      null
    } finally {
      // Runs after every return too, including the early null for a file with no video track.
      extractor.release()
    }
  }

  /** Joins the format's codec-specific data buffers (csd-0, csd-1, …) into one frame. */
  private fun readConfigFrame(format: MediaFormat): ByteBuffer {
    val parts = mutableListOf<ByteBuffer>()
    var index = 0
    // Stops at the first missing index, so a gap in the csd numbering ends the scan.
    while (format.containsKey("csd-$index")) {
      // duplicate lets put consume the copy's position, leaving the format's own buffer untouched.
      format.getByteBuffer("csd-$index")?.let { parts.add(it.duplicate()) }
      index++
    }
    // Sized to the remaining bytes of all parts; with no csd entries the result is an empty
    // buffer.
    val configFrame = ByteBuffer.allocateDirect(parts.sumOf { it.remaining() })
    parts.forEach { configFrame.put(it) }
    configFrame.flip()
    return configFrame
  }

  companion object {
    private const val TAG = "MockMediaStreamProvider"
    const val DEFAULT_FRAME_RATE = 30
    private const val DEFAULT_MAX_SAMPLE_SIZE = 1024 * 1024
  }
}
