package com.meta.wearable.dat.mockdevice.internal.services.mediastream

import android.content.Context
import android.os.Handler
import com.meta.wearable.dat.mockdevice.api.camera.CameraFacing

/** Finds and opens the phone camera that plays the glasses' camera. */
interface MockDeviceCameraProvider {
  /** Returns the id of the first camera facing [facing], or null if there is none. */
  fun findCameraId(context: Context, facing: CameraFacing): String?

  /** Returns the camera's sensor orientation in degrees. */
  fun getSensorOrientation(context: Context, cameraId: String): Int

  /**
   * Opens the camera, blocking up to [timeoutSeconds]; its callbacks run on [handler], which must
   * not be the calling thread's. Returns null when the camera could not be opened.
   */
  fun openCamera(
      context: Context,
      cameraId: String,
      handler: Handler,
      timeoutSeconds: Long
  ): MockDeviceCamera?
}
