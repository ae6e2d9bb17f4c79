package com.meta.wearable.dat.camera.types

/** Lifecycle state of a [com.meta.wearable.dat.camera.Stream]. */
public enum class StreamState {
  /** Not streaming; start() may be called. */
  STOPPED,
  /** Connecting to the glasses and asking them to stream. */
  STARTING,
  /** Frames are arriving. */
  STREAMING,
  /** The glasses paused the stream; it resumes when they do. */
  PAUSED,
  /** The stream is being stopped. */
  STOPPING,
  /** The stream was closed and cannot be used again. */
  CLOSED,
}
