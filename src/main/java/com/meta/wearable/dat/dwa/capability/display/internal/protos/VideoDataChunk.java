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
 * A chunk of video data: a byte offset, the data body, a flag marking the last chunk and a
 * sequence number.
 */
public final class VideoDataChunk extends GeneratedMessageLite<VideoDataChunk, VideoDataChunk.Builder>
    implements VideoDataChunkOrBuilder {
  public static final int DATA_FIELD_NUMBER = 2;
  private static final VideoDataChunk DEFAULT_INSTANCE;
  public static final int IS_LAST_FIELD_NUMBER = 3;
  public static final int OFFSET_FIELD_NUMBER = 1;
  private static volatile Parser<VideoDataChunk> PARSER;
  public static final int SEQUENCE_NUMBER_FIELD_NUMBER = 4;
  private ByteString data_;
  private boolean isLast_;
  private long offset_;
  private int sequenceNumber_;

  private VideoDataChunk() {
    ByteString byteString = ByteString.EMPTY;
    this.data_ = byteString;
  }

  static {
    VideoDataChunk defaultInstance = new VideoDataChunk();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(VideoDataChunk.class, defaultInstance);
  }

  private void clearData() {
    this.data_ = getDefaultInstance().getData();
  }

  private void clearIsLast() {
    this.isLast_ = false;
  }

  private void clearOffset() {
    this.offset_ = 0L;
  }

  private void clearSequenceNumber() {
    this.sequenceNumber_ = 0;
  }

  public static VideoDataChunk getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(VideoDataChunk videoDataChunk) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(videoDataChunk);
  }

  public static VideoDataChunk parseDelimitedFrom(InputStream inputStream)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static VideoDataChunk parseDelimitedFrom(
      InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static VideoDataChunk parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static VideoDataChunk parseFrom(
      ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
  }

  public static VideoDataChunk parseFrom(CodedInputStream codedInputStream)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }

  public static VideoDataChunk parseFrom(
      CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
  }

  public static VideoDataChunk parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static VideoDataChunk parseFrom(
      InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static VideoDataChunk parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static VideoDataChunk parseFrom(
      ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
  }

  public static VideoDataChunk parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static VideoDataChunk parseFrom(
      byte[] bytes, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
  }

  public static Parser<VideoDataChunk> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setData(ByteString byteString) {
    byteString.getClass();
    this.data_ = byteString;
  }

  private void setIsLast(boolean isLast) {
    this.isLast_ = isLast;
  }

  private void setOffset(long offset) {
    this.offset_ = offset;
  }

  private void setSequenceNumber(int sequenceNumber) {
    this.sequenceNumber_ = sequenceNumber;
  }

  @Override // com.google.protobuf.GeneratedMessageLite
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new VideoDataChunk();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0002\u0002\n\u0003\u0007\u0004\u0004",
            new Object[] {"offset_", "data_", "isLast_", "sequenceNumber_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (VideoDataChunk.class) {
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

  @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoDataChunkOrBuilder
  public final ByteString getData() {
    return this.data_;
  }

  @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoDataChunkOrBuilder
  public final boolean getIsLast() {
    return this.isLast_;
  }

  @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoDataChunkOrBuilder
  public final long getOffset() {
    return this.offset_;
  }

  @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoDataChunkOrBuilder
  public final int getSequenceNumber() {
    return this.sequenceNumber_;
  }

  public static final class Builder
      extends GeneratedMessageLite.Builder<VideoDataChunk, Builder>
      implements VideoDataChunkOrBuilder {
    private Builder() {
      super(VideoDataChunk.DEFAULT_INSTANCE);
    }

    public final Builder clearData() {
      copyOnWrite();
      ((VideoDataChunk) this.instance).clearData();
      return this;
    }

    public final Builder clearIsLast() {
      copyOnWrite();
      ((VideoDataChunk) this.instance).clearIsLast();
      return this;
    }

    public final Builder clearOffset() {
      copyOnWrite();
      ((VideoDataChunk) this.instance).clearOffset();
      return this;
    }

    public final Builder clearSequenceNumber() {
      copyOnWrite();
      ((VideoDataChunk) this.instance).clearSequenceNumber();
      return this;
    }

    @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoDataChunkOrBuilder
    public final ByteString getData() {
      return ((VideoDataChunk) this.instance).getData();
    }

    @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoDataChunkOrBuilder
    public final boolean getIsLast() {
      return ((VideoDataChunk) this.instance).getIsLast();
    }

    @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoDataChunkOrBuilder
    public final long getOffset() {
      return ((VideoDataChunk) this.instance).getOffset();
    }

    @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoDataChunkOrBuilder
    public final int getSequenceNumber() {
      return ((VideoDataChunk) this.instance).getSequenceNumber();
    }

    public final Builder setData(ByteString byteString) {
      copyOnWrite();
      ((VideoDataChunk) this.instance).setData(byteString);
      return this;
    }

    public final Builder setIsLast(boolean isLast) {
      copyOnWrite();
      ((VideoDataChunk) this.instance).setIsLast(isLast);
      return this;
    }

    public final Builder setOffset(long offset) {
      copyOnWrite();
      ((VideoDataChunk) this.instance).setOffset(offset);
      return this;
    }

    public final Builder setSequenceNumber(int sequenceNumber) {
      copyOnWrite();
      ((VideoDataChunk) this.instance).setSequenceNumber(sequenceNumber);
      return this;
    }
  }
}
