package com.meta.wearable.dat.display.views

import com.meta.wearable.dat.display.internal.VideoPlayerDelegate
import com.meta.wearable.dat.display.types.VideoCodec
import com.meta.wearable.dat.display.types.VideoPlayerError
import com.meta.wearable.dat.display.types.VideoPlayerState
import com.meta.wearable.dat.display.types.VideoSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A video player for a [source] encoded with [codec]. Playback calls are forwarded to the
 * delegate of the session the player is bound to.
 */
public class VideoPlayer(
    public val source: VideoSource,
    public val codec: VideoCodec,
) {
  /**
   * The delegate is attached by the session that bound this player. Null until the player is
   * bound to a session.
   */
  internal var delegate: VideoPlayerDelegate? = null

  /**
   * Internal so the bound session can publish updates, while callers only get the read-only
   * [state].
   */
  internal val _state = MutableStateFlow(VideoPlayerState.IDLE)

  /** Current video playback state. */
  public val state: StateFlow<VideoPlayerState> = _state.asStateFlow()

  /**
   * Kept apart from [_state], so play() records NOT_BOUND without changing the playback state.
   */
  internal val _error = MutableStateFlow<VideoPlayerError?>(null)

  /** Most recent playback error, or `null` while healthy. */
  public val error: StateFlow<VideoPlayerError?> = _error.asStateFlow()

  /** Starts playback; records [VideoPlayerError.NOT_BOUND] when no session is bound. */
  public fun play() {
    // The local copy means the null check and the call use the same delegate, even if the field is
    // reassigned in between.
    val delegate = delegate
    if (delegate == null) {
      _error.value = VideoPlayerError.NOT_BOUND
      return
    }
    delegate.play(this)
  }

  /** Closes the player through the bound session, if any. */
  public fun close() {
    // When unbound, close does nothing, unlike play(), which records an error.
    val delegate = delegate ?: return
    delegate.close(this)
  }
}
