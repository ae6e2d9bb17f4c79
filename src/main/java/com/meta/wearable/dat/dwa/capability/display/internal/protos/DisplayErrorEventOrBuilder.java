package com.meta.wearable.dat.dwa.capability.display.internal.protos;

/**
 * getCode maps unknown wire numbers to UNRECOGNIZED; getCodeValue still returns the raw number.
 */
public interface DisplayErrorEventOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * @return The enum numeric value on the wire for code.
   */
  int getCodeValue();
  /**
   * @return The code.
   */
  com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayErrorCode getCode();
}
