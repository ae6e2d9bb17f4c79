/*
 * Read-only getters shared by FlexBox and its Builder, so a built or in-progress message reads
 * alike; enum getters map unknown numbers to UNRECOGNIZED, while the Value getters return the raw
 * int.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface FlexBoxOrBuilder extends MessageLiteOrBuilder {
  FlexBox.BackgroundCase getBackgroundCase();

  int getDirectionValue();

  Direction getDirection();

  List<ViewComponent> getChildrenList();

  ViewComponent getChildren(int index);

  int getChildrenCount();

  int getGap();

  int getAlignmentValue();

  Alignment getAlignment();

  int getCrossAlignmentValue();

  Alignment getCrossAlignment();

  boolean getWrap();

  boolean hasPadding();

  Spacing getPadding();

  String getIdentifier();

  ByteString getIdentifierBytes();

  /**
   * At most one of none and card is set, as getBackgroundCase reports; the unset one's getter
   * returns its default instance.
   */
  boolean hasNone();

  BackgroundNone getNone();

  boolean hasCard();

  BackgroundCard getCard();
}
