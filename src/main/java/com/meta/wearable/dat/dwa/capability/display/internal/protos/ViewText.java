package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ViewText extends GeneratedMessageLite<ViewText, ViewText.Builder>
    implements ViewTextOrBuilder {
  private ViewText() {}

  public static final class Builder extends GeneratedMessageLite.Builder<ViewText, Builder>
      implements ViewTextOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @Override
    public String getContent() {
      return instance.getContent();
    }

    @Override
    public ByteString getContentBytes() {
      return instance.getContentBytes();
    }

    public Builder setContent(String value) {
      copyOnWrite();
      instance.setContent(value);
      return this;
    }

    public Builder setContentBytes(ByteString value) {
      copyOnWrite();
      instance.setContentBytes(value);
      return this;
    }

    public Builder clearContent() {
      copyOnWrite();
      instance.clearContent();
      return this;
    }

    @Override
    public int getStyleValue() {
      return instance.getStyleValue();
    }

    public Builder setStyleValue(int value) {
      copyOnWrite();
      instance.setStyleValue(value);
      return this;
    }

    @Override
    public TextStyle getStyle() {
      return instance.getStyle();
    }

    public Builder setStyle(TextStyle value) {
      copyOnWrite();
      instance.setStyle(value);
      return this;
    }

    public Builder clearStyle() {
      copyOnWrite();
      instance.clearStyle();
      return this;
    }

    @Override
    public int getColorValue() {
      return instance.getColorValue();
    }

    public Builder setColorValue(int value) {
      copyOnWrite();
      instance.setColorValue(value);
      return this;
    }

    @Override
    public TextColor getColor() {
      return instance.getColor();
    }

    public Builder setColor(TextColor value) {
      copyOnWrite();
      instance.setColor(value);
      return this;
    }

    public Builder clearColor() {
      copyOnWrite();
      instance.clearColor();
      return this;
    }
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ViewText();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        {
          Object[] objects =
              new Object[] {
                "content_",
                "style_",
                "color_",
              };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002"
                  + "\f\u0003\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        {
          com.google.protobuf.Parser<ViewText> parser = PARSER;
          if (parser == null) {
            synchronized (ViewText.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<ViewText>(DEFAULT_INSTANCE);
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
    }
    throw new UnsupportedOperationException();
  }

  private static final ViewText DEFAULT_INSTANCE = new ViewText();

  public static final int CONTENT_FIELD_NUMBER = 1;
  private String content_ = "";

  @Override
  public String getContent() {
    return content_;
  }

  @Override
  public ByteString getContentBytes() {
    return ByteString.copyFromUtf8(content_);
  }

  private void setContent(String value) {
    value.getClass();
    content_ = value;
  }

  private void setContentBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    content_ = value.toStringUtf8();
  }

  private void clearContent() {
    content_ = getDefaultInstance().getContent();
  }

  public static final int STYLE_FIELD_NUMBER = 2;
  private int style_;

  @Override
  public int getStyleValue() {
    return style_;
  }

  @Override
  public TextStyle getStyle() {
    TextStyle result = TextStyle.forNumber(style_);
    return result == null ? TextStyle.UNRECOGNIZED : result;
  }

  private void setStyleValue(int value) {
    style_ = value;
  }

  private void setStyle(TextStyle value) {
    style_ = value.getNumber();
  }

  private void clearStyle() {
    style_ = 0;
  }

  public static final int COLOR_FIELD_NUMBER = 3;
  private int color_;

  @Override
  public int getColorValue() {
    return color_;
  }

  @Override
  public TextColor getColor() {
    TextColor result = TextColor.forNumber(color_);
    return result == null ? TextColor.UNRECOGNIZED : result;
  }

  private void setColorValue(int value) {
    color_ = value;
  }

  private void setColor(TextColor value) {
    color_ = value.getNumber();
  }

  private void clearColor() {
    color_ = 0;
  }

  public static ViewText parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ViewText parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static ViewText parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ViewText parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static ViewText parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ViewText parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static ViewText parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static ViewText parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ViewText parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static ViewText parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ViewText parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static ViewText parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(ViewText prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static ViewText getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ViewText> PARSER;

  public static com.google.protobuf.Parser<ViewText> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  static {
    GeneratedMessageLite.registerDefaultInstance(
        ViewText.class, DEFAULT_INSTANCE);
  }
}
