/*
 * Categories of video playback failure, with UNKNOWN as the fallback.
 */
package com.meta.wearable.dat.display.internal.types

enum class VideoErrorType {
  UNKNOWN,
  URL_INVALID,
  ALREADY_PLAYING,
  PLAYBACK_FAILED,
  INVALID_DIMENSIONS
}
