package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ViewRequest extends GeneratedMessageLite<ViewRequest, ViewRequest.Builder>
    implements ViewRequestOrBuilder {
  private ViewRequest() {}

  public static final class Builder extends GeneratedMessageLite.Builder<ViewRequest, Builder>
      implements ViewRequestOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @Override
    public boolean hasRoot() {
      return instance.hasRoot();
    }

    @Override
    public ViewComponent getRoot() {
      return instance.getRoot();
    }

    public Builder setRoot(ViewComponent value) {
      copyOnWrite();
      instance.setRoot(value);
      return this;
    }

    public Builder setRoot(ViewComponent.Builder builderForValue) {
      copyOnWrite();
      instance.setRoot(builderForValue.build());
      return this;
    }

    public Builder mergeRoot(ViewComponent value) {
      copyOnWrite();
      instance.mergeRoot(value);
      return this;
    }

    public Builder clearRoot() {
      copyOnWrite();
      instance.clearRoot();
      return this;
    }

    @Override
    public int getDurationMs() {
      return instance.getDurationMs();
    }

    public Builder setDurationMs(int value) {
      copyOnWrite();
      instance.setDurationMs(value);
      return this;
    }

    public Builder clearDurationMs() {
      copyOnWrite();
      instance.clearDurationMs();
      return this;
    }

    @Override
    public String getIdentifier() {
      return instance.getIdentifier();
    }

    @Override
    public ByteString getIdentifierBytes() {
      return instance.getIdentifierBytes();
    }

    public Builder setIdentifier(String value) {
      copyOnWrite();
      instance.setIdentifier(value);
      return this;
    }

    public Builder setIdentifierBytes(ByteString value) {
      copyOnWrite();
      instance.setIdentifierBytes(value);
      return this;
    }

    public Builder clearIdentifier() {
      copyOnWrite();
      instance.clearIdentifier();
      return this;
    }
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ViewRequest();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        {
          Object[] objects =
              new Object[] {
                "root_",
                "durationMs_",
                "identifier_",
              };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u000b\u0003\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        {
          com.google.protobuf.Parser<ViewRequest> parser = PARSER;
          if (parser == null) {
            synchronized (ViewRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<ViewRequest>(DEFAULT_INSTANCE);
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

  private static final ViewRequest DEFAULT_INSTANCE = new ViewRequest();

  public static final int ROOT_FIELD_NUMBER = 1;
  private ViewComponent root_;

  @Override
  public boolean hasRoot() {
    return root_ != null;
  }

  @Override
  public ViewComponent getRoot() {
    return root_ == null ? ViewComponent.getDefaultInstance() : root_;
  }

  private void setRoot(ViewComponent value) {
    value.getClass();
    root_ = value;
  }

  private void mergeRoot(ViewComponent value) {
    value.getClass();
    if (root_ != null
        && root_ != ViewComponent.getDefaultInstance()) {
      root_ =
          ViewComponent.newBuilder(root_).mergeFrom(value).buildPartial();
    } else {
      root_ = value;
    }
  }

  private void clearRoot() {
    root_ = null;
  }

  public static final int DURATION_MS_FIELD_NUMBER = 2;
  private int durationMs_;

  @Override
  public int getDurationMs() {
    return durationMs_;
  }

  private void setDurationMs(int value) {
    durationMs_ = value;
  }

  private void clearDurationMs() {
    durationMs_ = 0;
  }

  public static final int IDENTIFIER_FIELD_NUMBER = 3;
  private String identifier_ = "";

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

  private void setIdentifierBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    identifier_ = value.toStringUtf8();
  }

  private void clearIdentifier() {
    identifier_ = getDefaultInstance().getIdentifier();
  }

  public static ViewRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ViewRequest parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static ViewRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ViewRequest parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static ViewRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ViewRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static ViewRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static ViewRequest parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ViewRequest parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static ViewRequest parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ViewRequest parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static ViewRequest parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(ViewRequest prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static ViewRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ViewRequest> PARSER;

  public static com.google.protobuf.Parser<ViewRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  static {
    GeneratedMessageLite.registerDefaultInstance(
        ViewRequest.class, DEFAULT_INSTANCE);
  }
}
