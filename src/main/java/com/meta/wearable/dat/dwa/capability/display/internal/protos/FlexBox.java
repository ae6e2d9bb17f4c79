package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class FlexBox extends GeneratedMessageLite<FlexBox, FlexBox.Builder>
    implements FlexBoxOrBuilder {
  private int backgroundCase_ = 0;
  private Object background_;
  public static final int DIRECTION_FIELD_NUMBER = 1;
  private int direction_;
  public static final int CHILDREN_FIELD_NUMBER = 2;
  private Internal.ProtobufList<ViewComponent> children_;
  public static final int GAP_FIELD_NUMBER = 3;
  private int gap_;
  public static final int ALIGNMENT_FIELD_NUMBER = 4;
  private int alignment_;
  public static final int CROSS_ALIGNMENT_FIELD_NUMBER = 5;
  private int crossAlignment_;
  public static final int WRAP_FIELD_NUMBER = 6;
  private boolean wrap_;
  public static final int PADDING_FIELD_NUMBER = 7;
  private Spacing padding_;
  public static final int IDENTIFIER_FIELD_NUMBER = 8;
  private String identifier_;
  public static final int NONE_FIELD_NUMBER = 9;
  public static final int CARD_FIELD_NUMBER = 10;
  private static final FlexBox DEFAULT_INSTANCE;
  private static volatile Parser<FlexBox> PARSER;

  private FlexBox() {
    this.children_ = emptyProtobufList();
    this.identifier_ = "";
  }

  @Override
  public FlexBox.BackgroundCase getBackgroundCase() {
    return FlexBox.BackgroundCase.forNumber(this.backgroundCase_);
  }

  private void clearBackground() {
    this.backgroundCase_ = 0;
    this.background_ = null;
  }

  public int getDirectionValue() {
    return this.direction_;
  }

  @Override
  public Direction getDirection() {
    Direction result = Direction.forNumber(this.direction_);
    return result == null ? Direction.UNRECOGNIZED : result;
  }

  private void setDirectionValue(int value) {
    this.direction_ = value;
  }

  private void setDirection(Direction value) {
    this.direction_ = value.getNumber();
  }

  private void clearDirection() {
    this.direction_ = 0;
  }

  @Override
  public List<ViewComponent> getChildrenList() {
    return this.children_;
  }

  public List<? extends ViewComponentOrBuilder> getChildrenOrBuilderList() {
    return this.children_;
  }

  @Override
  public int getChildrenCount() {
    return this.children_.size();
  }

  @Override
  public ViewComponent getChildren(int index) {
    return (ViewComponent) this.children_.get(index);
  }

  public ViewComponentOrBuilder getChildrenOrBuilder(int index) {
    return (ViewComponentOrBuilder) this.children_.get(index);
  }

  private void ensureChildrenIsMutable() {
    Internal.ProtobufList<ViewComponent> tmp = this.children_;
    if (!tmp.isModifiable()) {
      this.children_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void setChildren(int index, ViewComponent value) {
    value.getClass();
    this.ensureChildrenIsMutable();
    this.children_.set(index, value);
  }

  private void addChildren(ViewComponent value) {
    value.getClass();
    this.ensureChildrenIsMutable();
    this.children_.add(value);
  }

  private void addChildren(int index, ViewComponent value) {
    value.getClass();
    this.ensureChildrenIsMutable();
    this.children_.add(index, value);
  }

  private void addAllChildren(Iterable<? extends ViewComponent> values) {
    this.ensureChildrenIsMutable();
    AbstractMessageLite.addAll(values, this.children_);
  }

  private void clearChildren() {
    this.children_ = emptyProtobufList();
  }

  private void removeChildren(int index) {
    this.ensureChildrenIsMutable();
    this.children_.remove(index);
  }

  @Override
  public int getGap() {
    return this.gap_;
  }

  private void setGap(int value) {
    this.gap_ = value;
  }

  private void clearGap() {
    this.gap_ = 0;
  }

  public int getAlignmentValue() {
    return this.alignment_;
  }

  @Override
  public Alignment getAlignment() {
    Alignment result = Alignment.forNumber(this.alignment_);
    return result == null ? Alignment.UNRECOGNIZED : result;
  }

  private void setAlignmentValue(int value) {
    this.alignment_ = value;
  }

  private void setAlignment(Alignment value) {
    this.alignment_ = value.getNumber();
  }

  private void clearAlignment() {
    this.alignment_ = 0;
  }

  public int getCrossAlignmentValue() {
    return this.crossAlignment_;
  }

  @Override
  public Alignment getCrossAlignment() {
    Alignment result = Alignment.forNumber(this.crossAlignment_);
    return result == null ? Alignment.UNRECOGNIZED : result;
  }

  private void setCrossAlignmentValue(int value) {
    this.crossAlignment_ = value;
  }

  private void setCrossAlignment(Alignment value) {
    this.crossAlignment_ = value.getNumber();
  }

  private void clearCrossAlignment() {
    this.crossAlignment_ = 0;
  }

  @Override
  public boolean getWrap() {
    return this.wrap_;
  }

  private void setWrap(boolean value) {
    this.wrap_ = value;
  }

  private void clearWrap() {
    this.wrap_ = false;
  }

  @Override
  public boolean hasPadding() {
    return this.padding_ != null;
  }

  @Override
  public Spacing getPadding() {
    Spacing result = this.padding_;
    if (result == null) {
      result = Spacing.getDefaultInstance();
    }
    return result;
  }

  private void setPadding(Spacing value) {
    value.getClass();
    this.padding_ = value;
  }

  private void mergePadding(Spacing value) {
    value.getClass();
    Spacing tmp = this.padding_;
    if (tmp != null && tmp != Spacing.getDefaultInstance()) {
      this.padding_ = Spacing.newBuilder(this.padding_).mergeFrom(value).buildPartial();
    } else {
      this.padding_ = value;
    }
  }

  private void clearPadding() {
    this.padding_ = null;
  }

  @Override
  public String getIdentifier() {
    return this.identifier_;
  }

  @Override
  public ByteString getIdentifierBytes() {
    return ByteString.copyFromUtf8(this.identifier_);
  }

  private void setIdentifier(String value) {
    value.getClass();
    this.identifier_ = value;
  }

  private void clearIdentifier() {
    this.identifier_ = getDefaultInstance().getIdentifier();
  }

  private void setIdentifierBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.identifier_ = value.toStringUtf8();
  }

  public boolean hasNone() {
    return this.backgroundCase_ == 9;
  }

  @Override
  public BackgroundNone getNone() {
    if (this.backgroundCase_ == 9) {
      return (BackgroundNone) this.background_;
    } else {
      return BackgroundNone.getDefaultInstance();
    }
  }

  private void setNone(BackgroundNone value) {
    value.getClass();
    this.background_ = value;
    this.backgroundCase_ = 9;
  }

  private void mergeNone(BackgroundNone value) {
    value.getClass();
    if (this.backgroundCase_ == 9 && this.background_ != BackgroundNone.getDefaultInstance()) {
      this.background_ =
          ((BackgroundNone.Builder)
                  BackgroundNone.newBuilder((BackgroundNone) this.background_).mergeFrom(value))
              .buildPartial();
    } else {
      this.background_ = value;
    }

    this.backgroundCase_ = 9;
  }

  private void clearNone() {
    if (this.backgroundCase_ == 9) {
      this.backgroundCase_ = 0;
      this.background_ = null;
    }
  }

  public boolean hasCard() {
    return this.backgroundCase_ == 10;
  }

  @Override
  public BackgroundCard getCard() {
    if (this.backgroundCase_ == 10) {
      return (BackgroundCard) this.background_;
    } else {
      return BackgroundCard.getDefaultInstance();
    }
  }

  private void setCard(BackgroundCard value) {
    value.getClass();
    this.background_ = value;
    this.backgroundCase_ = 10;
  }

  private void mergeCard(BackgroundCard value) {
    value.getClass();
    if (this.backgroundCase_ == 10 && this.background_ != BackgroundCard.getDefaultInstance()) {
      this.background_ =
          ((BackgroundCard.Builder)
                  BackgroundCard.newBuilder((BackgroundCard) this.background_).mergeFrom(value))
              .buildPartial();
    } else {
      this.background_ = value;
    }

    this.backgroundCase_ = 10;
  }

  private void clearCard() {
    if (this.backgroundCase_ == 10) {
      this.backgroundCase_ = 0;
      this.background_ = null;
    }
  }

  public static FlexBox parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return (FlexBox) parseFrom(DEFAULT_INSTANCE, data);
  }

  public static FlexBox parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (FlexBox) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static FlexBox parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (FlexBox) parseFrom(DEFAULT_INSTANCE, data);
  }

  public static FlexBox parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (FlexBox) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static FlexBox parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (FlexBox) parseFrom(DEFAULT_INSTANCE, data);
  }

  public static FlexBox parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (FlexBox) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static FlexBox parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return (FlexBox) parseFrom(DEFAULT_INSTANCE, input);
  }

  public static FlexBox parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (FlexBox) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static FlexBox parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return (FlexBox) parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static FlexBox parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (FlexBox) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static FlexBox parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return (FlexBox) parseFrom(DEFAULT_INSTANCE, input);
  }

  public static FlexBox parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (FlexBox) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static FlexBox.Builder newBuilder() {
    return (FlexBox.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static FlexBox.Builder newBuilder(FlexBox prototype) {
    return (FlexBox.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static FlexBox getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<FlexBox> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new FlexBox();
      case NEW_BUILDER:
        return new FlexBox.Builder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = new Object[] {
            "background_",
            "backgroundCase_",
            "direction_",
            "children_",
            ViewComponent.class,
            "gap_",
            "alignment_",
            "crossAlignment_",
            "wrap_",
            "padding_",
            "identifier_",
            BackgroundNone.class,
            BackgroundCard.class
        };
        String info = "\u0000\n\u0001\u0000\u0001\n\n\u0000\u0001\u0000\u0001\f\u0002\u001b\u0003\u000b\u0004\f\u0005\f\u0006\u0007\u0007\t\b\u0208\t<\u0000\n<\u0000";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<FlexBox> tmp = PARSER;
        if (tmp == null) {
          synchronized (FlexBox.class) {
            tmp = PARSER;
            if (tmp == null) {
              tmp = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = tmp;
            }
          }
        }

        return tmp;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    DEFAULT_INSTANCE = new FlexBox();
    GeneratedMessageLite.registerDefaultInstance(FlexBox.class, DEFAULT_INSTANCE);
  }

  public static final class Builder
      extends GeneratedMessageLite.Builder<FlexBox, FlexBox.Builder>
      implements FlexBoxOrBuilder {
    private Builder() {
      super(FlexBox.DEFAULT_INSTANCE);
    }

    @Override
    public FlexBox.BackgroundCase getBackgroundCase() {
      return ((FlexBox) this.instance).getBackgroundCase();
    }

    public Builder clearBackground() {
      this.copyOnWrite();
      ((FlexBox) this.instance).clearBackground();
      return this;
    }

    @Override
    public int getDirectionValue() {
      return ((FlexBox) this.instance).getDirectionValue();
    }

    @Override
    public Direction getDirection() {
      return ((FlexBox) this.instance).getDirection();
    }

    public Builder setDirectionValue(final int value) {
      this.copyOnWrite();
      ((FlexBox) this.instance).setDirectionValue(value);
      return this;
    }

    public Builder setDirection(final Direction value) {
      this.copyOnWrite();
      ((FlexBox) this.instance).setDirection(value);
      return this;
    }

    public Builder clearDirection() {
      this.copyOnWrite();
      ((FlexBox) this.instance).clearDirection();
      return this;
    }

    @Override
    public List<ViewComponent> getChildrenList() {
      return Collections.unmodifiableList(((FlexBox) this.instance).getChildrenList());
    }

    @Override
    public int getChildrenCount() {
      return ((FlexBox) this.instance).getChildrenCount();
    }

    @Override
    public ViewComponent getChildren(int index) {
      return ((FlexBox) this.instance).getChildren(index);
    }

    public FlexBox.Builder setChildren(int index, ViewComponent value) {
      this.copyOnWrite();
      ((FlexBox) this.instance).setChildren(index, value);
      return this;
    }

    public FlexBox.Builder setChildren(
        int index, com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent.Builder builderForValue) {
      this.copyOnWrite();
      ((FlexBox) this.instance).setChildren(index, (ViewComponent) builderForValue.build());
      return this;
    }

    public FlexBox.Builder addChildren(ViewComponent value) {
      this.copyOnWrite();
      ((FlexBox) this.instance).addChildren(value);
      return this;
    }

    public FlexBox.Builder addChildren(int index, ViewComponent value) {
      this.copyOnWrite();
      ((FlexBox) this.instance).addChildren(index, value);
      return this;
    }

    public FlexBox.Builder addChildren(
        com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent.Builder builderForValue) {
      this.copyOnWrite();
      ((FlexBox) this.instance).addChildren((ViewComponent) builderForValue.build());
      return this;
    }

    public FlexBox.Builder addChildren(
        int index, com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent.Builder builderForValue) {
      this.copyOnWrite();
      ((FlexBox) this.instance).addChildren(index, (ViewComponent) builderForValue.build());
      return this;
    }

    public FlexBox.Builder addAllChildren(Iterable<? extends ViewComponent> values) {
      this.copyOnWrite();
      ((FlexBox) this.instance).addAllChildren(values);
      return this;
    }

    public FlexBox.Builder clearChildren() {
      this.copyOnWrite();
      ((FlexBox) this.instance).clearChildren();
      return this;
    }

    public FlexBox.Builder removeChildren(int index) {
      this.copyOnWrite();
      ((FlexBox) this.instance).removeChildren(index);
      return this;
    }

    @Override
    public int getGap() {
      return ((FlexBox) this.instance).getGap();
    }

    public FlexBox.Builder setGap(int value) {
      this.copyOnWrite();
      ((FlexBox) this.instance).setGap(value);
      return this;
    }

    public FlexBox.Builder clearGap() {
      this.copyOnWrite();
      ((FlexBox) this.instance).clearGap();
      return this;
    }

    @Override
    public int getAlignmentValue() {
      return ((FlexBox) this.instance).getAlignmentValue();
    }

    @Override
    public Alignment getAlignment() {
      return ((FlexBox) this.instance).getAlignment();
    }

    public FlexBox.Builder setAlignmentValue(int value) {
      this.copyOnWrite();
      ((FlexBox) this.instance).setAlignmentValue(value);
      return this;
    }

    public FlexBox.Builder setAlignment(Alignment value) {
      this.copyOnWrite();
      ((FlexBox) this.instance).setAlignment(value);
      return this;
    }

    public FlexBox.Builder clearAlignment() {
      this.copyOnWrite();
      ((FlexBox) this.instance).clearAlignment();
      return this;
    }

    @Override
    public int getCrossAlignmentValue() {
      return ((FlexBox) this.instance).getCrossAlignmentValue();
    }

    @Override
    public Alignment getCrossAlignment() {
      return ((FlexBox) this.instance).getCrossAlignment();
    }

    public FlexBox.Builder setCrossAlignmentValue(int value) {
      this.copyOnWrite();
      ((FlexBox) this.instance).setCrossAlignmentValue(value);
      return this;
    }

    public FlexBox.Builder setCrossAlignment(Alignment value) {
      this.copyOnWrite();
      ((FlexBox) this.instance).setCrossAlignment(value);
      return this;
    }

    public FlexBox.Builder clearCrossAlignment() {
      this.copyOnWrite();
      ((FlexBox) this.instance).clearCrossAlignment();
      return this;
    }

    @Override
    public boolean getWrap() {
      return ((FlexBox) this.instance).getWrap();
    }

    public FlexBox.Builder setWrap(boolean value) {
      this.copyOnWrite();
      ((FlexBox) this.instance).setWrap(value);
      return this;
    }

    public FlexBox.Builder clearWrap() {
      this.copyOnWrite();
      ((FlexBox) this.instance).clearWrap();
      return this;
    }

    @Override
    public boolean hasPadding() {
      return ((FlexBox) this.instance).hasPadding();
    }

    @Override
    public Spacing getPadding() {
      return ((FlexBox) this.instance).getPadding();
    }

    public FlexBox.Builder setPadding(Spacing value) {
      this.copyOnWrite();
      ((FlexBox) this.instance).setPadding(value);
      return this;
    }

    public FlexBox.Builder setPadding(
        com.meta.wearable.dat.dwa.capability.display.internal.protos.Spacing.Builder builderForValue) {
      this.copyOnWrite();
      ((FlexBox) this.instance).setPadding((Spacing) builderForValue.build());
      return this;
    }

    public FlexBox.Builder mergePadding(Spacing value) {
      this.copyOnWrite();
      ((FlexBox) this.instance).mergePadding(value);
      return this;
    }

    public FlexBox.Builder clearPadding() {
      this.copyOnWrite();
      ((FlexBox) this.instance).clearPadding();
      return this;
    }

    @Override
    public String getIdentifier() {
      return ((FlexBox) this.instance).getIdentifier();
    }

    @Override
    public ByteString getIdentifierBytes() {
      return ((FlexBox) this.instance).getIdentifierBytes();
    }

    public FlexBox.Builder setIdentifier(String value) {
      this.copyOnWrite();
      ((FlexBox) this.instance).setIdentifier(value);
      return this;
    }

    public FlexBox.Builder clearIdentifier() {
      this.copyOnWrite();
      ((FlexBox) this.instance).clearIdentifier();
      return this;
    }

    public FlexBox.Builder setIdentifierBytes(ByteString value) {
      this.copyOnWrite();
      ((FlexBox) this.instance).setIdentifierBytes(value);
      return this;
    }

    @Override
    public boolean hasNone() {
      return ((FlexBox) this.instance).hasNone();
    }

    @Override
    public BackgroundNone getNone() {
      return ((FlexBox) this.instance).getNone();
    }

    public FlexBox.Builder setNone(BackgroundNone value) {
      this.copyOnWrite();
      ((FlexBox) this.instance).setNone(value);
      return this;
    }

    public FlexBox.Builder setNone(
        com.meta.wearable.dat.dwa.capability.display.internal.protos.BackgroundNone.Builder builderForValue) {
      this.copyOnWrite();
      ((FlexBox) this.instance).setNone((BackgroundNone) builderForValue.build());
      return this;
    }

    public FlexBox.Builder mergeNone(BackgroundNone value) {
      this.copyOnWrite();
      ((FlexBox) this.instance).mergeNone(value);
      return this;
    }

    public FlexBox.Builder clearNone() {
      this.copyOnWrite();
      ((FlexBox) this.instance).clearNone();
      return this;
    }

    @Override
    public boolean hasCard() {
      return ((FlexBox) this.instance).hasCard();
    }

    @Override
    public BackgroundCard getCard() {
      return ((FlexBox) this.instance).getCard();
    }

    public FlexBox.Builder setCard(BackgroundCard value) {
      this.copyOnWrite();
      ((FlexBox) this.instance).setCard(value);
      return this;
    }

    public FlexBox.Builder setCard(
        com.meta.wearable.dat.dwa.capability.display.internal.protos.BackgroundCard.Builder builderForValue) {
      this.copyOnWrite();
      ((FlexBox) this.instance).setCard((BackgroundCard) builderForValue.build());
      return this;
    }

    public FlexBox.Builder mergeCard(BackgroundCard value) {
      this.copyOnWrite();
      ((FlexBox) this.instance).mergeCard(value);
      return this;
    }

    public FlexBox.Builder clearCard() {
      this.copyOnWrite();
      ((FlexBox) this.instance).clearCard();
      return this;
    }
  }

  public static enum BackgroundCase {
    NONE(9),
    CARD(10),
    BACKGROUND_NOT_SET(0);

    private final int value;

    private BackgroundCase(int value) {
      this.value = value;
    }

    @Deprecated
    public static FlexBox.BackgroundCase valueOf(int value) {
      return forNumber(value);
    }

    public static FlexBox.BackgroundCase forNumber(int value) {
      switch (value) {
        case 0:
          return BACKGROUND_NOT_SET;
        case 9:
          return NONE;
        case 10:
          return CARD;
        default:
          return null;
      }
    }

    public int getNumber() {
      return this.value;
    }
  }
}
