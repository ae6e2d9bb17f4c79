package com.meta.wearable.dat.camera.types

/**
 * What a stream asks the glasses for. [frameRate] is clamped to the supported rates, rounding down
 * between two of them. With [compressVideo] the stream delivers the encoded frames instead of
 * decoded ones. Audio is streamed only when [audioCodec] is set.
 */
public data class StreamConfiguration(
    val videoQuality: VideoQuality,
    val frameRate: Int,
    val compressVideo: Boolean = false,
    val audioCodec: AudioCodec? = null,
    val audioCaptureProfile: AudioCaptureProfile = AudioCaptureProfile.DEFAULT,
)
