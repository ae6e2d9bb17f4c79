/*
 * The choice between the phone's front and back cameras, passed to MockCameraKit.setCameraFeed.
 */
package com.meta.wearable.dat.mockdevice.api.camera

/** Which of the phone's cameras feeds the glasses' stream. */
public enum class CameraFacing {
  FRONT,
  BACK,
}
