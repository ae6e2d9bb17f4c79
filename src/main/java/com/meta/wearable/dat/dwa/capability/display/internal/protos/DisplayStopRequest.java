package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DisplayStopRequest
    extends GeneratedMessageLite<DisplayStopRequest, DisplayStopRequest.Builder>
    implements DisplayStopRequestOrBuilder {
  private DisplayStopRequest() {}

  public static final int TRANSITION_FIELD_NUMBER = 1;
  private int transition_;

  @Override
  public int getTransitionValue() {
    return transition_;
  }

  @Override
  public DisplayTransition getTransition() {
    DisplayTransition result = DisplayTransition.forNumber(transition_);
    return result == null ? DisplayTransition.UNRECOGNIZED : result;
  }

  private void setTransition(DisplayTransition value) {
    transition_ = value.getNumber();
  }

  private void setTransitionValue(int value) {
    transition_ = value;
  }

  private void clearTransition() {

    transition_ = 0;
  }

  public static DisplayStopRequest parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DisplayStopRequest parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DisplayStopRequest parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DisplayStopRequest parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DisplayStopRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DisplayStopRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DisplayStopRequest parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DisplayStopRequest parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DisplayStopRequest parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static DisplayStopRequest parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DisplayStopRequest parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DisplayStopRequest parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(DisplayStopRequest prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0,
      Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          return new DisplayStopRequest();
        }
      case NEW_BUILDER:
        {
          return new Builder();
        }
      case BUILD_MESSAGE_INFO:
        {
          Object[] objects =
              new Object[] {
                "transition_",
              };
          String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          com.google.protobuf.Parser<DisplayStopRequest> parser = PARSER;
          if (parser == null) {
            synchronized (DisplayStopRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<DisplayStopRequest>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      case GET_MEMOIZED_IS_INITIALIZED:
        {
          return (byte) 1;
        }
      case SET_MEMOIZED_IS_INITIALIZED:
        {
          return null;
        }
    }
    throw new UnsupportedOperationException();
  }

  public static DisplayStopRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final DisplayStopRequest DEFAULT_INSTANCE;

  static {
    DisplayStopRequest defaultInstance = new DisplayStopRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(DisplayStopRequest.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<DisplayStopRequest> PARSER;

  public static com.google.protobuf.Parser<DisplayStopRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Protobuf type {@code DisplayStopRequest}
   */
  public static final class Builder
      extends GeneratedMessageLite.Builder<DisplayStopRequest, Builder>
      implements DisplayStopRequestOrBuilder {
    // Construct using DisplayStopRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @Override
    public int getTransitionValue() {
      return instance.getTransitionValue();
    }

    public Builder setTransitionValue(int value) {
      copyOnWrite();
      instance.setTransitionValue(value);
      return this;
    }

    @Override
    public DisplayTransition getTransition() {
      return instance.getTransition();
    }

    public Builder setTransition(DisplayTransition value) {
      copyOnWrite();
      instance.setTransition(value);
      return this;
    }

    public Builder clearTransition() {
      copyOnWrite();
      instance.clearTransition();
      return this;
    }
  }
}
