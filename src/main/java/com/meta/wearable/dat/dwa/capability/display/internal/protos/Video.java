package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Message holding the URI of a video.
 */
public final class Video extends GeneratedMessageLite<Video, Video.Builder>
    implements VideoOrBuilder {
  private static final Video DEFAULT_INSTANCE;
  public static final int URI_FIELD_NUMBER = 1;
  private static volatile Parser<Video> PARSER;
  private String uri_ = "";

  private Video() {}

  static {
    Video defaultInstance = new Video();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(Video.class, defaultInstance);
  }

  private void clearUri() {
    uri_ = getDefaultInstance().getUri();
  }

  public static Video getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(Video video) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(video);
  }

  public static Video parseDelimitedFrom(InputStream inputStream)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static Video parseDelimitedFrom(
      InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static Video parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static Video parseFrom(
      ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
  }

  public static Video parseFrom(CodedInputStream codedInputStream)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }

  public static Video parseFrom(
      CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
  }

  public static Video parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static Video parseFrom(
      InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static Video parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static Video parseFrom(
      ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
  }

  public static Video parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static Video parseFrom(
      byte[] bytes, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
  }

  public static Parser<Video> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setUri(String uri) {
    uri.getClass();
    this.uri_ = uri;
  }

  private void setUriBytes(ByteString byteString) {
    checkByteStringIsUtf8(byteString);
    this.uri_ = byteString.toStringUtf8();
  }

  @Override // com.google.protobuf.GeneratedMessageLite
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new Video();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208",
            new Object[] {"uri_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (Video.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

  @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoOrBuilder
  public final String getUri() {
    return this.uri_;
  }

  @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoOrBuilder
  public final ByteString getUriBytes() {
    return ByteString.copyFromUtf8(this.uri_);
  }

  public static final class Builder
      extends GeneratedMessageLite.Builder<Video, Builder>
      implements VideoOrBuilder {
    private Builder() {
      super(Video.DEFAULT_INSTANCE);
    }

    public final Builder clearUri() {
      copyOnWrite();
      ((Video) this.instance).clearUri();
      return this;
    }

    @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoOrBuilder
    public final String getUri() {
      return ((Video) this.instance).getUri();
    }

    @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoOrBuilder
    public final ByteString getUriBytes() {
      return ((Video) this.instance).getUriBytes();
    }

    public final Builder setUri(String uri) {
      copyOnWrite();
      ((Video) this.instance).setUri(uri);
      return this;
    }

    public final Builder setUriBytes(ByteString byteString) {
      copyOnWrite();
      ((Video) this.instance).setUriBytes(byteString);
      return this;
    }
  }
}
