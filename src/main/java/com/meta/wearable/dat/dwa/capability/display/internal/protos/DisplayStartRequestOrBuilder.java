/*
 * Read-only accessors shared by DisplayStartRequest and its Builder for the launch image id,
 * returned as text or as UTF-8 bytes.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DisplayStartRequestOrBuilder
    extends
    MessageLiteOrBuilder {
  /**
   * <code>string launch_image_id = 1;</code>
   */
  String getLaunchImageId();

  /**
   * <code>string launch_image_id = 1;</code>
   */
  ByteString getLaunchImageIdBytes();
}
