/*
 * Read-only view of the stopped flag, implemented by StreamStopResponse and its Builder.
 */
package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StreamStopResponseOrBuilder extends MessageLiteOrBuilder {
  /**
   * False when unset or cleared, matching the field default.
   */
  boolean getStopped();
}
