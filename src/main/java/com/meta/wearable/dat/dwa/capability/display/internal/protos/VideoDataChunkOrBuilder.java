/*
 * Read-only view of a video data chunk's four fields, shared by message and builder.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface VideoDataChunkOrBuilder extends MessageLiteOrBuilder {
  ByteString getData();

  boolean getIsLast();

  long getOffset();

  int getSequenceNumber();
}
