/*
 * Lists the steps a display event can record: session start and stop, duration, views, errors, and
 * video upload and playback; each is logged under its constant name.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

/** Steps and outcomes of a display capability session. */
public enum class WearablesSDKDisplayEventType {
  DISPLAY_START_STARTED,
  DISPLAY_START_COMPLETED,
  DISPLAY_STOP_STARTED,
  DISPLAY_STOP_COMPLETED,
  DISPLAY_DURATION,
  DISPLAY_VIEW_START,
  DISPLAY_VIEW_END,
  DISPLAY_ERROR,
  VIDEO_UPLOAD_START,
  VIDEO_UPLOAD_END,
  VIDEO_PLAYBACK_STARTED,
  VIDEO_PLAYBACK_STOPPED,
  VIDEO_PLAYBACK_ENDED,
  VIDEO_ERROR,
}
