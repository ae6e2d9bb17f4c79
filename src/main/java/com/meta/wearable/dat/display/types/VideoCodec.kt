package com.meta.wearable.dat.display.types

/**
 * Supported video codecs for playback.
 *
 * Currently only MP4.
 */
public enum class VideoCodec {
  /**
   * This is the only entry, so every codec-typed value is MP4.
   */
  MP4
}
