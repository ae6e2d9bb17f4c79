package com.meta.wearable.dat.dwa.capability.display.internal.protos;

public final class DisplayClearResponse extends
        com.google.protobuf.GeneratedMessageLite<
            DisplayClearResponse, DisplayClearResponse.Builder> implements
        DisplayClearResponseOrBuilder {
  private DisplayClearResponse() {
  }

  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          return newMessageInfo(DEFAULT_INSTANCE,
              "\u0000\u0000", null);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse> parser = PARSER;
        if (parser == null) {
          synchronized (com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse DEFAULT_INSTANCE;
  static {
    DisplayClearResponse defaultInstance = new DisplayClearResponse();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      DisplayClearResponse.class, defaultInstance);
  }

  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<DisplayClearResponse> PARSER;

  public static com.google.protobuf.Parser<DisplayClearResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse, Builder> implements
      com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponseOrBuilder {
    // Construct using com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

}
