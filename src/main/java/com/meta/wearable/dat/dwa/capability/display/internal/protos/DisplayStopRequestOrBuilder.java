/*
 * Getters that DisplayStopRequest and its Builder share for the transition field, either as the
 * raw number or as the enum, where an unknown number becomes UNRECOGNIZED.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DisplayStopRequestOrBuilder
    extends
    MessageLiteOrBuilder {
  /**
   * <code>.DisplayTransition transition = 1;</code>
   */
  int getTransitionValue();

  /**
   * <code>.DisplayTransition transition = 1;</code>
   */
  DisplayTransition getTransition();
}
