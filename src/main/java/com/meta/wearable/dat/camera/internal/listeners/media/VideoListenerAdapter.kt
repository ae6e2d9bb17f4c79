/*
 * Routes video from a streaming session to a video event listener. Configuration and frames are
 * enqueued on the shared state's video decoder when decoded output or a surface is wanted. When
 * encoded forwarding is on, they are also copied and posted to the listener in separate coroutines
 * on the scope.
 */
package com.meta.wearable.dat.camera.internal.listeners.media

import com.facebook.wearable.mediastream.sessionx.data.models.FrameData
import com.meta.wearable.dat.camera.internal.StreamingStateData
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATVideoEventListener
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class VideoListenerAdapter(
    private val listener: MetaWearablesDATVideoEventListener,
    stateData: StreamingStateData,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob()),
) : BaseMediaListenerAdapter(stateData, scope) {

    fun decodedVideoFrameReceived(
        buffer: ByteBuffer,
        width: Int,
        height: Int,
        presentationTimeUs: Long,
    ) {
        // The buffer is passed through without copying.
        scope.launch {
            listener.decodedVideoFrameReceived(buffer, width, height, presentationTimeUs)
        }
    }

    override fun onVideoCodec(buffer: ByteBuffer) {
        // The decoder is also fed when only a surface is set, so rendering to the surface works
        // even with decoded forwarding off.
        if (stateData.decodedVideoForwarding || stateData.surface != null) {
            stateData.videoDecoder?.enqueue(buffer)
        }
        if (stateData.encodedVideoForwarding) {
            // The copy is made before launch because the coroutine may run after the session has
            // reused its buffer.
            val clonedData = cloneByteBuffer(buffer)
            scope.launch {
                // Configuration has no timestamp, so 0L is sent.
                listener.encodedVideoFrameReceived(true, clonedData, 0L)
            }
        }
    }

    override fun onVideoFrame(frameData: FrameData) {
        if (stateData.decodedVideoForwarding || stateData.surface != null) {
            stateData.videoDecoder?.enqueue(frameData.buffer, frameData.presentationTimeUs)
        }
        if (stateData.encodedVideoForwarding) {
            val clonedData = cloneByteBuffer(frameData.buffer)
            // The timestamp is read now, not inside the coroutine, so it matches the copied bytes.
            val pts = frameData.presentationTimeUs
            scope.launch {
                listener.encodedVideoFrameReceived(
                    false,
                    clonedData,
                    pts,
                )
            }
        }
    }
}
