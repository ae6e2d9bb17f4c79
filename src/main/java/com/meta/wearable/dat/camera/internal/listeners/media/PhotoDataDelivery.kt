/*
 * Turns a captured photo buffer into a PhotoData chosen by the format's type, and passes it
 * synchronously to the adapter's listener. HEIC passes the buffer through as is, and it may be
 * null.
 */
package com.meta.wearable.dat.camera.internal.listeners.media

import com.meta.wearable.dat.camera.internal.codec.types.PhotoFormat
import com.meta.wearable.dat.camera.internal.codec.types.PhotoType
import com.meta.wearable.dat.camera.internal.events.PhotoData
import java.nio.ByteBuffer

internal class PhotoDataDelivery(
    private val format: PhotoFormat,
    private val reallocatedBuffer: ByteBuffer?,
    private val adapter: PhotoListenerAdapter,
) {
    fun deliver() {
        val data =
            when (format.type) {
                PhotoType.HEIC -> buildHeicPhoto()
                PhotoType.BITMAP -> buildBitmapPhoto()
            }
        adapter.listener.capturedPhotoReceived(data)
    }

    private fun buildHeicPhoto(): PhotoData {
        return PhotoData(
            type = PhotoType.HEIC,
            jpegBuffer = reallocatedBuffer,
            bitmap = null,
        )
    }

    private fun buildBitmapPhoto(): PhotoData {
        // Bitmap photos need a buffer, because a null one throws here before anything is
        // delivered.
        val bitmap = adapter.getBitmap(reallocatedBuffer!!)
        return PhotoData(
            type = PhotoType.BITMAP,
            jpegBuffer = null,
            bitmap = bitmap,
        )
    }
}
