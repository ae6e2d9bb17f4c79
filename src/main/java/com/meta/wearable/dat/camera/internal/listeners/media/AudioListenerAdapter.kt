/*
 * Routes audio from a streaming session to an audio event listener. Codec configuration and frames
 * arrive through the two overrides. Each one is enqueued on the shared state's decoder when
 * decoded forwarding is on, and is copied and posted to the listener when encoded forwarding is
 * on. Both flags are checked on every call, so both paths, either one, or neither may run. Each
 * listener call is its own coroutine on the scope, so calls may run concurrently and are not
 * guaranteed to finish in order.
 */
package com.meta.wearable.dat.camera.internal.listeners.media

import com.facebook.wearable.mediastream.sessionx.data.models.FrameData
import com.meta.wearable.dat.camera.internal.StreamingStateData
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATAudioEventListener
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * With the default scope, the SupervisorJob keeps one failing listener call from cancelling the
 * later ones.
 */
class AudioListenerAdapter(
    private val listener: MetaWearablesDATAudioEventListener,
    stateData: StreamingStateData,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob()),
) : BaseMediaListenerAdapter(stateData, scope) {

    fun decodedAudioFrameReceived(
        flags: Int,
        buffer: ByteBuffer,
        presentationTimeUs: Long,
    ) {
        // Unlike the encoded path, this buffer is not copied, so the listener receives the same
        // buffer object.
        scope.launch {
            listener.decodedAudioFrameReceived(flags, buffer, presentationTimeUs)
        }
    }

    override fun onAudioCodec(buffer: ByteBuffer) {
        if (stateData.decodedAudioForwarding) {
            // The first argument is true here and false in onAudioFrame, which separates
            // configuration from frames, and nothing is enqueued while no decoder is set.
            stateData.audioDecoder?.enqueue(true, buffer)
        }
        if (stateData.encodedAudioForwarding) {
            // Copied before launch, as for frames, since the session may reuse its buffer.
            val clonedData = cloneByteBuffer(buffer)
            scope.launch {
                // Codec configuration carries no timestamp, so 0L is sent.
                listener.encodedAudioFrameReceived(true, clonedData, 0L)
            }
        }
    }

    override fun onAudioFrame(frameData: FrameData) {
        if (stateData.decodedAudioForwarding) {
            stateData.audioDecoder?.enqueue(false, frameData.buffer, frameData.presentationTimeUs)
        }
        if (stateData.encodedAudioForwarding) {
            // The session may reuse its buffer once this returns, so the bytes are copied and the
            // timestamp read before launch.
            val clonedData = cloneByteBuffer(frameData.buffer)
            val pts = frameData.presentationTimeUs
            scope.launch {
                listener.encodedAudioFrameReceived(
                    false,
                    clonedData,
                    pts,
                )
            }
        }
    }
}
