/*
 * Three singleton events, sent through sendEvent(), that start or stop streaming and ask for a
 * photo.
 */
package com.meta.wearable.dat.camera.internal.events

/** Streaming events of a connected session. */
sealed class StreamingStateFlowEvent : Event {
  data object StartStreaming : StreamingStateFlowEvent()

  data object StopStreaming : StreamingStateFlowEvent()

  data object CapturePhoto : StreamingStateFlowEvent()
}
