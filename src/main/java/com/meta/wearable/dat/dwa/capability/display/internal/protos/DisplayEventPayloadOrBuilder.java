/*
 * Read-only view shared by DisplayEventPayload and its Builder, which hold at most one of three
 * events.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DisplayEventPayloadOrBuilder extends MessageLiteOrBuilder {
  DisplayEvent getDisplayEvent();

  /**
   * Tells which one is set, if any.
   */
  DisplayEventPayload.EventTypeCase getEventTypeCase();

  VideoPlaybackEvent getVideoEvent();

  VideoStreamAck getVideoStreamAck();

  boolean hasDisplayEvent();

  boolean hasVideoEvent();

  boolean hasVideoStreamAck();
}
