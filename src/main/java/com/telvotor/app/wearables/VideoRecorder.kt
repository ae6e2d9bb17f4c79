/*
 * A recording runs start, then any number of encodeFrame calls, then stop. start only resets
 * per-recording state. The first encodeFrame calls setUp, which fixes the size, creates and starts
 * the encoder, names the file and starts the clock. Each encodeFrame feeds one NV12 frame and then
 * drains without waiting, and drain creates the muxer when the encoder's format arrives. stop
 * queues the end of stream, drains with waiting, releases both objects and keeps the file only if
 * a sample went in.
 */
package com.telvotor.app.wearables

import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.util.Log
import java.io.File

/**
 * Evidence recorder: encodes the stream's frames to H.264 with MediaCodec and writes them to an
 * .mp4 in [dir]/wearable-evidence with MediaMuxer. The encoder is set up on the first frame after
 * [start], at that frame's size; the muxer once the encoder reports its output format. All calls
 * come from one thread (the bridge's main thread).
 */
class VideoRecorder(private val dir: File) {
  companion object {
    private const val TAG = "SafeCo:VideoRecorder"
    private const val MIME = MediaFormat.MIMETYPE_VIDEO_AVC
    /** The bridge hands on about 12 frames a second while recording. */
    private const val FRAME_RATE = 12
    private const val I_FRAME_INTERVAL_S = 1
    private const val TIMEOUT_US = 10_000L
    /** Dequeue attempts that find nothing, while waiting for the end of stream, before giving up. */
    private const val MAX_IDLE_AT_END = 50
  }

  /**
   * Volatile, so other threads can read whether a recording is under way.
   */
  @Volatile var isRecording = false
    private set

  private var file: File? = null
  private var codec: MediaCodec? = null
  private var muxer: MediaMuxer? = null
  /**
   * Stays -1 until drain adds the track. Samples are only written, and the muxer only stopped,
   * once it is 0 or more.
   */
  private var track = -1
  private var samplesWritten = 0
  private var width = 0
  private var height = 0
  /**
   * Set in setUp. Presentation times count from it, so the first frame's time is close to 0.
   */
  private var firstFrameNs = 0L
  /**
   * Kept so the end-of-stream buffer in stop carries the last frame's time.
   */
  private var lastPtsUs = 0L
  private val info = MediaCodec.BufferInfo()

  /** Begins a recording; the encoder waits for the first frame. */
  fun start() {
    // width, height and firstFrameNs are not reset here, since setUp sets them anew on the first
    // frame.
    file = null
    codec = null
    muxer = null
    track = -1
    samplesWritten = 0
    isRecording = true
  }

  /**
   * Encodes one frame, timed by when it arrives. Frames of another size than the first one are
   * skipped, since the encoder is set up for that size.
   */
  fun encodeFrame(bitmap: Bitmap, width: Int, height: Int) {
    if (!isRecording) return
    // On the first frame after start, codec is null, so setUp runs with this frame's size and the
    // size check below passes.
    val c = codec ?: setUp(width, height)
    // After a 640x480 first frame, a 320x240 frame returns here and is not encoded.
    if (width != this.width || height != this.height) return
    val index = c.dequeueInputBuffer(TIMEOUT_US)
    // When no input buffer frees up within 10 ms, the frame is dropped, but output is still
    // drained below.
    if (index >= 0) {
      val nv12 = toNv12(bitmap, width, height)
      val input = c.getInputBuffer(index)!!
      input.clear()
      input.put(nv12)
      // A frame arriving 250 ms after setUp gets 250,000 microseconds.
      lastPtsUs = (System.nanoTime() - firstFrameNs) / 1000
      c.queueInputBuffer(index, 0, nv12.size, lastPtsUs, 0)
    }
    // Encoded samples reach the file during the recording, not only at stop.
    drain(c, endOfStream = false)
  }

