/*
 * Supplies CameraFrameRotator instances, passing the encoder surface, rotation and pre-rotation
 * camera size through unchanged.
 */
package com.meta.wearable.dat.mockdevice.internal.services.mediastream

import android.view.Surface

/** Default implementation backed by CameraFrameRotator. */
class MockDeviceFrameRotatorFactoryImpl : MockDeviceFrameRotatorFactory {
  override fun create(
      encoderSurface: Surface,
      rotationDegrees: Int,
      cameraWidth: Int,
      cameraHeight: Int
  ): MockDeviceFrameRotator {
    return CameraFrameRotator(encoderSurface, rotationDegrees, cameraWidth, cameraHeight)
  }
}
