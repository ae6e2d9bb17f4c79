package com.meta.wearable.dat.display.internal.types

/**
 * Status enum used in [VideoStreamAck] to represent the result of video stream acknowledgment.
 */
enum class VideoStreamAckStatus {
  /** Placeholder value for unknown or unsupported acknowledgment status. */
  UNKNOWN,

  /** Indicates that the device is ready to receive more video stream data. */
  READY,

  /** Indicates that the device buffer is full and cannot accept more data at the moment. */
  BUFFER_FULL,

  /** Indicates that an error occurred while processing the video stream data. */
  ERROR
}
