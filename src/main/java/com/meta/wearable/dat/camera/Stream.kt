package com.meta.wearable.dat.camera

import com.meta.wearable.dat.camera.types.CaptureError
import com.meta.wearable.dat.camera.types.PhotoData
import com.meta.wearable.dat.camera.types.StreamError
import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.camera.types.VideoFrame
import com.meta.wearable.dat.core.types.DatResult
import java.io.Closeable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The camera stream of a device session: video frames from the glasses and photo capture while
 * streaming.
 *
 * Obtain an instance with [addStream] on a started [com.meta.wearable.dat.core.session.DeviceSession].
 * Closing it releases the stream and takes it out of its session.
 */
interface Stream : Closeable {
  /** Current state of the stream. */
  val state: StateFlow<StreamState>

  /** Video frames while the stream is STREAMING. */
  val videoStream: Flow<VideoFrame>

  /** Errors that ended or interrupted the stream. */
  val errorStream: SharedFlow<StreamError>

  /** Starts streaming from the session's device. Fails unless the stream is STOPPED. */
  fun start(): DatResult<Unit, StreamError>

  /** Stops streaming; the stream can be started again. */
  fun stop()

  /** Captures a photo while the stream is STREAMING. */
  suspend fun capturePhoto(): DatResult<PhotoData, CaptureError>
}
