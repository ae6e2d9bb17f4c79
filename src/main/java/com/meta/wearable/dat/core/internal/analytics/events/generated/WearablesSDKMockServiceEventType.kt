/*
 * Names the kinds of mock service action recorded as an event's eventType.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

/** What a mock device service did. */
public enum class WearablesSDKMockServiceEventType {
  SERVICE_CONNECT,
  SERVICE_DISCONNECT,
  HANDLE_MESSAGE,
  STREAM_START,
  STREAM_STOP,
  CAPTURE,
}
