/*
 * Describes a stream's audio request in one value, with a companion that builds the default
 * request.
 */
package com.meta.wearable.dat.camera.internal.codec.types

/**
 * The audio a stream asks for and decodes: AAC of [codecProfile] at [sampleRate] Hz and [bitRate]
 * bps with [channelCount] channels, captured with profile [audioCaptureProfile].
 */
data class AudioFormat(
    val codecProfile: AudioCodecProfile,
    val sampleRate: Long,
    val channelCount: Int,
    val bitRate: Long,
    val audioCaptureProfile: Int,
) {
  /**
   * Each call builds a new instance; as a data class, equality compares all five fields, so it
   * equals any format with the same values.
   */
  companion object {
    /** AAC-LC, 48 kHz stereo at 96 kbps, default capture profile. */
    fun getDefaultFormat(): AudioFormat =
        AudioFormat(
            codecProfile = AudioCodecProfile.AAC_LC,
            sampleRate = 48_000L,
            channelCount = 2,
            bitRate = 96_000L,
            audioCaptureProfile = 0,
        )
  }
}
