/*
 * Wraps one MediaCodec AAC decoder behind a single lock that guards the codec, its lifecycle
 * flags, the callback and the shared BufferInfo. Calls go createDecoder, then start, then any
 * number of enqueue calls, then stop or release; enqueue before start or after stop is ignored.
 * Stop clears both flags because a stopped MediaCodec must be configured again, so start
 * reconfigures from the same AudioFormat.
 */
package com.meta.wearable.dat.camera.internal.codec

import android.media.MediaCodec
import android.media.MediaFormat
import com.facebook.debug.log.BLog
import com.meta.wearable.dat.camera.internal.codec.types.AudioFormat
import java.nio.ByteBuffer

/**
 * Decodes the glasses' AAC audio to PCM with a [MediaCodec] decoder. [createDecoder] creates and
 * configures it; it decodes between [start] and [stop] and drops audio otherwise. Output is
 * drained after each queued buffer, so decoded audio reaches the callback on the enqueuing thread.
 */
class AudioDecoder(private val audioFormat: AudioFormat) {

  companion object {
    private const val TAG = "DAT:STREAM:AudioDecoder"
    private const val MIME_TYPE_AAC = "audio/mp4a-latm"
    private const val INPUT_TIMEOUT_US = 10_000L
  }

  private val lock = Any()
  /**
   * Null until createDecoder and again after release; every entry point returns early while it is
   * null.
   */
  private var codec: MediaCodec? = null
  private var configured = false
  private var started = false
  private var onDecodedAudioAvailable: ((Int, ByteBuffer, Long) -> Unit)? = null
  /**
   * Reused by every drain, and only touched under lock, so one instance suffices.
   */
  private val bufferInfo = MediaCodec.BufferInfo()

  /** [callback] gets each decoded buffer: its MediaCodec flags, the PCM bytes and the time (µs). */
  fun setOnDecodedAudioAvailable(callback: (Int, ByteBuffer, Long) -> Unit) {
    synchronized(lock) { onDecodedAudioAvailable = callback }
  }

  fun createDecoder() {
    synchronized(lock) {
      if (codec == null) codec = MediaCodec.createDecoderByType(MIME_TYPE_AAC)
      configureLocked()
    }
  }

  fun start() {
    synchronized(lock) {
      val decoder = codec ?: return
      if (started) return
      try {
        // Configured is false after stop, so a restart configures the codec before starting it.
        if (!configured) configureLocked()
        decoder.start()
        started = true
      } catch (e: IllegalStateException) {
        BLog.e(TAG, "Could not start the audio decoder", e)
      }
    }
  }

  /** Stops decoding; the codec is configured again on the next [start]. */
  fun stop() {
    synchronized(lock) {
      val decoder = codec ?: return
      if (!started) return
      try {
        decoder.stop()
      } catch (e: IllegalStateException) {
        BLog.w(TAG, "Audio decoder stop failed", e)
      }
      // Cleared even when stop threw, so the next start reconfigures rather than resuming.
      started = false
      configured = false
    }
  }

  /** Queues codec configuration ([isCodec]) or one AAC frame. */
  fun enqueue(isCodec: Boolean, buffer: ByteBuffer, presentationTimeUs: Long = 0L) {
    synchronized(lock) {
      val decoder = codec
      if (!started || decoder == null) return
      try {
        // Waits at most 10 ms for a free input buffer; on timeout the frame is dropped but output
        // is still drained, which can free inputs for the next call.
        val index = decoder.dequeueInputBuffer(INPUT_TIMEOUT_US)
        if (index >= 0) {
          val input = decoder.getInputBuffer(index)
          // Reading through a duplicate leaves the caller's buffer position and limit untouched.
          val data = buffer.duplicate()
          val size = data.remaining()
          if (input == null || input.capacity() < size) {
            BLog.w(TAG, "Audio data of $size bytes does not fit the decoder input, dropped")
            // The dequeued index must go back to the codec, so it is queued holding zero bytes.
            decoder.queueInputBuffer(index, 0, 0, presentationTimeUs, 0)
          } else {
            input.clear()
            input.put(data)
            val flags = if (isCodec) MediaCodec.BUFFER_FLAG_CODEC_CONFIG else 0
            decoder.queueInputBuffer(index, 0, size, presentationTimeUs, flags)
          }
        } else {
          BLog.w(TAG, "No decoder input buffer free, dropping ${buffer.remaining()} bytes")
        }
        drainOutput(decoder)
      } catch (e: IllegalStateException) {
        BLog.e(TAG, "Audio decoding failed", e)
      }
    }
  }

  /** Stops and releases the codec; the decoder cannot be used afterwards. */
  fun release() {
    synchronized(lock) {
      val decoder = codec ?: return
      // Cleared first, so every later call finds no codec and returns early even if stopping
      // fails.
      codec = null
      try {
        if (started) decoder.stop()
      } catch (e: IllegalStateException) {
        BLog.w(TAG, "Audio decoder stop failed on release", e)
      }
      decoder.release()
      started = false
      configured = false
    }
  }

  // Callers hold lock.
  private fun configureLocked() {
    val decoder = codec ?: return
    val format =
        MediaFormat.createAudioFormat(
            MIME_TYPE_AAC,
            audioFormat.sampleRate.toInt(),
            audioFormat.channelCount,
        )
    format.setInteger(MediaFormat.KEY_AAC_PROFILE, audioFormat.codecProfile.aacProfile)
    format.setInteger(MediaFormat.KEY_BIT_RATE, audioFormat.bitRate.toInt())
    decoder.configure(format, null, null, 0)
    configured = true
  }

  // Callers hold lock.
  private fun drainOutput(decoder: MediaCodec) {
    while (true) {
      val index = decoder.dequeueOutputBuffer(bufferInfo, 0L)
      when {
        // With a zero timeout this means no more output is ready; it is the loop's only exit.
        index == MediaCodec.INFO_TRY_AGAIN_LATER -> return
        // Other negative codes, such as an output format change, need no action here, so the loop
        // polls again.
        index < 0 -> continue
        else -> {
          val isConfig = (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0
          val callback = onDecodedAudioAvailable
          // Codec-config and empty outputs are not passed on but are still released below.
          if (!isConfig && bufferInfo.size > 0 && callback != null) {
            decoder.getOutputBuffer(index)?.let { output ->
              output.position(bufferInfo.offset)
              output.limit(bufferInfo.offset + bufferInfo.size)
              // Copied into a fresh direct buffer because the codec reuses its own once released;
              // offset 0 and size 4096 yield a 4096-byte buffer flipped to position 0.
              val pcm = ByteBuffer.allocateDirect(bufferInfo.size).put(output)
              pcm.flip()
              callback(bufferInfo.flags, pcm, bufferInfo.presentationTimeUs)
            }
          }
          // Every dequeued output index is returned, with rendering off since audio has no
          // surface.
          decoder.releaseOutputBuffer(index, false)
        }
      }
    }
  }
}
