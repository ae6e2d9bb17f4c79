package com.meta.wearable.dat.display.internal

import com.meta.wearable.dat.core.types.DatError
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.display.internal.types.DisplayEvent
import com.meta.wearable.dat.display.internal.types.VideoPlaybackEvent
import com.meta.wearable.dat.display.internal.types.VideoStreamAck
import com.meta.wearable.dat.display.types.DisplayError
import com.meta.wearable.dat.display.types.DisplayState
import com.meta.wearable.dat.display.types.VideoCodec
import com.meta.wearable.dat.display.views.ContentScope
import com.meta.wearable.dat.display.views.DisplayComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** Internal display session surface used by the capability implementation. */
internal interface DisplaySession {
  /** Stream of events emitted by the display session. */
  val displayEvents: SharedFlow<DisplayEvent?>

  /** Latest display session state. */
  val state: StateFlow<DisplayState>

  /** Stream of events from an active video playback stream started via [sendVideoStream]. */
  val videoPlaybackEvents: SharedFlow<VideoPlaybackEvent>

  /** Progress updates of the active video stream. */
  val videoStreamProgress: SharedFlow<Long>

  /** Acknowledgements received for the video stream. */
  val videoStreamAcks: SharedFlow<VideoStreamAck>

  /** Display the provided [component] on the active device display. */
  suspend fun displayViewComponent(
      component: DisplayComponent,
      durationMs: Int = 0,
  ): DatResult<Boolean, DisplayError>

  /** Convenience builder that composes the component from a [ContentScope] before displaying. */
  suspend fun displayView(
      durationMs: Int = 0,
      block: ContentScope.() -> Unit,
  ): DatResult<Boolean, DisplayError>

  /** Start playing a video at the provided [url]. */
  suspend fun sendVideoView(url: String): DatResult<Boolean, DatError>

  /** Start streaming the given [videoData] encoded with [codec]. */
  suspend fun sendVideoStream(videoData: ByteArray, codec: VideoCodec): DatResult<Boolean, DatError>

  /** Start streaming video from the given [chunks] encoded with [codec]. */
  suspend fun sendVideoStream(chunks: Flow<ByteArray>, codec: VideoCodec): DatResult<Boolean, DatError>

  /** Releases any resources held by this session. */
  fun close()

  /** Stops the video stream. */
  fun stopVideoStream()

  /** Sends a display request for the given [component]. */
  suspend fun sendDisplayRequest(
      component: DisplayComponent,
      durationMs: Int = 0,
  ): DatResult<Boolean, DisplayError>

  /** Dismiss the currently-displayed component. */
  suspend fun clearDisplay(): DatResult<Boolean, DisplayError>
}
