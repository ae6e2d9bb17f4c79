/*
 * Enumerates video playback failures, each bound to an Android string resource that its delegated
 * DatErrorImpl receives.
 */
package com.meta.wearable.dat.display.types

import com.meta.wearable.dat.core.types.DatError
import com.meta.wearable.dat.core.types.DatErrorImpl
import com.meta.wearable.dat.display.R

/** Errors that can occur during video playback. */
public enum class VideoPlayerError(private val resourceId: Int) :
    DatError by DatErrorImpl(resourceId = resourceId) {
  /**
   * Constants differ only by resource id; declaration order sets each ordinal, so reordering
   * changes ordinal values.
   */
  NOT_BOUND(R.string.dat_error_video_player_not_bound),
  STREAM_REJECTED(R.string.dat_error_video_player_stream_rejected),
  INVALID_URL(R.string.dat_error_video_player_invalid_url),
  ALREADY_PLAYING(R.string.dat_error_video_player_already_playing),
  PLAYBACK_FAILED(R.string.dat_error_video_player_playback_failed),
  INVALID_DIMENSIONS(R.string.dat_error_video_player_invalid_dimensions),
  UNEXPECTED_ERROR(R.string.dat_error_video_player_unexpected_error),
}
