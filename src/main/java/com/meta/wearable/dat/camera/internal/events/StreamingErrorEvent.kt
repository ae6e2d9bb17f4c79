/*
 * Enumerates the session's streaming errors as Error values with a code, message and category.
 * Codes in the 100s are start failures (STREAM_START) and codes in the 200s are stop reasons
 * (STREAM_STOPPED), with the first of each range the generic case. StreamError.fromCameraError
 * matches against these constants to pick the public error.
 */
package com.meta.wearable.dat.camera.internal.events

import com.meta.wearable.dat.camera.internal.events.Error.ErrorCategory

/**
 * The streaming errors the session reports, as start failures or stop reasons.
 */
object StreamingErrorEvent {
  /**
   * Enum constants are singletons, so the when in fromCameraError matches them by equality.
   */
  enum class StreamingErrorID(
      override val code: Int,
      override val msg: String,
      override val category: ErrorCategory,
  ) : Error {
    /**
     * Generic start failure; fromCameraError maps it, like every start failure but a denied
     * permission, to STREAM_ERROR.
     */
    STREAM_START_ERROR(100, "Stream failed to start", ErrorCategory.STREAM_START),
    STREAM_START_DEVICE_NOT_WORN(101, "Device is not worn", ErrorCategory.STREAM_START),
    STREAM_START_VERSION_INCOMPATIBILITY(
        102,
        "Device firmware is not compatible",
        ErrorCategory.STREAM_START,
    ),
    /**
     * The only start failure with a public error of its own, PERMISSIONS_DENIED.
     */
    STREAM_START_PERMISSIONS_DENIED(103, "Camera permission denied", ErrorCategory.STREAM_START),
    STREAM_STOPPED_ERROR(200, "Stream stopped", ErrorCategory.STREAM_STOPPED),
    STREAM_STOPPED_REASON_INACTIVE(201, "Stream stopped: inactive", ErrorCategory.STREAM_STOPPED),
    STREAM_STOPPED_REASON_DOFF(202, "Stream stopped: device taken off", ErrorCategory.STREAM_STOPPED),
    STREAM_STOPPED_REASON_HINGE_CLOSED(
        203,
        "Stream stopped: hinge closed",
        ErrorCategory.STREAM_STOPPED,
    ),
    /**
     * Tamper detection, camera failure and audio failure all map to CRITICAL_STREAM_ERROR.
     */
    STREAM_STOPPED_REASON_TAMPER_DETECTED(
        204,
        "Stream stopped: tamper detected",
        ErrorCategory.STREAM_STOPPED,
    ),
    STREAM_STOPPED_REASON_BATTERY_LOW(
        205,
        "Stream stopped: battery low",
        ErrorCategory.STREAM_STOPPED,
    ),
    STREAM_STOPPED_REASON_THERMAL_HOT(
        206,
        "Stream stopped: device too hot",
        ErrorCategory.STREAM_STOPPED,
    ),
    STREAM_STOPPED_REASON_CAMERA_FAILURE(
        207,
        "Stream stopped: camera failure",
        ErrorCategory.STREAM_STOPPED,
    ),
    STREAM_STOPPED_REASON_AUDIO_FAILURE(
        208,
        "Stream stopped: audio failure",
        ErrorCategory.STREAM_STOPPED,
    ),
    /**
     * Device in use and phone stream error have no case of their own in fromCameraError and become
     * STREAM_ERROR.
     */
    STREAM_STOPPED_REASON_DEVICE_IN_USE(
        209,
        "Stream stopped: device in use",
        ErrorCategory.STREAM_STOPPED,
    ),
    STREAM_STOPPED_REASON_MOBILE_STREAM_ERROR(
        210,
        "Stream stopped: phone stream error",
        ErrorCategory.STREAM_STOPPED,
    ),
    /**
     * The only stop reason whose message speaks of a pause rather than a stop; it still carries
     * the category STREAM_STOPPED.
     */
    STREAM_STOPPED_REASON_USER_PAUSE(
        211,
        "Stream paused by the user",
        ErrorCategory.STREAM_STOPPED,
    ),
  }
}
