/*
 * Runs at most one phone-camera capture at a time and hands its encoder to the streaming loop.
 * startCapture stops any earlier capture and picks the output size from the sensor orientation. It
 * then starts a dedicated HandlerThread, builds the encoder, builds the frame rotator on that
 * thread, and wires the rotator so each new camera frame is drawn into the encoder. Finally it
 * opens the camera streaming into that surface plus a JPEG reader. The resulting ActiveCapture,
 * guarded by lock, is what stopCapture tears down and what capturePhoto uses for stills.
 */
package com.meta.wearable.dat.mockdevice.internal.services.mediastream

import android.content.Context
import android.media.ImageReader
import android.media.MediaCodec
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import com.facebook.debug.log.BLog
import com.meta.wearable.dat.mockdevice.api.camera.CameraFacing
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Plays the glasses' camera with a phone camera: camera2 frames are rotated upright by the frame
 * rotator onto the input surface of an HEVC encoder, whose output the camera streaming loop sends.
 * Photos are JPEG stills of the same camera. One capture runs at a time.
 */
internal class CameraStreamProvider(
    private val cameraProvider: MockDeviceCameraProvider = MockDeviceCameraProviderImpl(),
    private val videoEncoder: MockDeviceVideoEncoder = MockDeviceVideoEncoderImpl(),
    private val frameRotatorFactory: MockDeviceFrameRotatorFactory =
        MockDeviceFrameRotatorFactoryImpl(),
    private val imageReaderFactory: MockDeviceImageReaderFactory = MockDeviceImageReaderFactoryImpl(),
) {

  /** A running capture as the streaming loop sees it: the started encoder and its output size. */
  class CameraStreamSession(val encoder: MediaCodec, val width: Int, val height: Int)

  /** Everything one capture holds, released together by [stopCapture]. */
  private class ActiveCapture(
      val thread: HandlerThread,
      val handler: Handler,
      val camera: MockDeviceCamera,
      val encoderSession: VideoEncoderSession,
      val rotator: MockDeviceFrameRotator,
      val drawing: AtomicBoolean,
      val cameraSurface: Surface,
      val jpegReader: ImageReader,
      val jpegOrientation: Int,
  )

  /**
   * Guards only reads and swaps of activeCapture; the slow setup and teardown run outside it.
   */
  private val lock = Any()
  private var activeCapture: ActiveCapture? = null

  /**
   * Opens the camera facing [facing] and starts encoding it. Any earlier capture is stopped first.
   * Returns null, with everything opened so far released, when any step fails.
   */
  fun startCapture(context: Context, facing: CameraFacing): CameraStreamSession? {
    // Stopping first means at most one capture's camera and encoder are held at a time.
    stopCapture()
    val cameraId = cameraProvider.findCameraId(context, facing)
    if (cameraId == null) {
      BLog.e(TAG, "No camera facing $facing")
      return null
    }
    val sensorOrientation = cameraProvider.getSensorOrientation(context, cameraId)
    // A sensor mounted at 90 or 270 degrees gives frames that are upright once width and height
    // swap.
    val swapped = sensorOrientation % 180 != 0
    // For example, a sensor at 90 gives a 720x1280 output, while 0 or 180 keeps 1280x720.
    val outputWidth = if (swapped) CAPTURE_HEIGHT else CAPTURE_WIDTH
    val outputHeight = if (swapped) CAPTURE_WIDTH else CAPTURE_HEIGHT

    // The rotator's GL context lives on this thread, and camera callbacks run here too.
    val thread = HandlerThread("MockDeviceCamera").apply { start() }
    val handler = Handler(thread.looper)
    // These start null, so the catch block releases only what was created before the failure.
    var encoderSession: VideoEncoderSession? = null
    var rotator: MockDeviceFrameRotator? = null
    // Cleared on the camera thread just before the rotator is released, so a frame callback
    // already queued behind the release draws nothing.
    val drawing = AtomicBoolean(true)
    var cameraSurface: Surface? = null
    var jpegReader: ImageReader? = null
    var camera: MockDeviceCamera? = null
    try {
      // The encoder comes first because its input surface is where the rotator draws.
      encoderSession =
          checkNotNull(videoEncoder.createEncoder(outputWidth, outputHeight, FRAME_RATE, BIT_RATE)) {
            "No video encoder"
          }
      val encoderInput = encoderSession.inputSurface
      // Built through runOn, so the EGL context is created and stays current on the camera thread,
      // where every drawFrame and the rotator's release must also run.
      val frameRotator =
          runOn(handler) {
            // The camera size passed is always the unrotated 1280x720; only the output size swaps.
            frameRotatorFactory.create(encoderInput, sensorOrientation, CAPTURE_WIDTH, CAPTURE_HEIGHT)
          }
      rotator = frameRotator
      // Frame callbacks are posted to handler, the same thread that holds the GL context.
      frameRotator.surfaceTexture.setOnFrameAvailableListener(
          { if (drawing.get()) frameRotator.drawFrame(outputWidth, outputHeight) },
          handler,
      )
      // This Surface is what the camera draws into. Its frames reach the SurfaceTexture and
      // trigger the listener above.
      cameraSurface = Surface(frameRotator.surfaceTexture)
      jpegReader = imageReaderFactory.createJpegReader(CAPTURE_WIDTH, CAPTURE_HEIGHT)
      camera =
          checkNotNull(cameraProvider.openCamera(context, cameraId, handler, TIMEOUT_SECONDS)) {
            "Camera $cameraId did not open"
          }
      // Started before streaming begins, so the encoder is running when the first frame is drawn.
      encoderSession.encoder.start()
      // Both outputs join the session so later stills can target the JPEG reader, but only
      // cameraSurface receives the repeating stream.
      check(
          camera.startStreaming(
              listOf(cameraSurface, jpegReader.surface),
              cameraSurface,
              handler,
              TIMEOUT_SECONDS,
          )
      ) {
        "Camera $cameraId did not start streaming"
      }

      // Published only after every step succeeded, so stopCapture and capturePhoto never see a
      // partly built capture.
      synchronized(lock) {
        activeCapture =
            ActiveCapture(
                thread,
                handler,
                camera,
                encoderSession,
                frameRotator,
                drawing,
                cameraSurface,
                jpegReader,
                sensorOrientation,
            )
      }
      BLog.d(TAG, "Camera $cameraId streaming ${outputWidth}x$outputHeight")
      return CameraStreamSession(encoderSession.encoder, outputWidth, outputHeight)
    } catch (e: Exception) {
      BLog.e(TAG, "Failed to start camera capture", e)
      // Null entries were never created and are skipped. The rest are released camera first,
      // encoder after the rotator that draws into it.
      camera?.close()
      jpegReader?.close()
      cameraSurface?.release()
      rotator?.let { releaseRotator(handler, it, drawing) }
      encoderSession?.let { release(it) }
      // quitSafely still runs callbacks already queued, including frame callbacks. The cleared
      // drawing flag keeps those from touching the released rotator.
      thread.quitSafely()
      return null
    }
  }

  /** Stops and releases the running capture, if any. */
  fun stopCapture() {
    // Taking and clearing the reference under the lock means a second stopCapture finds null and
    // returns, so each capture is released once.
    val capture = synchronized(lock) { activeCapture.also { activeCapture = null } } ?: return
    // The camera closes first, so no new frames arrive while the rotator and surfaces are
    // released.
    capture.camera.close()
    capture.jpegReader.close()
    // Released from the camera thread, and before the encoder, because its EGL surface draws into
    // the encoder's input surface.
    releaseRotator(capture.handler, capture.rotator, capture.drawing)
    capture.cameraSurface.release()
    release(capture.encoderSession)
    capture.thread.quitSafely()
    BLog.d(TAG, "Camera capture stopped")
  }

  /**
   * Takes a JPEG still with the running capture's camera. Returns null when nothing is captured or
   * no image arrives in time.
   */
  fun capturePhoto(): ByteBuffer? {
    // Reads the current capture once; with no capture it returns null without touching the camera.
    val capture = synchronized(lock) { activeCapture } ?: return null
    val latch = CountDownLatch(1)
    var jpeg: ByteArray? = null
    // The listener is set before the still is requested, so a fast image is not missed. It runs on
    // the camera thread and replaces any earlier listener.
    capture.jpegReader.setOnImageAvailableListener(
        { reader ->
          reader.acquireLatestImage()?.use { image ->
            val buffer = image.planes[0].buffer
            // A JPEG arrives in a single plane, whose bytes are copied out before use closes the
            // image; if acquireLatestImage gives null, jpeg stays null.
            jpeg = ByteArray(buffer.remaining()).also { buffer.get(it) }
          }
          // Counted down even when no image was read, so the caller is released at once instead of
          // timing out.
          latch.countDown()
        },
        capture.handler,
    )
    if (!capture.camera.captureStill(capture.jpegReader.surface, capture.jpegOrientation)) {
      return null
    }
    // Blocks the caller for up to TIMEOUT_SECONDS, five seconds.
    if (!latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
      BLog.e(TAG, "Photo capture timed out")
      return null
    }
    val bytes = jpeg ?: return null
    // flip sets the limit to the JPEG length and the position to 0, ready for reading.
    return ByteBuffer.allocateDirect(bytes.size).put(bytes).apply { flip() }
  }

  private fun releaseRotator(handler: Handler, rotator: MockDeviceFrameRotator, drawing: AtomicBoolean) {
    // runCatching swallows a timeout or release error, so the rest of the teardown still runs.
    runCatching {
      runOn(handler) {
        // Cleared on the camera thread itself. Frame callbacks queued behind this one then see
        // false, and no draw can be running, because the handler runs one callback at a time.
        drawing.set(false)
        rotator.release()
      }
    }
  }

  private fun release(encoderSession: VideoEncoderSession) {
    // stop can throw, for example when the encoder was never started on a failed startCapture, and
    // release still has to run.
    runCatching { encoderSession.encoder.stop() }
    encoderSession.encoder.release()
    encoderSession.inputSurface.release()
  }

  /** Runs [block] on [handler]'s thread and returns its result, rethrowing what it throws. */
  private fun <T> runOn(handler: Handler, block: () -> T): T {
    val latch = CountDownLatch(1)
    var result: Result<T>? = null
    handler.post {
      // Catching here keeps an exception off the handler thread; getOrThrow rethrows it on the
      // caller's thread.
      result = runCatching(block)
      latch.countDown()
    }
    check(latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) { "Camera thread did not answer" }
    // Non-null here, because the latch only opens after result is set.
    return result!!.getOrThrow()
  }

  companion object {
    private const val TAG = "MockCameraStreamProvider"
    /** The camera's frame size before rotation (16:9, which every camera2 device offers). */
    private const val CAPTURE_WIDTH = 1280
    private const val CAPTURE_HEIGHT = 720
    private const val FRAME_RATE = 30
    /**
     * The encoder bit rate, 4 Mbit/s.
     */
    private const val BIT_RATE = 4_000_000
    /**
     * Shared by camera open, session setup, runOn and the photo wait.
     */
    private const val TIMEOUT_SECONDS = 5L
  }
}
