package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VideoPlaybackEvent extends GeneratedMessageLite<VideoPlaybackEvent, VideoPlaybackEvent.Builder>
    implements VideoPlaybackEventOrBuilder {
  private static final VideoPlaybackEvent DEFAULT_INSTANCE;
  public static final int ERROR_TYPE_FIELD_NUMBER = 2;
  private static volatile Parser<VideoPlaybackEvent> PARSER = null;
  public static final int TYPE_FIELD_NUMBER = 1;
  private int errorType_;
  private int type_;

  static {
    VideoPlaybackEvent videoPlaybackEvent = new VideoPlaybackEvent();
    DEFAULT_INSTANCE = videoPlaybackEvent;
    GeneratedMessageLite.registerDefaultInstance(VideoPlaybackEvent.class, videoPlaybackEvent);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<VideoPlaybackEvent, Builder>
      implements VideoPlaybackEventOrBuilder {
    private Builder() {
      super(VideoPlaybackEvent.DEFAULT_INSTANCE);
    }

    public final Builder clearErrorType() {
      copyOnWrite();
      ((VideoPlaybackEvent) this.instance).clearErrorType();
      return this;
    }

    public final Builder clearType() {
      copyOnWrite();
      ((VideoPlaybackEvent) this.instance).clearType();
      return this;
    }

    public final Builder setErrorType(VideoErrorType videoErrorType) {
      copyOnWrite();
      ((VideoPlaybackEvent) this.instance).setErrorType(videoErrorType);
      return this;
    }

    public final Builder setErrorTypeValue(int i) {
      copyOnWrite();
      ((VideoPlaybackEvent) this.instance).setErrorTypeValue(i);
      return this;
    }

    public final Builder setType(VideoPlaybackEventType videoPlaybackEventType) {
      copyOnWrite();
      ((VideoPlaybackEvent) this.instance).setType(videoPlaybackEventType);
      return this;
    }

    public final Builder setTypeValue(int i) {
      copyOnWrite();
      ((VideoPlaybackEvent) this.instance).setTypeValue(i);
      return this;
    }

    @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEventOrBuilder
    public final VideoErrorType getErrorType() {
      return ((VideoPlaybackEvent) this.instance).getErrorType();
    }

    @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEventOrBuilder
    public final int getErrorTypeValue() {
      return ((VideoPlaybackEvent) this.instance).getErrorTypeValue();
    }

    @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEventOrBuilder
    public final VideoPlaybackEventType getType() {
      return ((VideoPlaybackEvent) this.instance).getType();
    }

    @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEventOrBuilder
    public final int getTypeValue() {
      return ((VideoPlaybackEvent) this.instance).getTypeValue();
    }
  }

  private VideoPlaybackEvent() {}

  private void clearErrorType() {
    this.errorType_ = 0;
  }

  private void clearType() {
    this.type_ = 0;
  }

  public static VideoPlaybackEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(VideoPlaybackEvent videoPlaybackEvent) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(videoPlaybackEvent);
  }

  public static VideoPlaybackEvent parseDelimitedFrom(InputStream inputStream)
      throws InvalidProtocolBufferException {
    return (VideoPlaybackEvent) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static VideoPlaybackEvent parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (VideoPlaybackEvent) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static VideoPlaybackEvent parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
    return (VideoPlaybackEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static VideoPlaybackEvent parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (VideoPlaybackEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
  }

  public static VideoPlaybackEvent parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
    return (VideoPlaybackEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }

  public static VideoPlaybackEvent parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (VideoPlaybackEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
  }

  public static VideoPlaybackEvent parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return (VideoPlaybackEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static VideoPlaybackEvent parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (VideoPlaybackEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static VideoPlaybackEvent parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return (VideoPlaybackEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static VideoPlaybackEvent parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (VideoPlaybackEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
  }

  public static VideoPlaybackEvent parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
    return (VideoPlaybackEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
  }

  public static VideoPlaybackEvent parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (VideoPlaybackEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
  }

  public static Parser<VideoPlaybackEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setErrorType(VideoErrorType videoErrorType) {
    this.errorType_ = videoErrorType.getNumber();
  }

  private void setErrorTypeValue(int i) {
    this.errorType_ = i;
  }

  private void setType(VideoPlaybackEventType videoPlaybackEventType) {
    this.type_ = videoPlaybackEventType.getNumber();
  }

  private void setTypeValue(int i) {
    this.type_ = i;
  }

  @Override // com.google.protobuf.GeneratedMessageLite
  protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
    VideoPlaybackEvent videoPlaybackEvent = DEFAULT_INSTANCE;
    switch (methodToInvoke) {
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case NEW_MUTABLE_INSTANCE:
        return new VideoPlaybackEvent();
      case BUILD_MESSAGE_INFO:
        return GeneratedMessageLite.newMessageInfo(
            videoPlaybackEvent, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\f", new Object[]{"type_", "errorType_"});
      case GET_DEFAULT_INSTANCE:
        return videoPlaybackEvent;
      case GET_PARSER:
        Parser<VideoPlaybackEvent> parser = PARSER;
        if (parser == null) {
          synchronized (VideoPlaybackEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(videoPlaybackEvent);
              PARSER = parser;
            }
          }
        }
        return parser;
      case NEW_BUILDER:
        return new Builder();
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEventOrBuilder
  public final VideoErrorType getErrorType() {
    VideoErrorType forNumber = VideoErrorType.forNumber(this.errorType_);
    return forNumber == null ? VideoErrorType.UNRECOGNIZED : forNumber;
  }

  @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEventOrBuilder
  public final int getErrorTypeValue() {
    return this.errorType_;
  }

  @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEventOrBuilder
  public final VideoPlaybackEventType getType() {
    VideoPlaybackEventType forNumber = VideoPlaybackEventType.forNumber(this.type_);
    return forNumber == null ? VideoPlaybackEventType.UNRECOGNIZED : forNumber;
  }

  @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEventOrBuilder
  public final int getTypeValue() {
    return this.type_;
  }
}
