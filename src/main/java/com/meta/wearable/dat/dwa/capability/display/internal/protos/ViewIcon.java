package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

/** The Icon element used by views */
public final class ViewIcon extends GeneratedMessageLite<ViewIcon, ViewIcon.Builder>
    implements ViewIconOrBuilder {
  private static final ViewIcon DEFAULT_INSTANCE;
  public static final int ICON_FIELD_NUMBER = 1;
  private static volatile Parser<ViewIcon> PARSER;
  private Icon icon_;

  private ViewIcon() {}

  private void clearIcon() {
    icon_ = null;
  }

  public static ViewIcon getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void mergeIcon(Icon value) {
    value.getClass();
    Icon current = this.icon_;
    if (current != null && current != Icon.getDefaultInstance()) {
      this.icon_ = Icon.newBuilder(this.icon_).mergeFrom(value).buildPartial();
    } else {
      this.icon_ = value;
    }
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(ViewIcon prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static ViewIcon parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return (ViewIcon)
        GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static ViewIcon parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (ViewIcon)
        GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE,
            input,
            extensionRegistry);
  }

  public static ViewIcon parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return (ViewIcon)
        GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            data);
  }

  public static ViewIcon parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (ViewIcon)
        GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            data,
            extensionRegistry);
  }

  public static ViewIcon parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return (ViewIcon)
        GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            input);
  }

  public static ViewIcon parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (ViewIcon)
        GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            input,
            extensionRegistry);
  }

  public static ViewIcon parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return (ViewIcon)
        GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            input);
  }

  public static ViewIcon parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (ViewIcon)
        GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            input,
            extensionRegistry);
  }

  public static ViewIcon parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return (ViewIcon)
        GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            data);
  }

  public static ViewIcon parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (ViewIcon)
        GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            data,
            extensionRegistry);
  }

  public static ViewIcon parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (ViewIcon)
        GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            data);
  }

  public static ViewIcon parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (ViewIcon)
        GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            data,
            extensionRegistry);
  }

  public static Parser<ViewIcon> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setIcon(Icon value) {
    value.getClass();
    this.icon_ = value;
  }

  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0,
      Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ViewIcon();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        {
          Object[] objects = {
              "icon_"
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        {
          Parser<ViewIcon> parser = PARSER;
          if (parser == null) {
            synchronized (ViewIcon.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public Icon getIcon() {
    Icon current = this.icon_;
    return current == null ? Icon.getDefaultInstance() : current;
  }

  @Override
  public boolean hasIcon() {
    return this.icon_ != null;
  }

  static {
    ViewIcon defaultInstance = new ViewIcon();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ViewIcon.class, defaultInstance);
  }

  /** The Icon element used by views */
  public static final class Builder extends GeneratedMessageLite.Builder<ViewIcon, Builder>
      implements ViewIconOrBuilder {
    private Builder() {
      super(ViewIcon.DEFAULT_INSTANCE);
    }

    public Builder clearIcon() {
      copyOnWrite();
      ((ViewIcon) this.instance).clearIcon();
      return this;
    }

    @Override
    public Icon getIcon() {
      return ((ViewIcon) this.instance).getIcon();
    }

    @Override
    public boolean hasIcon() {
      return ((ViewIcon) this.instance).hasIcon();
    }

    public Builder mergeIcon(Icon value) {
      copyOnWrite();
      ((ViewIcon) this.instance).mergeIcon(value);
      return this;
    }

    public Builder setIcon(Icon value) {
      copyOnWrite();
      ((ViewIcon) this.instance).setIcon(value);
      return this;
    }

    public Builder setIcon(Icon.Builder builderForValue) {
      copyOnWrite();
      ((ViewIcon) this.instance).setIcon(builderForValue.build());
      return this;
    }
  }
}
