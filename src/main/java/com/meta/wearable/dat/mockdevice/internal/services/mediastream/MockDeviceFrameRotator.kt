package com.meta.wearable.dat.mockdevice.internal.services.mediastream

import android.graphics.SurfaceTexture
import android.view.Surface

/** Renders camera frames with rotation applied. */
interface MockDeviceFrameRotator {
  /** Get the SurfaceTexture for camera preview. */
  val surfaceTexture: SurfaceTexture

  /** Get the input Surface for encoder. */
  val inputSurface: Surface

  /** Draw the current frame with rotation applied. */
  fun drawFrame(outputWidth: Int, outputHeight: Int)

  /** Release all resources. */
  fun release()
}
