package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VideoStopRequest extends GeneratedMessageLite<VideoStopRequest, VideoStopRequest.Builder>
    implements VideoStopRequestOrBuilder {
  private static final VideoStopRequest DEFAULT_INSTANCE;
  private static volatile Parser<VideoStopRequest> PARSER;

  public static final class Builder extends GeneratedMessageLite.Builder<VideoStopRequest, Builder>
      implements VideoStopRequestOrBuilder {
    private Builder() {
      super(VideoStopRequest.DEFAULT_INSTANCE);
    }
  }

  static {
    VideoStopRequest videoStopRequest = new VideoStopRequest();
    DEFAULT_INSTANCE = videoStopRequest;
    GeneratedMessageLite.registerDefaultInstance(VideoStopRequest.class, videoStopRequest);
  }

  private VideoStopRequest() {}

  public static VideoStopRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(VideoStopRequest videoStopRequest) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(videoStopRequest);
  }

  public static VideoStopRequest parseDelimitedFrom(InputStream inputStream)
      throws InvalidProtocolBufferException {
    return (VideoStopRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static VideoStopRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (VideoStopRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static VideoStopRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
    return (VideoStopRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static VideoStopRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (VideoStopRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
  }

  public static VideoStopRequest parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
    return (VideoStopRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }

  public static VideoStopRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (VideoStopRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
  }

  public static VideoStopRequest parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return (VideoStopRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static VideoStopRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (VideoStopRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static VideoStopRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return (VideoStopRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static VideoStopRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (VideoStopRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
  }

  public static VideoStopRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
    return (VideoStopRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
  }

  public static VideoStopRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (VideoStopRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
  }

  public static Parser<VideoStopRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override // com.google.protobuf.GeneratedMessageLite
  protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
    VideoStopRequest videoStopRequest = DEFAULT_INSTANCE;
    if (methodToInvoke == MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED) {
      return (byte) 1;
    }
    if (methodToInvoke == MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED) {
      return null;
    }
    if (methodToInvoke == MethodToInvoke.NEW_MUTABLE_INSTANCE) {
      return new VideoStopRequest();
    }
    if (methodToInvoke == MethodToInvoke.BUILD_MESSAGE_INFO) {
      return GeneratedMessageLite.newMessageInfo(videoStopRequest, "\u0000\u0000", null);
    }
    if (methodToInvoke == MethodToInvoke.GET_DEFAULT_INSTANCE) {
      return videoStopRequest;
    }
    if (methodToInvoke == MethodToInvoke.GET_PARSER) {
      Parser<VideoStopRequest> parser = PARSER;
      if (parser == null) {
        synchronized (VideoStopRequest.class) {
          parser = PARSER;
          if (parser == null) {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(videoStopRequest);
            PARSER = parser;
          }
        }
      }
      return parser;
    } else if (methodToInvoke != MethodToInvoke.NEW_BUILDER) {
      throw new UnsupportedOperationException();
    } else {
      return new Builder();
    }
  }
}
