/*
 * Builds an HEVC MediaCodec encoder that is fed from a Surface rather than byte buffers. It
 * returns the encoder with its input Surface as a VideoEncoderSession, or null if any step fails.
 * The format requests the given bitrate and frame rate, with a key frame every I_FRAME_INTERVAL
 * second.
 */
package com.meta.wearable.dat.mockdevice.internal.services.mediastream

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import com.facebook.debug.log.BLog

/** Default implementation using MediaCodec HEVC encoder (for video streaming). */
class MockDeviceVideoEncoderImpl : MockDeviceVideoEncoder {
  companion object {
    private const val TAG = "MockDeviceVideoEncoderImpl"
    private const val I_FRAME_INTERVAL = 1
  }

  override fun createEncoder(
      width: Int,
      height: Int,
      fps: Int,
      bitrate: Int
  ): VideoEncoderSession? {
    val mimeType = MediaFormat.MIMETYPE_VIDEO_HEVC
    val format = MediaFormat.createVideoFormat(mimeType, width, height)

    format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
    format.setInteger(MediaFormat.KEY_FRAME_RATE, fps)
    format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL)
    // Surface color format is what lets createInputSurface be called after configure.
    format.setInteger(
        MediaFormat.KEY_COLOR_FORMAT,
        MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface,
    )

    // Declared outside the try so that a codec created before configure or createInputSurface
    // throws can still be released in the catch; the codec is not started here.
    var encoder: MediaCodec? = null
    return try {
      encoder = MediaCodec.createEncoderByType(mimeType)
      encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
      val inputSurface = encoder.createInputSurface()
      VideoEncoderSession(encoder, inputSurface)
    } catch (e: Exception) {
      BLog.e(TAG, e, "Failed to create encoder")
      encoder?.release()
      null
    }
  }
}
