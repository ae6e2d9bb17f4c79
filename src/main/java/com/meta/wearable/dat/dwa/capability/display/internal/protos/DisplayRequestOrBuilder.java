/*
 * Read-only view shared by DisplayRequest and its Builder over its content and millisecond
 * duration.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DisplayRequestOrBuilder extends MessageLiteOrBuilder {
  DisplayableObject getContent();

  int getDurationMs();

  boolean hasContent();
}
