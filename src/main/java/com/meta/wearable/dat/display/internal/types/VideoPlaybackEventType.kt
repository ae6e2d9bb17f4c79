package com.meta.wearable.dat.display.internal.types

/**
 * Represents the current state or event emitted during video playback.
 *
 * These events provide information about the playback status, including starting, ending,
 * stopping, or encountering an error.
 */
enum class VideoPlaybackEventType {
  /** Placeholder value for unknown or unsupported event types. */
  UNKNOWN,

  /** Indicates that video playback has started. */
  STARTED,

  /** Indicates that the video has finished playing. */
  ENDED,

  /** Indicates that playback was manually stopped. */
  STOPPED,

  /** Indicates that an error occurred during playback. */
  ERROR
}
