/*
 * Lists the stream errors an app sees, each a DatError backed by a DatErrorImpl with its
 * description. fromCameraError turns the media layer's Error values into them by matching the
 * StreamingErrorID constants. Any Error that matches none of them, including one of another Error
 * implementation, becomes STREAM_ERROR.
 */
package com.meta.wearable.dat.camera.types

import com.meta.wearable.dat.camera.internal.events.Error
import com.meta.wearable.dat.camera.internal.events.StreamingErrorEvent.StreamingErrorID
import com.meta.wearable.dat.core.types.DatError
import com.meta.wearable.dat.core.types.DatErrorImpl

/** Errors of a stream. Every one but [STREAM_ERROR] ends the stream. */
public enum class StreamError(description: String) : DatError by DatErrorImpl(description) {
  HINGE_CLOSED("The glasses were folded."),
  PERMISSIONS_DENIED("Camera permission is not granted on the glasses."),
  CRITICAL_STREAM_ERROR("The glasses' camera or audio failed."),
  THERMAL_HOT("The glasses are too hot to stream."),
  THERMAL_EMERGENCY("The glasses overheated and ended the stream."),
  BATTERY_LOW("The glasses' battery is too low to stream."),
  PEAK_POWER_LIMIT("The glasses ended the stream to limit peak power."),
  TIMEOUT("The glasses did not answer in time."),
  STREAM_ERROR("The stream failed to start or was stopped."),
  ;

  internal companion object {
    /**
     * Maps a camera error from the media layer. Reasons the glasses recover from by themselves
     * (doff, user pause, inactivity) and start failures other than a denied permission are
     * STREAM_ERROR.
     */
    @JvmStatic
    fun fromCameraError(error: Error): StreamError =
        when (error) {
          // Worked case: STREAM_START_PERMISSIONS_DENIED (code 103) gives PERMISSIONS_DENIED,
          // while STREAM_START_DEVICE_NOT_WORN (101) falls to else and gives STREAM_ERROR.
          StreamingErrorID.STREAM_START_PERMISSIONS_DENIED -> PERMISSIONS_DENIED
          StreamingErrorID.STREAM_STOPPED_REASON_HINGE_CLOSED -> HINGE_CLOSED
          StreamingErrorID.STREAM_STOPPED_REASON_THERMAL_HOT -> THERMAL_HOT
          StreamingErrorID.STREAM_STOPPED_REASON_BATTERY_LOW -> BATTERY_LOW
          // Three distinct stop reasons share one public error, so an app cannot tell camera,
          // audio and tamper failures apart from the StreamError alone.
          StreamingErrorID.STREAM_STOPPED_REASON_CAMERA_FAILURE,
          StreamingErrorID.STREAM_STOPPED_REASON_AUDIO_FAILURE,
          StreamingErrorID.STREAM_STOPPED_REASON_TAMPER_DETECTED -> CRITICAL_STREAM_ERROR
          else -> STREAM_ERROR
        }
  }
}
