/*
 * Icon read access shared by ViewIcon messages and their Builder.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ViewIconOrBuilder extends MessageLiteOrBuilder {
  Icon getIcon();

  boolean hasIcon();
}
