package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StreamStopResponse
    extends GeneratedMessageLite<StreamStopResponse, StreamStopResponse.Builder>
    implements StreamStopResponseOrBuilder {
  private StreamStopResponse() {}

  private static final StreamStopResponse DEFAULT_INSTANCE;

  static {
    StreamStopResponse defaultInstance = new StreamStopResponse();
    GeneratedMessageLite.registerDefaultInstance(StreamStopResponse.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private boolean stopped_;

  @Override
  public boolean getStopped() {
    return this.stopped_;
  }

  private void setStopped(boolean value) {
    this.stopped_ = value;
  }

  private void clearStopped() {
    this.stopped_ = false;
  }

  public static StreamStopResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static StreamStopResponse.Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static StreamStopResponse.Builder newBuilder(StreamStopResponse prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static StreamStopResponse parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static StreamStopResponse parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static StreamStopResponse parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static StreamStopResponse parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static StreamStopResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static StreamStopResponse parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static StreamStopResponse parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static StreamStopResponse parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static StreamStopResponse parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static StreamStopResponse parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static StreamStopResponse parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static StreamStopResponse parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static final class Builder
      extends GeneratedMessageLite.Builder<StreamStopResponse, StreamStopResponse.Builder>
      implements StreamStopResponseOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @Override
    public boolean getStopped() {
      return instance.getStopped();
    }

    public StreamStopResponse.Builder setStopped(boolean value) {
      copyOnWrite();
      instance.setStopped(value);
      return this;
    }

    public StreamStopResponse.Builder clearStopped() {
      copyOnWrite();
      instance.clearStopped();
      return this;
    }
  }

  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new StreamStopResponse();
      case BUILD_MESSAGE_INFO:
        {
          Object[] objects = new Object[] {"stopped_"};
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case NEW_BUILDER:
        return new StreamStopResponse.Builder();
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        {
          Parser<StreamStopResponse> parser = PARSER;
          if (parser == null) {
            synchronized (StreamStopResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

  private static volatile Parser<StreamStopResponse> PARSER;

  public static final int STOPPED_FIELD_NUMBER = 1;
}
