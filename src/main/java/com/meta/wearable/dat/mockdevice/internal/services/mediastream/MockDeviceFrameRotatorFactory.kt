package com.meta.wearable.dat.mockdevice.internal.services.mediastream

import android.view.Surface

/** Factory for creating frame rotators that rotate camera frames. */
interface MockDeviceFrameRotatorFactory {
  /**
   * Creates a frame rotator that renders camera frames to an encoder surface with rotation.
   *
   * @param encoderSurface Surface to render rotated frames to
   * @param rotationDegrees Rotation to apply, in degrees
   * @param cameraWidth Camera frame width (pre-rotation)
   * @param cameraHeight Camera frame height (pre-rotation)
   */
  fun create(
      encoderSurface: Surface,
      rotationDegrees: Int,
      cameraWidth: Int,
      cameraHeight: Int
  ): MockDeviceFrameRotator
}
