/*
 * Start and stop each have a started step and a completed step, plus one step for errors.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

/** Steps of a camera stream session. */
public enum class WearablesSDKStreamSessionEventType {
  STREAM_SESSION_START_STARTED,
  STREAM_SESSION_START_COMPLETED,
  STREAM_SESSION_STOP_STARTED,
  STREAM_SESSION_STOP_COMPLETED,
  STREAM_SESSION_ERROR,
}
