/*
 * The three session states an event can report as current or previous.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

/** Session states as analytics records them. */
public enum class WearablesSDKSessionState {
  RUNNING,
  PAUSED,
  STOPPED,
}
