package com.meta.wearable.dat.mockdevice.internal.services.mediastream

import android.os.Handler
import android.view.Surface

/** An open phone camera that feeds the glasses' stream and photos. */
interface MockDeviceCamera {
  /**
   * Creates a capture session over [outputs] and repeats a recording request into [streamTarget],
   * blocking up to [timeoutSeconds] for the session. Session callbacks run on [handler]. Returns
   * false when the session could not be set up.
   */
  fun startStreaming(
      outputs: List<Surface>,
      streamTarget: Surface,
      handler: Handler,
      timeoutSeconds: Long
  ): Boolean

  /**
   * Captures one still into [target], one of the running session's outputs, with the JPEG rotated
   * by [jpegOrientation] degrees. Returns false when no session runs or the request failed.
   */
  fun captureStill(target: Surface, jpegOrientation: Int): Boolean

  /** Closes the session and the camera. */
  fun close()
}
