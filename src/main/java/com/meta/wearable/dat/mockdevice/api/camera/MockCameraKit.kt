package com.meta.wearable.dat.mockdevice.api.camera

import android.net.Uri

/** Chooses what the glasses' camera streams and captures. */
public interface MockCameraKit {
  /** Streams the video file at [fileUri]. */
  public fun setCameraFeed(fileUri: Uri)

  /** Streams the phone camera facing [cameraFacing]. */
  public fun setCameraFeed(cameraFacing: CameraFacing)

  /** Uses the image file at [fileUri] as the captured photo. */
  public fun setCapturedImage(fileUri: Uri)
}
