package com.meta.wearable.dat.display.internal.types

/**
 * Acknowledgment message for video stream data.
 */
data class VideoStreamAck(
    /** Current status of the video stream. */
    val status: VideoStreamAckStatus,

    /** Number of bytes received by the device. */
    val bytesReceived: Long,

    /**
     * Error message providing additional context when status is [VideoStreamAckStatus.ERROR].
     */
    val errorMessage: String,
)
