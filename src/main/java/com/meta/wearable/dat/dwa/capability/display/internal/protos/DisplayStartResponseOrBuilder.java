/*
 * Getters that DisplayStartResponse and its Builder share: the started flag and the start time in
 * milliseconds.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DisplayStartResponseOrBuilder
    extends
    MessageLiteOrBuilder {
  boolean getStarted();

  long getStartTimeMs();
}
