/*
 * Serves as the base for adapters that turn the media session's callbacks into calls on the SDK's
 * listeners. It holds the stream's shared StreamingStateData and a coroutine scope, both given by
 * the subclass's constructor. cloneByteBuffer lets a subclass keep bytes past the callback that
 * passed them.
 */
package com.meta.wearable.dat.camera.internal.listeners.media

import com.facebook.wearable.mediastream.sessionx.data.models.FrameData
import com.facebook.wearable.mediastream.sessionx.session.intf.MediaListener
import com.meta.wearable.dat.camera.internal.StreamingStateData
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope

/**
 * A media listener for the session's media: codec configuration and frames of video and audio,
 * and captured photos. Every kind is ignored here; each adapter overrides the kinds it routes,
 * reading the stream's settings from stateData and calling its listener on scope.
 */
abstract class BaseMediaListenerAdapter(
    protected val stateData: StreamingStateData,
    protected val scope: CoroutineScope,
) : MediaListener {
  /**
   * These hooks do nothing by default, so an adapter overrides only the media kinds it routes.
   */
  open fun onVideoCodec(buffer: ByteBuffer) {}

  open fun onVideoFrame(frameData: FrameData) {}

  open fun onAudioCodec(buffer: ByteBuffer) {}

  open fun onAudioFrame(frameData: FrameData) {}

  open fun onPhoto(buffer: ByteBuffer) {}

  // Copies the remaining bytes while leaving the original's position unchanged.
  protected fun cloneByteBuffer(original: ByteBuffer): ByteBuffer {
    // Keeps the original's direct or heap kind and its byte order.
    val clone =
        if (original.isDirect) ByteBuffer.allocateDirect(original.remaining())
        else ByteBuffer.allocate(original.remaining())
    clone.order(original.order())
    val savedPos = original.position()
    // put reads from the original's position to its limit and advances it; for position 10 and
    // limit 110, 100 bytes are copied and the original ends at 110.
    clone.put(original)
    // Restoring the saved position lets the caller read the same bytes again; without it, the
    // original would look consumed.
    original.position(savedPos)
    // The put leaves position at the end. For 100 copied bytes, flip sets position 0 and limit
    // 100 so the clone reads from the start.
    clone.flip()
    return clone
  }
}
