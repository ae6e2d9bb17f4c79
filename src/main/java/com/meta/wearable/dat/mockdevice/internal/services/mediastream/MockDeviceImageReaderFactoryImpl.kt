/*
 * Creates JPEG ImageReaders at the requested size that hold at most two images at once; acquiring
 * a third fails until one is closed.
 */
package com.meta.wearable.dat.mockdevice.internal.services.mediastream

import android.graphics.ImageFormat
import android.media.ImageReader

/** Default implementation for creating ImageReaders. */
class MockDeviceImageReaderFactoryImpl : MockDeviceImageReaderFactory {
  override fun createJpegReader(width: Int, height: Int): ImageReader {
    return ImageReader.newInstance(width, height, ImageFormat.JPEG, 2)
  }
}
