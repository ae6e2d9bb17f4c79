/*
 * Describes a stream's video request in one value and lists the frame rates the glasses accept.
 */
package com.meta.wearable.dat.camera.internal.codec.types

/** The video a stream asks for and decodes: codec, size, bitrate (bps), frame rate, key-frame interval (s). */
data class VideoFormat(
    val codec: VideoCodec,
    val width: Int,
    val height: Int,
    val bitRate: Int,
    val frameRate: Int,
    val iFrameInterval: Int,
) {
  /**
   * The default's 504x896 size is the one VideoQuality lists as MEDIUM, and its 30 fps is the
   * first entry of SUPPPORTED_FRAME_RATES.
   */
  companion object {
    /** The frame rates the glasses stream at, highest first. */
    val SUPPPORTED_FRAME_RATES: List<Int> = listOf(30, 24, 15, 7, 2)

    /** H.264 at 504x896, 2 Mbps, 30 fps, a key frame every second. */
    fun getDefaultFormat(): VideoFormat =
        VideoFormat(
            codec = VideoCodec.H264,
            width = 504,
            height = 896,
            bitRate = 2_000_000,
            frameRate = 30,
            iFrameInterval = 1,
        )
  }
}
