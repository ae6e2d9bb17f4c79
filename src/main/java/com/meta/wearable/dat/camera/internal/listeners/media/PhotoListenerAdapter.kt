/*
 * Turns photo bytes from the media session into a delivery to a photo listener. onPhoto copies the
 * bytes, picks the stream's photo format or the default, and launches a PhotoDataDelivery on scope
 * with this adapter. getBitmap decodes a buffer for a bitmap format. The default scope runs on
 * Dispatchers.Default with a SupervisorJob, so one failed delivery does not cancel the others.
 */
package com.meta.wearable.dat.camera.internal.listeners.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.meta.wearable.dat.camera.internal.StreamingStateData
import com.meta.wearable.dat.camera.internal.codec.types.PhotoFormat
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATPhotoEventListener
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Routes captured photos to the listener in the registered photo format (the default one when none
 * was registered), each delivery in its own coroutine on scope.
 */
class PhotoListenerAdapter(
    internal val listener: MetaWearablesDATPhotoEventListener,
    stateData: StreamingStateData,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob()),
) : BaseMediaListenerAdapter(stateData, scope) {

  override fun onPhoto(buffer: ByteBuffer) {
    // The session may reuse its buffer once this returns, so the bytes are copied first.
    val reallocatedBuffer = ByteBuffer.allocate(buffer.remaining())
    // duplicate() shares the bytes but has its own position, so the put leaves the session
    // buffer's position unchanged; with 5000 bytes remaining, the copy holds 5000.
    reallocatedBuffer.put(buffer.duplicate())
    // flip sets position 0 and the limit to the copied length, so the delivery reads from the
    // start.
    reallocatedBuffer.flip()
    // The format is read at each photo, so a format registered later applies to the next capture.
    val format = stateData.photoFormat ?: PhotoFormat.getDefaultFormat()
    scope.launch { PhotoDataDelivery(format, reallocatedBuffer, this@PhotoListenerAdapter).deliver() }
  }

  /** Decodes the encoded photo; null when the bytes are not an image. */
  internal fun getBitmap(buffer: ByteBuffer): Bitmap? {
    val bytes = ByteArray(buffer.remaining())
    // Reading through a duplicate leaves the passed buffer's position where it was, so the same
    // bytes can still be read afterwards.
    buffer.duplicate().get(bytes)
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
  }
}
