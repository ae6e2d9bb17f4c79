/*
 * Wraps one MediaCodec video decoder behind a lock guarding the codec, lifecycle flags, surface
 * settings, output size and the shared BufferInfo. Calls go ensureCodecsCreated, optionally the
 * surface and rendering setters, then setActive(true), which configures if needed and starts;
 * codec config is enqueued before frames, and setActive(false) or release ends the session.
 * Surface and rendering choices are read only by configure, so a change applies after the next
 * deactivate and activate. The volatile active flag lets enqueue drop data without taking the
 * lock.
 */
package com.meta.wearable.dat.camera.internal.codec

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.view.Surface
import com.facebook.debug.log.BLog
import com.meta.wearable.dat.camera.internal.codec.types.VideoFormat
import java.nio.ByteBuffer

/**
 * Decodes the glasses' encoded video with a [MediaCodec] decoder for the format's codec. The codec
 * is created by [ensureCodecsCreated], configured by [configure] and runs while active: encoded
 * data is dropped while inactive, and deactivating stops the codec, so a later activation
 * configures it again.
 *
 * Each enqueued buffer is queued as one input and the decoder's output is drained right after, so
 * decoded frames are handed to the callback on the thread that enqueues. A decoded frame is a copy
 * of the output buffer (YUV 4:2:0) with the output size; with a preview surface set and rendering
 * on, the output is also rendered to it.
 */
class VideoDecoder(private val videoFormat: VideoFormat) {

  companion object {
    private const val TAG = "DAT:STREAM:VideoDecoder"
    private const val INPUT_TIMEOUT_US = 10_000L
  }

  private val lock = Any()
  private var codec: MediaCodec? = null
  private var configured = false
  private var started = false
  /**
   * Written under lock but also read without it in queue, hence volatile.
   */
  @Volatile private var active = false
  private var renderToSurface = false
  private var previewSurface: Surface? = null
  private var onDecodedVideoAvailable: ((ByteBuffer, Int, Int, Long) -> Unit)? = null
  /**
   * Starts at the requested size; configure resets it and output format changes replace it.
   */
  private var outputWidth = videoFormat.width
  private var outputHeight = videoFormat.height
  private val bufferInfo = MediaCodec.BufferInfo()

  /** Whether decoded output is rendered to the preview surface; read when configuring. */
  fun setRenderToSurface(enabled: Boolean) {
    synchronized(lock) { renderToSurface = enabled }
  }

  fun setPreviewSurface(surface: Surface?) {
    synchronized(lock) { previewSurface = surface }
  }

  /** [callback] gets each decoded frame: pixels, width, height and presentation time (µs). */
  fun setOnDecodedVideoAvailable(callback: (ByteBuffer, Int, Int, Long) -> Unit) {
    synchronized(lock) { onDecodedVideoAvailable = callback }
  }

  fun ensureCodecsCreated() {
    synchronized(lock) {
      if (codec == null) {
        codec = MediaCodec.createDecoderByType(videoFormat.codec.mimeType)
      }
    }
  }

  fun configure() {
    synchronized(lock) {
      val decoder = codec ?: return
      val format =
          MediaFormat.createVideoFormat(videoFormat.codec.mimeType, videoFormat.width, videoFormat.height)
      format.setInteger(MediaFormat.KEY_FRAME_RATE, videoFormat.frameRate)
      format.setInteger(
          MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar)
      // The surface is handed to the codec only when rendering is on and one is set.
      decoder.configure(format, if (renderToSurface) previewSurface else null, null, 0)
      // Reset so a size reported during an earlier session does not carry over.
      outputWidth = videoFormat.width
      outputHeight = videoFormat.height
      configured = true
    }
  }

  fun setActive(isActive: Boolean) {
    synchronized(lock) {
      // Recorded before the codec check, so queue drops data even when no codec exists.
      active = isActive
      val decoder = codec ?: return
      try {
        if (isActive && !started) {
          // A stopped MediaCodec must be configured anew; configure takes the same lock again,
          // which JVM monitors allow.
          if (!configured) configure()
          decoder.start()
          started = true
        } else if (!isActive && started) {
          decoder.stop()
          started = false
          configured = false
        }
      } catch (e: IllegalStateException) {
        BLog.e(TAG, "Could not ${if (isActive) "start" else "stop"} the video decoder", e)
      }
    }
  }

  /** Queues codec configuration data (parameter sets). */
  fun enqueue(buffer: ByteBuffer) {
    // Flagged as codec config with time 0, so the decoder takes it as setup data rather than a
    // frame.
    queue(buffer, 0L, MediaCodec.BUFFER_FLAG_CODEC_CONFIG)
  }

