/*
 * Drives a VideoPlayer's state and error flows from a display session. play sets the player to
 * STARTING, replaces the one stored collector that maps device playback events onto player state
 * and errors, then validates and dispatches the source in a second coroutine. Both coroutines run
 * in the shared scope through launchWithExceptionHandler. close cancels the stored collector,
 * stops the stream and returns the player to IDLE with no error.
 */
package com.meta.wearable.dat.display.internal

import com.facebook.debug.log.BLog
import com.meta.wearable.dat.display.internal.types.VideoErrorType
import com.meta.wearable.dat.display.internal.types.VideoPlaybackEventType
import com.meta.wearable.dat.display.types.VideoPlayerError
import com.meta.wearable.dat.display.types.VideoPlayerState
import com.meta.wearable.dat.display.types.VideoSource
import com.meta.wearable.dat.display.views.VideoPlayer
import java.net.URI
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Internal implementation of [VideoPlayerDelegate].
 *
 * Listens to [DisplaySessionImpl.videoPlaybackEvents] for device-sent events and maps their errors
 * to [VideoPlayerError] values. Coroutines run in [scope] and outlive the originating call site.
 */
internal class VideoPlayerDelegateImpl(
    private val displaySession: DisplaySessionImpl,
    private val scope: CoroutineScope,
) : VideoPlayerDelegate {

  /**
   * Collector from the latest play call; cancelling it stops that collector from writing to the
   * player.
   */
  private var eventCollectionJob: Job? = null

  override fun play(player: VideoPlayer) {
    player._state.value = VideoPlayerState.STARTING
    player._error.value = null

    // Cancelling first keeps two collectors from both writing state for the same player.
    eventCollectionJob?.cancel()
    eventCollectionJob = launchWithExceptionHandler {
      displaySession.videoPlaybackEvents.collect { event ->
        BLog.d(TAG, "Playback event: ${event.type}")
        when (event.type) {
          VideoPlaybackEventType.STARTED -> player._state.value = VideoPlayerState.PLAYING
          VideoPlaybackEventType.ENDED -> player._state.value = VideoPlayerState.ENDED
          VideoPlaybackEventType.STOPPED -> player._state.value = VideoPlayerState.IDLE
          // An ERROR event sets only the error and leaves the state unchanged.
          VideoPlaybackEventType.ERROR ->
              player._error.value =
                  when (event.errorType) {
                    VideoErrorType.URL_INVALID -> VideoPlayerError.INVALID_URL
                    VideoErrorType.ALREADY_PLAYING -> VideoPlayerError.ALREADY_PLAYING
                    VideoErrorType.PLAYBACK_FAILED -> VideoPlayerError.PLAYBACK_FAILED
                    VideoErrorType.INVALID_DIMENSIONS -> VideoPlayerError.INVALID_DIMENSIONS
                    VideoErrorType.UNKNOWN -> VideoPlayerError.UNEXPECTED_ERROR
                  }
          // UNKNOWN events change nothing.
          VideoPlaybackEventType.UNKNOWN -> Unit
        }
      }
    }

    // This coroutine is not stored, so close does not cancel it.
    launchWithExceptionHandler {
      val source = player.source
      if (source is VideoSource.Url && !source.url.isValidVideoUrl()) {
        player._state.value = VideoPlayerState.IDLE
        player._error.value = VideoPlayerError.INVALID_URL
        return@launchWithExceptionHandler
      }
      val result = dispatchVideoSource(source, displaySession, player.codec)
      if (result.isFailure) {
        player._state.value = VideoPlayerState.IDLE
        // Failures that are not a VideoPlayerError (such as a lost device) are reported as
        // UNEXPECTED_ERROR, so the player never falls back to IDLE silently.
        player._error.value =
            result.errorOrNull() as? VideoPlayerError ?: VideoPlayerError.UNEXPECTED_ERROR
      }
    }
  }

  /**
   * Order: the collector stops first, so stream-stop events cannot change the state set below.
   */
  override fun close(player: VideoPlayer) {
    eventCollectionJob?.cancel()
    eventCollectionJob = null

    displaySession.stopVideoStream()

    player._state.value = VideoPlayerState.IDLE
    player._error.value = null
  }

  private companion object {
    private const val TAG = "DAT:DISPLAY:VideoPlayerDelegate"
  }

  private fun String.isValidVideoUrl(): Boolean {
    if (isBlank()) return false
    // URI throws on malformed input such as spaces; runCatching turns that into false.
    val scheme = runCatching { URI(this).scheme }.getOrNull() ?: return false
    return scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
  }


  /**
   * Launches [block] in [scope] with a [CoroutineExceptionHandler] that logs uncaught exceptions at
   * error level.
   */
  private fun launchWithExceptionHandler(
      context: CoroutineContext = EmptyCoroutineContext,
      block: suspend CoroutineScope.() -> Unit,
  ): Job {
    val handler = CoroutineExceptionHandler { _, throwable ->
      BLog.e(TAG, "Uncaught coroutine exception", throwable)
    }
    // The handler is added to the caller's context, so a handler already in it is replaced.
    return scope.launch(context + handler) { block() }
  }
}
