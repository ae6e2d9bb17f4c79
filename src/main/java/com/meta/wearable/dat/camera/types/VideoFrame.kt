package com.meta.wearable.dat.camera.types

import java.nio.ByteBuffer

/**
 * One video frame of a stream. A decoded frame holds planar YUV 4:2:0 (I420) pixels of [width] x
 * [height]. An encoded frame ([isEncoded]) holds the glasses' encoded bytes, or the codec configuration when
 * [isCodecConfig]; its size is the configured one.
 */
public data class VideoFrame(
    val buffer: ByteBuffer,
    val width: Int,
    val height: Int,
    val presentationTimeUs: Long,
    val isEncoded: Boolean = false,
    val isCodecConfig: Boolean = false,
)
