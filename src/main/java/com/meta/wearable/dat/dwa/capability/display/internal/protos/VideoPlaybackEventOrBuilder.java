/*
 * Read access to a playback event's type and error type, shared by message and builder.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface VideoPlaybackEventOrBuilder extends MessageLiteOrBuilder {
  VideoErrorType getErrorType();

  int getErrorTypeValue();

  VideoPlaybackEventType getType();

  int getTypeValue();
}
