/*
 * Read access to the video URI as text or UTF-8 bytes, for message and builder.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface VideoOrBuilder extends MessageLiteOrBuilder {
  String getUri();

  ByteString getUriBytes();
}
