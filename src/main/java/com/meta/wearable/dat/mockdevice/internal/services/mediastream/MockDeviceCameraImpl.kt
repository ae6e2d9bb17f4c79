/*
 * Drives one camera2 device for the mock camera. startStreaming builds a capture session over the
 * given surfaces, waits for it, and starts a repeating TEMPLATE_RECORD request to the stream
 * target. captureStill then sends single TEMPLATE_STILL_CAPTURE requests through the stored
 * session and handler. session stays null until streaming succeeds, so stills fail before then,
 * and close ends both the session and the device.
 */
package com.meta.wearable.dat.mockdevice.internal.services.mediastream

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.OutputConfiguration
import android.hardware.camera2.params.SessionConfiguration
import android.os.Handler
import android.view.Surface
import com.facebook.debug.log.BLog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/** [MockDeviceCamera] over a camera2 [CameraDevice]. */
class MockDeviceCameraImpl(private val device: CameraDevice) : MockDeviceCamera {
  companion object {
    private const val TAG = "MockDeviceCameraImpl"
  }

  /**
   * Volatile, so a session stored by one thread is seen by captureStill on another.
   */
  @Volatile private var session: CameraCaptureSession? = null
  @Volatile private var sessionHandler: Handler? = null

  override fun startStreaming(
      outputs: List<Surface>,
      streamTarget: Surface,
      handler: Handler,
      timeoutSeconds: Long
  ): Boolean {
    // Released by onConfigured or onConfigureFailed; only onConfigured leaves a session.
    val latch = CountDownLatch(1)
    // Written on the handler thread. The latch countdown makes the write visible to the caller
    // once await returns.
    var configured: CameraCaptureSession? = null
    val callback =
        object : CameraCaptureSession.StateCallback() {
          override fun onConfigured(captureSession: CameraCaptureSession) {
            configured = captureSession
            latch.countDown()
          }

          override fun onConfigureFailed(captureSession: CameraCaptureSession) {
            BLog.e(TAG, "Capture session configuration failed")
            latch.countDown()
          }
        }
    return try {
      // The executor posts callbacks to handler, so handler must run on a thread other than the
      // one waiting below, or the latch cannot open.
      device.createCaptureSession(
          SessionConfiguration(
              SessionConfiguration.SESSION_REGULAR,
              outputs.map { OutputConfiguration(it) },
              Executor { handler.post(it) },
              callback,
          )
      )
      // Blocks the caller for at most timeoutSeconds while the session configures.
      if (!latch.await(timeoutSeconds, TimeUnit.SECONDS)) {
        BLog.e(TAG, "Capture session configuration timed out")
        return false
      }
      // onConfigureFailed leaves configured null, which gives false.
      val captureSession = configured ?: return false
      val request =
          device.createCaptureRequest(CameraDevice.TEMPLATE_RECORD).run {
            addTarget(streamTarget)
            build()
          }
      // No capture callback is passed; frames simply flow to streamTarget.
      captureSession.setRepeatingRequest(request, null, handler)
      session = captureSession
      sessionHandler = handler
      true
    } catch (e: Exception) {
      BLog.e(TAG, e, "Failed to start camera streaming")
      false
    }
  }

  override fun captureStill(target: Surface, jpegOrientation: Int): Boolean {
    val captureSession = session ?: return false
    return try {
      val request =
          device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).run {
            addTarget(target)
            set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation)
            build()
          }
      // Runs on the streaming handler; the JPEG lands in whatever reader owns target.
      captureSession.capture(request, null, sessionHandler)
      true
    } catch (e: Exception) {
      BLog.e(TAG, e, "Failed to capture still")
      false
    }
  }

  override fun close() {
    // The session closes before the device, and clearing it makes later captureStill calls return
    // false.
    session?.close()
    session = null
    device.close()
  }
}
