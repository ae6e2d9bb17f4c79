/*
 * Gives the shape of a camera error that StreamingErrorEvent's IDs implement and
 * StreamError.fromCameraError maps; category splits start failures from stops.
 */
package com.meta.wearable.dat.camera.internal.events

/**
 * A camera error reported by the media layer: a code, a message and the phase it belongs to.
 */
interface Error {
  val code: Int
  val msg: String
  val category: ErrorCategory

  enum class ErrorCategory {
    // The stream could not be started.
    STREAM_START,
    // A running stream was stopped.
    STREAM_STOPPED,
  }
}
