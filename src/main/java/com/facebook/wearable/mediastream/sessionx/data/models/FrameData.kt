package com.facebook.wearable.mediastream.sessionx.data.models

import java.nio.ByteBuffer

/**
 * One encoded media frame from the session and its presentation time in microseconds.
 */
class FrameData(
    val buffer: ByteBuffer,
    val presentationTimeUs: Long,
)