  /**
   * Ends the recording: signals the end of stream, writes what the encoder still holds and closes
   * the file. Returns the file's path, or null (and no file) when no frame was written.
   */
  fun stop(): String? {
    if (!isRecording) return null
    isRecording = false
    codec?.let { c ->
      val index = c.dequeueInputBuffer(TIMEOUT_US)
      // If no input buffer comes free, no end-of-stream flag is queued, and drain returns through
      // its idle limit.
      if (index >= 0) c.queueInputBuffer(index, 0, 0, lastPtsUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
      drain(c, endOfStream = true)
      c.stop()
      c.release()
    }
    muxer?.let { m ->
      if (track >= 0) m.stop()
      m.release()
    }
    codec = null
    muxer = null
    // No file means no frame ever set up the encoder, so nothing reached the disk.
    val f = file ?: return null
    // A file with no samples is removed, and the caller gets null.
    if (samplesWritten == 0) {
      f.delete()
      return null
    }
    Log.i(TAG, "wrote $samplesWritten samples to ${f.absolutePath}")
    return f.absolutePath
  }

  private fun setUp(width: Int, height: Int): MediaCodec {
    this.width = width
    this.height = height
    val format = MediaFormat.createVideoFormat(MIME, width, height).apply {
      // NV12 in the input byte buffer. The flexible format would need Image input, which
      // Robolectric's codec shadow does not give.
      setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar)
      // Four bits per pixel per second: 640x480 gives 1,228,800 bit/s.
      setInteger(MediaFormat.KEY_BIT_RATE, width * height * 4)
      setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE)
      setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL_S)
    }
    val c = MediaCodec.createEncoderByType(MIME)
    c.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
    c.start()
    val evidenceDir = File(dir, "wearable-evidence").apply { mkdirs() }
    // Named by the set-up time in milliseconds. MediaMuxer creates the file later, when the output
    // format arrives.
    file = File(evidenceDir, "rec_${System.currentTimeMillis()}.mp4")
    firstFrameNs = System.nanoTime()
    codec = c
    return c
  }

  /**
   * Takes what the encoder has ready. The muxer starts on the output format (which carries the
   * codec config); codec-config buffers are not written as samples. At the end of stream it waits
   * for the end-of-stream buffer, up to [MAX_IDLE_AT_END] empty tries.
   */
  private fun drain(c: MediaCodec, endOfStream: Boolean) {
    var idle = 0
    while (true) {
      // While recording, the timeout is 0, so the first empty try returns. At the end, each try
      // waits up to 10 ms.
      val index = c.dequeueOutputBuffer(info, if (endOfStream) TIMEOUT_US else 0L)
      when {
        index == MediaCodec.INFO_TRY_AGAIN_LATER -> {
          // idle passes 50 on the 51st empty try, so the end-of-stream wait gives up after about
          // half a second of empty tries.
          if (!endOfStream || ++idle > MAX_IDLE_AT_END) return
        }
        index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
          // file is always set here, since drain only runs on a codec that setUp created.
          val m = MediaMuxer(file!!.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
          track = m.addTrack(c.outputFormat)
          m.start()
          muxer = m
        }
        index >= 0 -> {
          val out = c.getOutputBuffer(index)!!
          val isConfig = info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0
          // Buffers that are empty, or that arrive before the track exists, are released without
          // being written.
          if (info.size > 0 && !isConfig && track >= 0) {
            // Narrowing position and limit to the valid bytes makes writeSampleData take exactly
            // info.size bytes.
            out.position(info.offset)
            out.limit(info.offset + info.size)
            muxer!!.writeSampleData(track, out, info)
            samplesWritten++
          }
          c.releaseOutputBuffer(index, false)
          if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return
        }
      }
    }
  }

  /** The bitmap as NV12 (YUV 4:2:0, Y plane then interleaved U/V), BT.601 video range. */
  private fun toNv12(bitmap: Bitmap, width: Int, height: Int): ByteArray {
    val argb = IntArray(width * height)
    bitmap.getPixels(argb, 0, width, 0, 0, width, height)
    // Rounding up gives odd sizes a chroma sample for the last column and row, so width 5 has 3
    // chroma columns.
    val chromaWidth = (width + 1) / 2
    val chromaHeight = (height + 1) / 2
    val ySize = width * height
    // A 6x4 frame gives 24 luma bytes plus 2*3*2 = 12 chroma bytes, 36 in all.
    val out = ByteArray(ySize + 2 * chromaWidth * chromaHeight)
    for (row in 0 until height) {
      for (col in 0 until width) {
        val p = argb[row * width + col]
        val r = (p shr 16) and 0xff
        val g = (p shr 8) and 0xff
        val b = p and 0xff
        // White gives (220*255 + 128) >> 8 = 219, plus 16 is 235, and black gives 16.
        out[row * width + col] = (((66 * r + 129 * g + 25 * b + 128) shr 8) + 16).toByte()
        // Each 2x2 block takes its chroma from its top-left pixel.
        if (row % 2 == 0 && col % 2 == 0) {
          // Each chroma row holds chromaWidth U/V pairs. In a 6x4 frame the pixel at row 2, column
          // 4 writes U at 24 + 6 + 4 = 34 and V at 35.
          val uv = ySize + (row / 2) * chromaWidth * 2 + (col / 2) * 2
          out[uv] = (((-38 * r - 74 * g + 112 * b + 128) shr 8) + 128).toByte()
          out[uv + 1] = (((112 * r - 94 * g - 18 * b + 128) shr 8) + 128).toByte()
        }
      }
    }
    return out
  }
}
