package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DisplayRequest extends GeneratedMessageLite<DisplayRequest, DisplayRequest.Builder>
    implements DisplayRequestOrBuilder {
  public static final int CONTENT_FIELD_NUMBER = 1;
  private static final DisplayRequest DEFAULT_INSTANCE;
  public static final int DURATION_MS_FIELD_NUMBER = 2;
  private static volatile Parser<DisplayRequest> PARSER;
  private DisplayableObject content_;
  private int durationMs_;

  static {
    DisplayRequest defaultInstance = new DisplayRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(DisplayRequest.class, defaultInstance);
  }

  private DisplayRequest() {}

  private void clearContent() {
    this.content_ = null;
  }

  private void clearDurationMs() {
    this.durationMs_ = 0;
  }

  public static DisplayRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void mergeContent(DisplayableObject content) {
    content.getClass();
    DisplayableObject current = this.content_;
    if (current != null && current != DisplayableObject.getDefaultInstance()) {
      this.content_ = DisplayableObject.newBuilder(this.content_).mergeFrom(content).buildPartial();
    } else {
      this.content_ = content;
    }
  }

  public static Builder newBuilder() {
    return (Builder)DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(DisplayRequest request) {
    return (Builder)DEFAULT_INSTANCE.createBuilder(request);
  }

  public static DisplayRequest parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
  }

  public static DisplayRequest parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
  }

  public static DisplayRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DisplayRequest parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
  }

  public static DisplayRequest parseFrom(CodedInputStream stream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
  }

  public static DisplayRequest parseFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
  }

  public static DisplayRequest parseFrom(InputStream stream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
  }

  public static DisplayRequest parseFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
  }

  public static DisplayRequest parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
  }

  public static DisplayRequest parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
  }

  public static DisplayRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static DisplayRequest parseFrom(byte[] bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
  }

  public static Parser<DisplayRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setContent(DisplayableObject content) {
    content.getClass();
    this.content_ = content;
  }

  private void setDurationMs(int durationMs) {
    this.durationMs_ = durationMs;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new DisplayRequest();
      case NEW_BUILDER:
        Builder builder = new Builder();
        return builder;
      case BUILD_MESSAGE_INFO:
        Object[] objects = new Object[]{"content_", "durationMs_"};
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0004", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (DisplayRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public DisplayableObject getContent() {
    DisplayableObject content = this.content_;
    if (content == null) {
      content = DisplayableObject.getDefaultInstance();
    }

    return content;
  }

  @Override
  public int getDurationMs() {
    return this.durationMs_;
  }

  @Override
  public boolean hasContent() {
    boolean has;
    if (this.content_ != null) {
      has = true;
    } else {
      has = false;
    }

    return has;
  }

  public static final class Builder extends GeneratedMessageLite.Builder<DisplayRequest, DisplayRequest.Builder>
      implements DisplayRequestOrBuilder {
    private Builder() {
      super(DisplayRequest.DEFAULT_INSTANCE);
    }

    public DisplayRequest.Builder clearContent() {
      this.copyOnWrite();
      ((DisplayRequest) this.instance).clearContent();
      return this;
    }

    public DisplayRequest.Builder clearDurationMs() {
      this.copyOnWrite();
      ((DisplayRequest) this.instance).clearDurationMs();
      return this;
    }

    @Override
    public DisplayableObject getContent() {
      return ((DisplayRequest) this.instance).getContent();
    }

    @Override
    public int getDurationMs() {
      return ((DisplayRequest) this.instance).getDurationMs();
    }

    @Override
    public boolean hasContent() {
      return ((DisplayRequest) this.instance).hasContent();
    }

    public DisplayRequest.Builder mergeContent(DisplayableObject content) {
      this.copyOnWrite();
      ((DisplayRequest) this.instance).mergeContent(content);
      return this;
    }

    public DisplayRequest.Builder setContent(DisplayableObject.Builder builder) {
      this.copyOnWrite();
      ((DisplayRequest) this.instance).setContent(builder.build());
      return this;
    }

    public DisplayRequest.Builder setContent(DisplayableObject content) {
      this.copyOnWrite();
      ((DisplayRequest) this.instance).setContent(content);
      return this;
    }

    public DisplayRequest.Builder setDurationMs(int durationMs) {
      this.copyOnWrite();
      ((DisplayRequest) this.instance).setDurationMs(durationMs);
      return this;
    }
  }
}
