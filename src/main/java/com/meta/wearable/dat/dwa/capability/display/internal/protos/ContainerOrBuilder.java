/*
 * Read-only view shared by Container and its Builder, so callers can read children, identifier,
 * padding and direction from either.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ContainerOrBuilder extends MessageLiteOrBuilder {
  List<ViewComponent> getChildrenList();

  ViewComponent getChildren(int index);

  int getChildrenCount();

  String getIdentifier();

  ByteString getIdentifierBytes();

  boolean hasPadding();

  Spacing getPadding();

  int getDirectionValue();

  Direction getDirection();
}
