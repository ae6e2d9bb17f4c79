package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Fields are uint32 held in int; values above 2147483647 read negative.
 */
public interface SpacingOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>uint32 top = 1;</code>
   */
  int getTop();

  /**
   * <code>uint32 bottom = 2;</code>
   */
  int getBottom();

  /**
   * <code>uint32 start = 3;</code>
   */
  int getStart();

  /**
   * <code>uint32 end = 4;</code>
   */
  int getEnd();
}
