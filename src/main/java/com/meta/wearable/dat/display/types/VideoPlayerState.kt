package com.meta.wearable.dat.display.types

/** Playback state of a [VideoPlayer]. */
public enum class VideoPlayerState {
  /** Not playing. */
  IDLE,
  /** Start command sent. */
  STARTING,
  /** Actively playing. */
  PLAYING,
  /** Playback is paused. */
  PAUSE,
  /** Playback has completed. */
  ENDED,
}