  /** Queues one encoded frame. */
  fun enqueue(buffer: ByteBuffer, presentationTimeUs: Long) {
    queue(buffer, presentationTimeUs, 0)
  }

  /** Stops and releases the codec; the decoder cannot be used afterwards. */
  fun release() {
    synchronized(lock) {
      active = false
      val decoder = codec ?: return
      codec = null
      try {
        if (started) decoder.stop()
      } catch (e: IllegalStateException) {
        BLog.w(TAG, "Video decoder stop failed on release", e)
      }
      decoder.release()
      started = false
      configured = false
    }
  }

  private fun queue(buffer: ByteBuffer, presentationTimeUs: Long, flags: Int) {
    // Cheap check without the lock; rechecked under it because setActive may change the flag in
    // between.
    if (!active) return
    synchronized(lock) {
      val decoder = codec
      if (!active || !started || decoder == null) return
      try {
        // Waits at most 10 ms; on timeout the data is dropped but output is still drained, freeing
        // inputs for later calls.
        val index = decoder.dequeueInputBuffer(INPUT_TIMEOUT_US)
        if (index < 0) {
          BLog.w(TAG, "No decoder input buffer free, dropping ${buffer.remaining()} bytes")
        } else {
          val input = decoder.getInputBuffer(index)
          // A duplicate is read so the caller's buffer position stays unchanged.
          val data = buffer.duplicate()
          val size = data.remaining()
          if (input == null || input.capacity() < size) {
            // The buffer goes back to the codec empty; the data does not fit.
            BLog.w(TAG, "Encoded data of $size bytes does not fit the decoder input, dropped")
            decoder.queueInputBuffer(index, 0, 0, presentationTimeUs, 0)
          } else {
            input.clear()
            input.put(data)
            decoder.queueInputBuffer(index, 0, size, presentationTimeUs, flags)
          }
        }
        // Decoded frames are only pulled here, so a stream that stops enqueuing also stops
        // producing callbacks.
        drainOutput(decoder)
      } catch (e: IllegalStateException) {
        BLog.e(TAG, "Video decoding failed", e)
      }
    }
  }

  // Callers hold lock.
  private fun drainOutput(decoder: MediaCodec) {
    while (true) {
      val index = decoder.dequeueOutputBuffer(bufferInfo, 0L)
      when {
        // A format change updates the size reported with later frames, then the loop polls again.
        index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> updateOutputSize(decoder.outputFormat)
        // With a zero timeout this means no more output is ready; it is the loop's only exit.
        index == MediaCodec.INFO_TRY_AGAIN_LATER -> return
        index < 0 -> continue
        else -> {
          val isConfig = (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0
          val callback = onDecodedVideoAvailable
          // Codec-config or empty outputs, or a missing callback, skip the copy, but the buffer is
          // still released.
          if (!isConfig && bufferInfo.size > 0 && callback != null) {
            decoder.getOutputBuffer(index)?.let { output ->
              output.position(bufferInfo.offset)
              output.limit(bufferInfo.offset + bufferInfo.size)
              // The codec reuses its buffer once released, so the frame is copied out.
              val frame = ByteBuffer.allocateDirect(bufferInfo.size).put(output)
              frame.flip()
              callback(frame, outputWidth, outputHeight, bufferInfo.presentationTimeUs)
            }
          }
          // Rendering is requested only with rendering on and a surface set; every dequeued index
          // is returned either way.
          decoder.releaseOutputBuffer(index, renderToSurface && previewSurface != null)
        }
      }
    }
  }

  // The visible size is the crop rectangle when the decoder reports one.
  private fun updateOutputSize(format: MediaFormat) {
    // Crop bounds are inclusive, hence the +1: crop-left 0 and crop-right 1279 give a width of
    // 1280; without crop keys the plain width is used, and without that the previous value is
    // kept.
    val width =
        if (format.containsKey("crop-left") && format.containsKey("crop-right")) {
          format.getInteger("crop-right") - format.getInteger("crop-left") + 1
        } else if (format.containsKey(MediaFormat.KEY_WIDTH)) {
          format.getInteger(MediaFormat.KEY_WIDTH)
        } else {
          outputWidth
        }
    val height =
        if (format.containsKey("crop-top") && format.containsKey("crop-bottom")) {
          format.getInteger("crop-bottom") - format.getInteger("crop-top") + 1
        } else if (format.containsKey(MediaFormat.KEY_HEIGHT)) {
          format.getInteger(MediaFormat.KEY_HEIGHT)
        } else {
          outputHeight
        }
    outputWidth = width
    outputHeight = height
    BLog.d(TAG, "Decoder output format: ${outputWidth}x$outputHeight")
  }
}
