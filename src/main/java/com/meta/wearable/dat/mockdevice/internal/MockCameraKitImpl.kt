/*
 * Routes mock camera settings into the media streaming service. That service holds the live feed
 * source and the file used for captured images.
 */
package com.meta.wearable.dat.mockdevice.internal

import android.net.Uri

import com.facebook.debug.log.BLog
import com.meta.wearable.dat.mockdevice.api.camera.CameraFacing
import com.meta.wearable.dat.mockdevice.api.camera.MockCameraKit
import com.meta.wearable.dat.mockdevice.internal.services.mediastream.MediaStreamingWarpService

internal class MockCameraKitImpl(
    private val mediaStreamingWarpService: MediaStreamingWarpService,
) : MockCameraKit {

  override fun setCameraFeed(fileUri: Uri) {
    BLog.d(TAG, "setCameraFeed: $fileUri")
    // Clearing the facing before setting the URI, and the reverse in the other overload, leaves
    // exactly one feed source set after either call.
    mediaStreamingWarpService.cameraFacing = null
    mediaStreamingWarpService.mediaFileUri = fileUri
  }

  override fun setCameraFeed(cameraFacing: CameraFacing) {
    BLog.d(TAG, "setCameraFeed: $cameraFacing")
    mediaStreamingWarpService.mediaFileUri = null
    mediaStreamingWarpService.cameraFacing = cameraFacing
  }

  /**
   * The captured image is separate from the feed, so neither setCameraFeed overload clears it.
   */
  override fun setCapturedImage(fileUri: Uri) {
    BLog.d(TAG, "setCapturedImage: $fileUri")
    mediaStreamingWarpService.captureFileUri = fileUri
  }

  companion object {
    const val TAG = "MockCameraKit"
  }
}
