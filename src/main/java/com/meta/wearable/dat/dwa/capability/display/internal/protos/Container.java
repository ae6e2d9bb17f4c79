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

public final class Container extends GeneratedMessageLite<Container, Container.Builder>
    implements ContainerOrBuilder {
  private static final Container DEFAULT_INSTANCE;
  public static final int IDENTIFIER_FIELD_NUMBER = 2;
  public static final int CHILDREN_FIELD_NUMBER = 1;
  public static final int PADDING_FIELD_NUMBER = 3;
  public static final int DIRECTION_FIELD_NUMBER = 4;
  private static volatile Parser<Container> PARSER;
  private Internal.ProtobufList<ViewComponent> children_ = emptyProtobufList();
  private String identifier_ = "";
  private Spacing padding_;
  private int direction_;

  private Container() {}

  private void ensureChildrenIsMutable() {
    Internal.ProtobufList<ViewComponent> tmp = children_;
    if (!tmp.isModifiable()) {
      children_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  @Override
  public List<ViewComponent> getChildrenList() {
    return children_;
  }

  public List<? extends ViewComponentOrBuilder> getChildrenOrBuilderList() {
    return children_;
  }

  @Override
  public int getChildrenCount() {
    return children_.size();
  }

  @Override
  public ViewComponent getChildren(int index) {
    return children_.get(index);
  }

  public ViewComponentOrBuilder getChildrenOrBuilder(int index) {
    return children_.get(index);
  }

  private void setChildren(int index, ViewComponent value) {
    value.getClass();
    ensureChildrenIsMutable();
    children_.set(index, value);
  }

  private void addChildren(ViewComponent value) {
    value.getClass();
    ensureChildrenIsMutable();
    children_.add(value);
  }

  private void addChildren(int index, ViewComponent value) {
    value.getClass();
    ensureChildrenIsMutable();
    children_.add(index, value);
  }

  private void addAllChildren(Iterable<? extends ViewComponent> values) {
    ensureChildrenIsMutable();
    AbstractMessageLite.addAll(values, children_);
  }

  private void clearChildren() {
    children_ = emptyProtobufList();
  }

  private void removeChildren(int index) {
    ensureChildrenIsMutable();
    children_.remove(index);
  }

  @Override
  public String getIdentifier() {
    return identifier_;
  }

  @Override
  public ByteString getIdentifierBytes() {
    return ByteString.copyFromUtf8(identifier_);
  }

  private void setIdentifier(String value) {
    value.getClass();
    identifier_ = value;
  }

  private void clearIdentifier() {
    identifier_ = getDefaultInstance().getIdentifier();
  }

  private void setIdentifierBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    identifier_ = value.toStringUtf8();
  }

  @Override
  public boolean hasPadding() {
    return padding_ != null;
  }

  @Override
  public Spacing getPadding() {
    Spacing result = padding_;
    return result == null ? Spacing.getDefaultInstance() : result;
  }

  private void setPadding(Spacing value) {
    value.getClass();
    padding_ = value;
  }

  private void mergePadding(Spacing value) {
    value.getClass();
    if (padding_ != null && padding_ != Spacing.getDefaultInstance()) {
      padding_ = Spacing.newBuilder(padding_).mergeFrom(value).buildPartial();
    } else {
      padding_ = value;
    }
  }

  private void clearPadding() {
    padding_ = null;
  }

  @Override
  public int getDirectionValue() {
    return direction_;
  }

  @Override
  public Direction getDirection() {
    Direction result = Direction.forNumber(direction_);
    return result == null ? Direction.UNRECOGNIZED : result;
  }

  private void setDirectionValue(int value) {
    direction_ = value;
  }

  private void setDirection(Direction value) {
    direction_ = value.getNumber();
  }

  private void clearDirection() {
    direction_ = 0;
  }

  public static Container parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Container parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Container parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Container parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Container parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Container parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Container parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Container parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Container parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static Container parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Container parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Container parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(Container prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new Container();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        {
          Object[] objects = new Object[] {
            "children_",
            ViewComponent.class,
            "identifier_",
            "padding_",
            "direction_"
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u001b\u0002\u0208"
                  + "\u0003\t\u0004\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        {
          Parser<Container> tmp = PARSER;
          if (tmp == null) {
            synchronized (Container.class) {
              tmp = PARSER;
              if (tmp == null) {
                tmp = new DefaultInstanceBasedParser<Container>(DEFAULT_INSTANCE);
                PARSER = tmp;
              }
            }
          }
          return tmp;
        }
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
    }
    throw new UnsupportedOperationException();
  }

  public static Container getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<Container> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  static {
    Container container = new Container();
    DEFAULT_INSTANCE = container;
    GeneratedMessageLite.registerDefaultInstance(Container.class, container);
  }

  public static final class Builder
      extends GeneratedMessageLite.Builder<Container, Builder> implements ContainerOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder mergePadding(Spacing value) {
      copyOnWrite();
      ((Container) instance).mergePadding(value);
      return this;
    }

    @Override
    public List<ViewComponent> getChildrenList() {
      return Collections.unmodifiableList(((Container) instance).getChildrenList());
    }

    @Override
    public int getChildrenCount() {
      return ((Container) instance).getChildrenCount();
    }

    @Override
    public ViewComponent getChildren(int index) {
      return ((Container) instance).getChildren(index);
    }

    public Builder setChildren(int index, ViewComponent value) {
      copyOnWrite();
      ((Container) instance).setChildren(index, value);
      return this;
    }

    public Builder setChildren(int index, ViewComponent.Builder builderForValue) {
      copyOnWrite();
      ((Container) instance).setChildren(index, builderForValue.build());
      return this;
    }

    public Builder addChildren(ViewComponent value) {
      copyOnWrite();
      ((Container) instance).addChildren(value);
      return this;
    }

    public Builder addChildren(int index, ViewComponent value) {
      copyOnWrite();
      ((Container) instance).addChildren(index, value);
      return this;
    }

    public Builder addChildren(ViewComponent.Builder builderForValue) {
      copyOnWrite();
      ((Container) instance).addChildren(builderForValue.build());
      return this;
    }

    public Builder addChildren(int index, ViewComponent.Builder builderForValue) {
      copyOnWrite();
      ((Container) instance).addChildren(index, builderForValue.build());
      return this;
    }

    public Builder addAllChildren(Iterable<? extends ViewComponent> values) {
      copyOnWrite();
      ((Container) instance).addAllChildren(values);
      return this;
    }

    public Builder removeChildren(int index) {
      copyOnWrite();
      ((Container) instance).removeChildren(index);
      return this;
    }

    @Override
    public String getIdentifier() {
      return ((Container) instance).getIdentifier();
    }

    @Override
    public ByteString getIdentifierBytes() {
      return ((Container) instance).getIdentifierBytes();
    }

    public Builder setIdentifier(String value) {
      copyOnWrite();
      ((Container) instance).setIdentifier(value);
      return this;
    }

    public Builder setIdentifierBytes(ByteString value) {
      copyOnWrite();
      ((Container) instance).setIdentifierBytes(value);
      return this;
    }

    @Override
    public boolean hasPadding() {
      return ((Container) instance).hasPadding();
    }

    @Override
    public Spacing getPadding() {
      return ((Container) instance).getPadding();
    }

    public Builder setPadding(Spacing value) {
      copyOnWrite();
      ((Container) instance).setPadding(value);
      return this;
    }

    public Builder setPadding(Spacing.Builder builderForValue) {
      copyOnWrite();
      ((Container) instance).setPadding(builderForValue.build());
      return this;
    }

    @Override
    public int getDirectionValue() {
      return ((Container) instance).getDirectionValue();
    }

    @Override
    public Direction getDirection() {
      return ((Container) instance).getDirection();
    }

    public Builder setDirectionValue(int value) {
      copyOnWrite();
      ((Container) instance).setDirectionValue(value);
      return this;
    }

    public Builder setDirection(Direction value) {
      copyOnWrite();
      ((Container) instance).setDirection(value);
      return this;
    }

    public Builder clearChildren() {
      copyOnWrite();
      ((Container) instance).clearChildren();
      return this;
    }

    public Builder clearIdentifier() {
      copyOnWrite();
      ((Container) instance).clearIdentifier();
      return this;
    }

    public Builder clearPadding() {
      copyOnWrite();
      ((Container) instance).clearPadding();
      return this;
    }

    public Builder clearDirection() {
      copyOnWrite();
      ((Container) instance).clearDirection();
      return this;
    }
  }
}
