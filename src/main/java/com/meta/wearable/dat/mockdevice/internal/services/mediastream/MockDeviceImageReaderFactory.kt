package com.meta.wearable.dat.mockdevice.internal.services.mediastream

import android.media.ImageReader

/** Creates ImageReaders for JPEG capture. */
interface MockDeviceImageReaderFactory {
  /** Create an ImageReader configured for JPEG capture. */
  fun createJpegReader(width: Int, height: Int): ImageReader
}
