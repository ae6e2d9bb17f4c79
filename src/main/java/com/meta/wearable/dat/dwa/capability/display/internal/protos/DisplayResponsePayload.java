package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.GeneratedMessageLite;

public final class DisplayResponsePayload extends
    GeneratedMessageLite<DisplayResponsePayload, DisplayResponsePayload.Builder> implements
    DisplayResponsePayloadOrBuilder {
  private int responseTypeCase_ = 0;
  private java.lang.Object responseType_;
  public enum ResponseTypeCase {
    DISPLAY_START(1),
    DISPLAY_STOP(2),
    DISPLAY_CONTENT(3),
    DISPLAY_CLEAR(4),
    RESPONSETYPE_NOT_SET(0);
    private final int value;
    private ResponseTypeCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ResponseTypeCase valueOf(int value) {
      return forNumber(value);
    }

    public static ResponseTypeCase forNumber(int value) {
      switch (value) {
        case 1: return DISPLAY_START;
        case 2: return DISPLAY_STOP;
        case 3: return DISPLAY_CONTENT;
        case 4: return DISPLAY_CLEAR;
        case 0: return RESPONSETYPE_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  public ResponseTypeCase
  getResponseTypeCase() {
    return ResponseTypeCase.forNumber(
        responseTypeCase_);
  }

  private void clearResponseType() {
    responseTypeCase_ = 0;
    responseType_ = null;
  }

  public static final int DISPLAY_START_FIELD_NUMBER = 1;
  /**
   * @return Whether the displayStart field is set.
   */
  @java.lang.Override
  public boolean hasDisplayStart() {
    return responseTypeCase_ == 1;
  }
  /**
   * @return The displayStart.
   */
  @java.lang.Override
  public com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStartResponse getDisplayStart() {
    if (responseTypeCase_ == 1) {
       return (com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStartResponse) responseType_;
    }
    return com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStartResponse.getDefaultInstance();
  }
  private void setDisplayStart(com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStartResponse value) {
    value.getClass();
  responseType_ = value;
    responseTypeCase_ = 1;
  }
  private void mergeDisplayStart(com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStartResponse value) {
    value.getClass();
  if (responseTypeCase_ == 1
        && responseType_ != com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStartResponse.getDefaultInstance()) {
      responseType_ = com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStartResponse.newBuilder((com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStartResponse) responseType_)
          .mergeFrom(value).buildPartial();
    } else {
      responseType_ = value;
    }
    responseTypeCase_ = 1;
  }
  private void clearDisplayStart() {
    if (responseTypeCase_ == 1) {
      responseTypeCase_ = 0;
      responseType_ = null;
    }
  }

  public static final int DISPLAY_STOP_FIELD_NUMBER = 2;
  /**
   * @return Whether the displayStop field is set.
   */
  @java.lang.Override
  public boolean hasDisplayStop() {
    return responseTypeCase_ == 2;
  }
  /**
   * @return The displayStop.
   */
  @java.lang.Override
  public com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStopResponse getDisplayStop() {
    if (responseTypeCase_ == 2) {
       return (com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStopResponse) responseType_;
    }
    return com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStopResponse.getDefaultInstance();
  }
  private void setDisplayStop(com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStopResponse value) {
    value.getClass();
  responseType_ = value;
    responseTypeCase_ = 2;
  }
  private void mergeDisplayStop(com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStopResponse value) {
    value.getClass();
  if (responseTypeCase_ == 2
        && responseType_ != com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStopResponse.getDefaultInstance()) {
      responseType_ = com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStopResponse.newBuilder((com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStopResponse) responseType_)
          .mergeFrom(value).buildPartial();
    } else {
      responseType_ = value;
    }
    responseTypeCase_ = 2;
  }
  private void clearDisplayStop() {
    if (responseTypeCase_ == 2) {
      responseTypeCase_ = 0;
      responseType_ = null;
    }
  }

  public static final int DISPLAY_CONTENT_FIELD_NUMBER = 3;
  /**
   * @return Whether the displayContent field is set.
   */
  @java.lang.Override
  public boolean hasDisplayContent() {
    return responseTypeCase_ == 3;
  }
  /**
   * @return The displayContent.
   */
  @java.lang.Override
  public com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponse getDisplayContent() {
    if (responseTypeCase_ == 3) {
       return (com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponse) responseType_;
    }
    return com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponse.getDefaultInstance();
  }
  private void setDisplayContent(com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponse value) {
    value.getClass();
  responseType_ = value;
    responseTypeCase_ = 3;
  }
  private void mergeDisplayContent(com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponse value) {
    value.getClass();
  if (responseTypeCase_ == 3
        && responseType_ != com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponse.getDefaultInstance()) {
      responseType_ = com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponse.newBuilder((com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponse) responseType_)
          .mergeFrom(value).buildPartial();
    } else {
      responseType_ = value;
    }
    responseTypeCase_ = 3;
  }
  private void clearDisplayContent() {
    if (responseTypeCase_ == 3) {
      responseTypeCase_ = 0;
      responseType_ = null;
    }
  }

  public static final int DISPLAY_CLEAR_FIELD_NUMBER = 4;
  /**
   * @return Whether the displayClear field is set.
   */
  @java.lang.Override
  public boolean hasDisplayClear() {
    return responseTypeCase_ == 4;
  }
  /**
   * @return The displayClear.
   */
  @java.lang.Override
  public com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse getDisplayClear() {
    if (responseTypeCase_ == 4) {
       return (com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse) responseType_;
    }
    return com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse.getDefaultInstance();
  }
  private void setDisplayClear(com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse value) {
    value.getClass();
  responseType_ = value;
    responseTypeCase_ = 4;
  }
  private void mergeDisplayClear(com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse value) {
    value.getClass();
  if (responseTypeCase_ == 4
        && responseType_ != com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse.getDefaultInstance()) {
      responseType_ = com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse.newBuilder((com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse) responseType_)
          .mergeFrom(value).buildPartial();
    } else {
      responseType_ = value;
    }
    responseTypeCase_ = 4;
  }
  private void clearDisplayClear() {
    if (responseTypeCase_ == 4) {
      responseTypeCase_ = 0;
      responseType_ = null;
    }
  }


  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayload parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayload parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayload parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayload parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayload parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayload parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayload parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayload parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayload parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayload parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayload parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayload parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayload prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        DisplayResponsePayload, Builder> implements
      com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayloadOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @return Whether the displayStart field is set.
     */
    @java.lang.Override
    public boolean hasDisplayStart() {
      return instance.hasDisplayStart();
    }
    /**
     * @return The displayStart.
     */
    @java.lang.Override
    public com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStartResponse getDisplayStart() {
      return instance.getDisplayStart();
    }
    public Builder setDisplayStart(com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStartResponse value) {
      copyOnWrite();
      instance.setDisplayStart(value);
      return this;
      }
    public Builder setDisplayStart(
      com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStartResponse.Builder builderForValue) {
      copyOnWrite();
      instance.setDisplayStart(builderForValue.build());
      return this;
    }
    public Builder mergeDisplayStart(com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStartResponse value) {
      copyOnWrite();
      instance.mergeDisplayStart(value);
      return this;
    }
    public Builder clearDisplayStart() {
      copyOnWrite();
      instance.clearDisplayStart();
      return this;
    }

    /**
     * @return Whether the displayStop field is set.
     */
    @java.lang.Override
    public boolean hasDisplayStop() {
      return instance.hasDisplayStop();
    }
    /**
     * @return The displayStop.
     */
    @java.lang.Override
    public com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStopResponse getDisplayStop() {
      return instance.getDisplayStop();
    }
    public Builder setDisplayStop(com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStopResponse value) {
      copyOnWrite();
      instance.setDisplayStop(value);
      return this;
      }
    public Builder setDisplayStop(
      com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStopResponse.Builder builderForValue) {
      copyOnWrite();
      instance.setDisplayStop(builderForValue.build());
      return this;
    }
    public Builder mergeDisplayStop(com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStopResponse value) {
      copyOnWrite();
      instance.mergeDisplayStop(value);
      return this;
    }
    public Builder clearDisplayStop() {
      copyOnWrite();
      instance.clearDisplayStop();
      return this;
    }

    /**
     * @return Whether the displayContent field is set.
     */
    @java.lang.Override
    public boolean hasDisplayContent() {
      return instance.hasDisplayContent();
    }
    /**
     * @return The displayContent.
     */
    @java.lang.Override
    public com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponse getDisplayContent() {
      return instance.getDisplayContent();
    }
    public Builder setDisplayContent(com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponse value) {
      copyOnWrite();
      instance.setDisplayContent(value);
      return this;
      }
    public Builder setDisplayContent(
      com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponse.Builder builderForValue) {
      copyOnWrite();
      instance.setDisplayContent(builderForValue.build());
      return this;
    }
    public Builder mergeDisplayContent(com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponse value) {
      copyOnWrite();
      instance.mergeDisplayContent(value);
      return this;
    }
    public Builder clearDisplayContent() {
      copyOnWrite();
      instance.clearDisplayContent();
      return this;
    }

    /**
     * @return Whether the displayClear field is set.
     */
    @java.lang.Override
    public boolean hasDisplayClear() {
      return instance.hasDisplayClear();
    }
    /**
     * @return The displayClear.
     */
    @java.lang.Override
    public com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse getDisplayClear() {
      return instance.getDisplayClear();
    }
    public Builder setDisplayClear(com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse value) {
      copyOnWrite();
      instance.setDisplayClear(value);
      return this;
      }
    public Builder setDisplayClear(
      com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse.Builder builderForValue) {
      copyOnWrite();
      instance.setDisplayClear(builderForValue.build());
      return this;
    }
    public Builder mergeDisplayClear(com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse value) {
      copyOnWrite();
      instance.mergeDisplayClear(value);
      return this;
    }
    public Builder clearDisplayClear() {
      copyOnWrite();
      instance.clearDisplayClear();
      return this;
    }

    @java.lang.Override
    public ResponseTypeCase
        getResponseTypeCase() {
      return instance.getResponseTypeCase();
    }

    public Builder clearResponseType() {
      copyOnWrite();
      instance.clearResponseType();
      return this;
    }
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayload();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "responseType_",
            "responseTypeCase_",
            com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStartResponse.class,
            com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStopResponse.class,
            com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponse.class,
            com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse.class,
          };
          java.lang.String info =
              "\u0000\u0004\u0001\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001<\u0000\u0002<" +
              "\u0000\u0003<\u0000\u0004<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayload> parser = PARSER;
        if (parser == null) {
          synchronized (com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayload>(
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


  private static final com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayload DEFAULT_INSTANCE;

  static {
    DisplayResponsePayload defaultInstance = new DisplayResponsePayload();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      DisplayResponsePayload.class, defaultInstance);
  }

  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayload> PARSER;

  public static com.google.protobuf.Parser<com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayload> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
