package com.meta.wearable.dat.camera.types

import java.nio.ByteBuffer

/** One frame of decoded stream audio and its presentation time in microseconds. */
public data class AudioFrame(
    val buffer: ByteBuffer,
    val presentationTimeUs: Long,
)
