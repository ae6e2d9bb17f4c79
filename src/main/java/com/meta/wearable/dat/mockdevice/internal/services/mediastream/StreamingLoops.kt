/*
 * Two blocking loops that feed a remote channel through WarpMessageHandler until their coroutine
 * is cancelled. One replays frames already read from a file; the other forwards whatever the
 * camera capture's encoder produces. Both check isActive only between steps, so cancellation takes
 * effect after the current frame wait or dequeue wait. Both block the calling thread while they
 * run.
 */
package com.meta.wearable.dat.mockdevice.internal.services.mediastream

import android.media.MediaCodec
import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.RemoteChannel
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockServiceEventType
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.mockdevice.internal.MockDeviceError
import com.meta.wearable.dat.mockdevice.internal.services.log
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

private const val TAG = "MockStreamingLoops"

/** How long one encoder drain waits for output before looking at cancellation again. */
private const val DEQUEUE_TIMEOUT_US = 10_000L

/**
 * The file feed: sends the config frame, then the file's frames over and over, paced at the
 * file's frame rate, until the coroutine is cancelled. Each frame goes through
 * [MediaStreamingWarpService.compressFrame]; presentation times keep growing across repeats.
 */
internal fun CoroutineScope.runMockMediaStreaming(
    mediaStreamData: MediaStreamProvider.MediaStreamData,
    service: MediaStreamingWarpService,
    channel: RemoteChannel,
    warpTransportHeader: Int,
) {
  val warpHandler = WarpMessageHandler()
  // Paced at the file's own rate, for example 30 fps when MediaStreamProvider fell back to its
  // default.
  val timer = MediaStreamingWarpService.FrameTimer(mediaStreamData.frameRate.toDouble())
  BLog.d(
      TAG,
      "File stream started: ${mediaStreamData.mimeType} ${mediaStreamData.width}x${mediaStreamData.height} " +
          "@ ${mediaStreamData.frameRate}fps, ${mediaStreamData.frames.size} frames",
  )
  // Logged as a successful start before any frame is sent.
  service.log(true, WearablesSDKMockServiceEventType.STREAM_START)
  // duplicate shares the bytes but not the position, so the stored config frame stays readable for
  // a later stream.
  warpHandler.sendVideoConfigFrame(channel, warpTransportHeader, mediaStreamData.configFrame.duplicate())
  var frameIndex = 0
  // The outer loop restarts the file when the inner one finishes, and the inner check lets
  // cancellation stop it mid-pass.
  while (isActive) {
    for (sample in mediaStreamData.frames) {
      if (!isActive) break
      // duplicate keeps each stored sample's position at its start, so the next pass can send it
      // again.
      val frame = service.compressFrame(sample.buffer.duplicate())
      warpHandler.sendVideoFrame(
          channel,
          warpTransportHeader,
          frame,
          sample.isKeyFrame,
          timer.getPresentationTimeUs(frameIndex),
      )
      // frameIndex never resets, so the second pass of a 300-frame file starts at index 300.
      frameIndex++
      timer.waitForNextFrame()
    }
  }
  BLog.d(TAG, "File stream ended after $frameIndex frames")
}

/**
 * The camera feed: drains the camera capture's encoder until the coroutine is cancelled or the
 * encoder is released, sending its config buffer as the config frame and every other buffer as a
 * frame with the encoder's key flag and presentation time.
 */
internal fun CoroutineScope.runCameraStreaming(
    session: CameraStreamProvider.CameraStreamSession,
    service: MediaStreamingWarpService,
    channel: RemoteChannel,
    warpTransportHeader: Int,
) {
  val warpHandler = WarpMessageHandler()
  val encoder = session.encoder
  val info = MediaCodec.BufferInfo()
  BLog.d(TAG, "Camera stream started: ${session.width}x${session.height}")
  try {
    while (isActive) {
      // Waits at most 10 ms, so when the encoder is idle isActive is rechecked about 100 times a
      // second.
      val index = encoder.dequeueOutputBuffer(info, DEQUEUE_TIMEOUT_US)
      // Negative values are try-again and format or buffer changes: nothing to send.
      if (index < 0) continue
      val output = encoder.getOutputBuffer(index)
      // Empty buffers, such as a bare end-of-stream, are not sent but are still released below.
      if (output != null && info.size > 0) {
        // Position and limit frame exactly the valid bytes before they are copied into a fresh
        // buffer that the sender owns.
        output.position(info.offset)
        output.limit(info.offset + info.size)
        val data = ByteBuffer.allocateDirect(info.size).put(output)
        data.flip()
        // Config buffers carry the codec parameters and go out as a config frame instead of a
        // picture.
        if ((info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
          warpHandler.sendVideoConfigFrame(channel, warpTransportHeader, data)
        } else {
          warpHandler.sendVideoFrame(
              channel,
              warpTransportHeader,
              data,
              (info.flags and MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0,
              info.presentationTimeUs,
          )
        }
      }
      // Every dequeued index goes back to the codec, whether sent or not, or the encoder would run
      // out of output buffers.
      encoder.releaseOutputBuffer(index, false)
      // End of stream ends the loop, after the last buffer has been released.
      if ((info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) break
    }
  } catch (e: IllegalStateException) {
    // stopCapture releases the encoder while this loop may still be draining it.
    if (isActive) {
      // Only a failure while the loop is still active is logged and reported; one after
      // cancellation is the expected teardown.
      BLog.e(TAG, "Camera encoder failed", e)
      service.log(
          false,
          WearablesSDKMockServiceEventType.STREAM_START,
          DatErrorAnalytics.fromDatError(MockDeviceError.MOCK_STREAM_START_FAILURE)
              .withInternalError(e.message),
          "Camera encoder failed: ${e.message}",
      )
    }
  }
  BLog.d(TAG, "Camera stream ended")
}
