package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side shared by the message and its Builder, so either can be passed to readers.
 */
public interface IconOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string name = 1;</code>
   */
  String getName();
  /**
   * <code>string name = 1;</code>
   */
  ByteString
      getNameBytes();

  /**
   * <code>IconStyle style = 2;</code>
   */
  int getStyleValue();
  /**
   * <code>IconStyle style = 2;</code>
   */
  IconStyle getStyle();
}
