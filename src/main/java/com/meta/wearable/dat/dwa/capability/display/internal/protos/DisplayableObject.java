package com.meta.wearable.dat.dwa.capability.display.internal.protos;

/**
 * Protobuf type {@code DisplayableObject}
 */
public  final class DisplayableObject extends
    com.google.protobuf.GeneratedMessageLite<
        DisplayableObject, DisplayableObject.Builder> implements
    // @@protoc_insertion_point(message_implements:DisplayableObject)
    DisplayableObjectOrBuilder {
  private DisplayableObject() {
  }
  public static final int LAYOUT_FIELD_NUMBER = 1;
  private com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewRequest layout_;
  /**
   * <code>.ViewRequest layout = 1;</code>
   */
  @java.lang.Override
  public boolean hasLayout() {
    return layout_ != null;
  }
  /**
   * <code>.ViewRequest layout = 1;</code>
   */
  @java.lang.Override
  public com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewRequest getLayout() {
    return layout_ == null ? com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewRequest.getDefaultInstance() : layout_;
  }
  /**
   * <code>.ViewRequest layout = 1;</code>
   */
  private void setLayout(com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewRequest value) {
    value.getClass();
  layout_ = value;
    
    }
  /**
   * <code>.ViewRequest layout = 1;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeLayout(com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewRequest value) {
    value.getClass();
  if (layout_ != null &&
        layout_ != com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewRequest.getDefaultInstance()) {
      layout_ =
        com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewRequest.newBuilder(layout_).mergeFrom(value).buildPartial();
    } else {
      layout_ = value;
    }
    
  }
  /**
   * <code>.ViewRequest layout = 1;</code>
   */
  private void clearLayout() {  layout_ = null;
    
  }

  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code DisplayableObject}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject, Builder> implements
      // @@protoc_insertion_point(builder_implements:DisplayableObject)
      com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObjectOrBuilder {
    // Construct using com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.ViewRequest layout = 1;</code>
     */
    @java.lang.Override
    public boolean hasLayout() {
      return instance.hasLayout();
    }
    /**
     * <code>.ViewRequest layout = 1;</code>
     */
    @java.lang.Override
    public com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewRequest getLayout() {
      return instance.getLayout();
    }
    /**
     * <code>.ViewRequest layout = 1;</code>
     */
    public Builder setLayout(com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewRequest value) {
      copyOnWrite();
      instance.setLayout(value);
      return this;
      }
    /**
     * <code>.ViewRequest layout = 1;</code>
     */
    public Builder setLayout(
        com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewRequest.Builder builderForValue) {
      copyOnWrite();
      instance.setLayout(builderForValue.build());
      return this;
    }
    /**
     * <code>.ViewRequest layout = 1;</code>
     */
    public Builder mergeLayout(com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewRequest value) {
      copyOnWrite();
      instance.mergeLayout(value);
      return this;
    }
    /**
     * <code>.ViewRequest layout = 1;</code>
     */
    public Builder clearLayout() {  copyOnWrite();
      instance.clearLayout();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:DisplayableObject)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "layout_",
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject> parser = PARSER;
        if (parser == null) {
          synchronized (com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject>(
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


  // @@protoc_insertion_point(class_scope:DisplayableObject)
  private static final com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject DEFAULT_INSTANCE;
  static {
    DisplayableObject defaultInstance = new DisplayableObject();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      DisplayableObject.class, defaultInstance);
  }

  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<DisplayableObject> PARSER;

  public static com.google.protobuf.Parser<DisplayableObject> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

