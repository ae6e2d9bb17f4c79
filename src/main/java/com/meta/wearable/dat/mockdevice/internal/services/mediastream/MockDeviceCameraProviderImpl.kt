/*
 * Finds a camera2 camera by lens direction, reads its sensor orientation, and opens it
 * synchronously. The calling thread blocks on a latch until the state callback, which runs on the
 * given handler, reports open, error or disconnect. The callback and the waiting thread share
 * cameraDevice, openError and timedOut. A successful open is wrapped in MockDeviceCameraImpl.
 */
package com.meta.wearable.dat.mockdevice.internal.services.mediastream

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Handler
import com.facebook.debug.log.BLog
import com.meta.wearable.dat.mockdevice.api.camera.CameraFacing
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class MockDeviceCameraProviderImpl : MockDeviceCameraProvider {
  companion object {
    private const val TAG = "MockDeviceCameraProviderImpl"
  }

  private fun cameraManager(context: Context): CameraManager =
      context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

  override fun findCameraId(context: Context, facing: CameraFacing): String? {
    val manager = cameraManager(context)
    val lensFacing =
        when (facing) {
          CameraFacing.BACK -> CameraCharacteristics.LENS_FACING_BACK
          CameraFacing.FRONT -> CameraCharacteristics.LENS_FACING_FRONT
        }

    // Returns the first ID in cameraIdList order whose lens matches, and null if none does; an
    // external camera reports LENS_FACING_EXTERNAL and never matches.
    for (cameraId in manager.cameraIdList) {
      val chars = manager.getCameraCharacteristics(cameraId)
      val facingValue = chars.get(CameraCharacteristics.LENS_FACING)
      if (facingValue == lensFacing) {
        return cameraId
      }
    }
    return null
  }

  override fun getSensorOrientation(context: Context, cameraId: String): Int {
    val chars = cameraManager(context).getCameraCharacteristics(cameraId)
    // A missing SENSOR_ORIENTATION value falls back to 0, meaning no rotation.
    return chars.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
  }

  @Suppress("MissingPermission")
  override fun openCamera(
      context: Context,
      cameraId: String,
      handler: Handler,
      timeoutSeconds: Long
  ): MockDeviceCamera? {
    val manager = cameraManager(context)
    // A single count, so whichever callback fires first releases the wait; later countDowns on a
    // zero latch do nothing.
    val latch = CountDownLatch(1)
    var cameraDevice: CameraDevice? = null
    var openError: Exception? = null
    var timedOut = false

    manager.openCamera(
        cameraId,
        object : CameraDevice.StateCallback() {
          override fun onOpened(camera: CameraDevice) {
            // A camera that opens after the wait gave up is closed, since no caller will.
            synchronized(latch) { if (timedOut) camera.close() else cameraDevice = camera }
            latch.countDown()
          }

          override fun onDisconnected(camera: CameraDevice) {
            BLog.w(TAG, "Camera disconnected")
            camera.close()
            latch.countDown()
          }

          override fun onError(camera: CameraDevice, error: Int) {
            BLog.e(TAG, "Camera open error: $error")
            openError = RuntimeException("Camera open error: $error")
            camera.close()
            latch.countDown()
          }
        },
        handler,
    )

    // await returns false only if no callback fired within the timeout; if the handler's looper is
    // the calling thread, callbacks cannot run during this wait, so the open always times out.
    if (!latch.await(timeoutSeconds, TimeUnit.SECONDS)) {
      BLog.e(TAG, "Camera open timed out")
      // timedOut is set and cameraDevice is read under the same lock as onOpened, so exactly one
      // side closes a camera: it is closed here if it already opened, or onOpened sees timedOut
      // and closes it.
      synchronized(latch) {
        timedOut = true
        cameraDevice
      }?.close()
      return null
    }

    val device = cameraDevice
    // A disconnect before open leaves both values null, so it is reported as a failure too.
    if (openError != null || device == null) {
      BLog.e(TAG, openError, "Failed to open camera")
      return null
    }
    return MockDeviceCameraImpl(device)
  }
}
