package com.meta.wearable.dat.dwa.capability.display.internal.protos;

public final class DisplayRequestPayload extends
    com.google.protobuf.GeneratedMessageLite<
        DisplayRequestPayload, DisplayRequestPayload.Builder> implements
    DisplayRequestPayloadOrBuilder {
  private DisplayRequestPayload() {
  }

  public enum RequestTypeCase {
    DISPLAY_START(1),
    DISPLAY_STOP(2),
    DISPLAY_CONTENT(3),
    VIDEO_VIEW(4),
    VIDEO_STREAM_START(5),
    VIDEO_DATA(6),
    VIDEO_STOP(7),
    DISPLAY_CLEAR(8),
    REQUESTTYPE_NOT_SET(0);
    private final int value;

    private RequestTypeCase(int value) {
      this.value = value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static RequestTypeCase valueOf(int value) {
      return forNumber(value);
    }

    public static RequestTypeCase forNumber(int value) {
      switch (value) {
        case 1:
          return DISPLAY_START;
        case 2:
          return DISPLAY_STOP;
        case 3:
          return DISPLAY_CONTENT;
        case 4:
          return VIDEO_VIEW;
        case 5:
          return VIDEO_STREAM_START;
        case 6:
          return VIDEO_DATA;
        case 7:
          return VIDEO_STOP;
        case 8:
          return DISPLAY_CLEAR;
        case 0:
          return REQUESTTYPE_NOT_SET;
        default:
          return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  private int requestTypeCase_ = 0;
  private java.lang.Object requestType_;

  public RequestTypeCase
  getRequestTypeCase() {
    return RequestTypeCase.forNumber(
        requestTypeCase_);
  }

  private void clearRequestType() {
    requestTypeCase_ = 0;
    requestType_ = null;
  }

  public static final int DISPLAY_START_FIELD_NUMBER = 1;
  @java.lang.Override
  public boolean hasDisplayStart() {
    return requestTypeCase_ == 1;
  }
  @java.lang.Override
  public DisplayStartRequest getDisplayStart() {
    if (requestTypeCase_ == 1) {
       return (DisplayStartRequest) requestType_;
    }
    return DisplayStartRequest.getDefaultInstance();
  }
  private void setDisplayStart(DisplayStartRequest value) {
    value.getClass();
  requestType_ = value;
    requestTypeCase_ = 1;
  }
  private void mergeDisplayStart(DisplayStartRequest value) {
    value.getClass();
  if (requestTypeCase_ == 1
            && requestType_ != DisplayStartRequest.getDefaultInstance()) {
      requestType_ = DisplayStartRequest.newBuilder((DisplayStartRequest) requestType_)
          .mergeFrom(value).buildPartial();
    } else {
      requestType_ = value;
    }
    requestTypeCase_ = 1;
  }
  private void clearDisplayStart() {
    if (requestTypeCase_ == 1) {
      requestTypeCase_ = 0;
      requestType_ = null;
    }
  }

  public static final int DISPLAY_STOP_FIELD_NUMBER = 2;
  @java.lang.Override
  public boolean hasDisplayStop() {
    return requestTypeCase_ == 2;
  }
  @java.lang.Override
  public DisplayStopRequest getDisplayStop() {
    if (requestTypeCase_ == 2) {
       return (DisplayStopRequest) requestType_;
    }
    return DisplayStopRequest.getDefaultInstance();
  }
  private void setDisplayStop(DisplayStopRequest value) {
    value.getClass();
  requestType_ = value;
    requestTypeCase_ = 2;
  }
  private void mergeDisplayStop(DisplayStopRequest value) {
    value.getClass();
  if (requestTypeCase_ == 2
            && requestType_ != DisplayStopRequest.getDefaultInstance()) {
      requestType_ = DisplayStopRequest.newBuilder((DisplayStopRequest) requestType_)
          .mergeFrom(value).buildPartial();
    } else {
      requestType_ = value;
    }
    requestTypeCase_ = 2;
  }
  private void clearDisplayStop() {
    if (requestTypeCase_ == 2) {
      requestTypeCase_ = 0;
      requestType_ = null;
    }
  }

  public static final int DISPLAY_CONTENT_FIELD_NUMBER = 3;
  @java.lang.Override
  public boolean hasDisplayContent() {
    return requestTypeCase_ == 3;
  }
  @java.lang.Override
  public DisplayRequest getDisplayContent() {
    if (requestTypeCase_ == 3) {
       return (DisplayRequest) requestType_;
    }
    return DisplayRequest.getDefaultInstance();
  }
  private void setDisplayContent(DisplayRequest value) {
    value.getClass();
  requestType_ = value;
    requestTypeCase_ = 3;
  }
  private void mergeDisplayContent(DisplayRequest value) {
    value.getClass();
  if (requestTypeCase_ == 3
            && requestType_ != DisplayRequest.getDefaultInstance()) {
      requestType_ = DisplayRequest.newBuilder((DisplayRequest) requestType_)
          .mergeFrom(value).buildPartial();
    } else {
      requestType_ = value;
    }
    requestTypeCase_ = 3;
  }
  private void clearDisplayContent() {
    if (requestTypeCase_ == 3) {
      requestTypeCase_ = 0;
      requestType_ = null;
    }
  }

  public static final int VIDEO_VIEW_FIELD_NUMBER = 4;
  @java.lang.Override
  public boolean hasVideoView() {
    return requestTypeCase_ == 4;
  }
  @java.lang.Override
  public Video getVideoView() {
    if (requestTypeCase_ == 4) {
       return (Video) requestType_;
    }
    return Video.getDefaultInstance();
  }
  private void setVideoView(Video value) {
    value.getClass();
  requestType_ = value;
    requestTypeCase_ = 4;
  }
  private void mergeVideoView(Video value) {
    value.getClass();
  if (requestTypeCase_ == 4
            && requestType_ != Video.getDefaultInstance()) {
      requestType_ = Video.newBuilder((Video) requestType_)
          .mergeFrom(value).buildPartial();
    } else {
      requestType_ = value;
    }
    requestTypeCase_ = 4;
  }
  private void clearVideoView() {
    if (requestTypeCase_ == 4) {
      requestTypeCase_ = 0;
      requestType_ = null;
    }
  }

  public static final int VIDEO_STREAM_START_FIELD_NUMBER = 5;
  @java.lang.Override
  public boolean hasVideoStreamStart() {
    return requestTypeCase_ == 5;
  }
  @java.lang.Override
  public VideoStreamStartRequest getVideoStreamStart() {
    if (requestTypeCase_ == 5) {
       return (VideoStreamStartRequest) requestType_;
    }
    return VideoStreamStartRequest.getDefaultInstance();
  }
  private void setVideoStreamStart(VideoStreamStartRequest value) {
    value.getClass();
  requestType_ = value;
    requestTypeCase_ = 5;
  }
  private void mergeVideoStreamStart(VideoStreamStartRequest value) {
    value.getClass();
  if (requestTypeCase_ == 5
            && requestType_ != VideoStreamStartRequest.getDefaultInstance()) {
      requestType_ = VideoStreamStartRequest.newBuilder((VideoStreamStartRequest) requestType_)
          .mergeFrom(value).buildPartial();
    } else {
      requestType_ = value;
    }
    requestTypeCase_ = 5;
  }
  private void clearVideoStreamStart() {
    if (requestTypeCase_ == 5) {
      requestTypeCase_ = 0;
      requestType_ = null;
    }
  }

  public static final int VIDEO_DATA_FIELD_NUMBER = 6;
  @java.lang.Override
  public boolean hasVideoData() {
    return requestTypeCase_ == 6;
  }
  @java.lang.Override
  public VideoDataChunk getVideoData() {
    if (requestTypeCase_ == 6) {
       return (VideoDataChunk) requestType_;
    }
    return VideoDataChunk.getDefaultInstance();
  }
  private void setVideoData(VideoDataChunk value) {
    value.getClass();
  requestType_ = value;
    requestTypeCase_ = 6;
  }
  private void mergeVideoData(VideoDataChunk value) {
    value.getClass();
  if (requestTypeCase_ == 6
            && requestType_ != VideoDataChunk.getDefaultInstance()) {
      requestType_ = VideoDataChunk.newBuilder((VideoDataChunk) requestType_)
          .mergeFrom(value).buildPartial();
    } else {
      requestType_ = value;
    }
    requestTypeCase_ = 6;
  }
  private void clearVideoData() {
    if (requestTypeCase_ == 6) {
      requestTypeCase_ = 0;
      requestType_ = null;
    }
  }

  public static final int VIDEO_STOP_FIELD_NUMBER = 7;
  @java.lang.Override
  public boolean hasVideoStop() {
    return requestTypeCase_ == 7;
  }
  @java.lang.Override
  public VideoStopRequest getVideoStop() {
    if (requestTypeCase_ == 7) {
       return (VideoStopRequest) requestType_;
    }
    return VideoStopRequest.getDefaultInstance();
  }
  private void setVideoStop(VideoStopRequest value) {
    value.getClass();
  requestType_ = value;
    requestTypeCase_ = 7;
  }
  private void mergeVideoStop(VideoStopRequest value) {
    value.getClass();
  if (requestTypeCase_ == 7
            && requestType_ != VideoStopRequest.getDefaultInstance()) {
      requestType_ = VideoStopRequest.newBuilder((VideoStopRequest) requestType_)
          .mergeFrom(value).buildPartial();
    } else {
      requestType_ = value;
    }
    requestTypeCase_ = 7;
  }
  private void clearVideoStop() {
    if (requestTypeCase_ == 7) {
      requestTypeCase_ = 0;
      requestType_ = null;
    }
  }

  public static final int DISPLAY_CLEAR_FIELD_NUMBER = 8;
  @java.lang.Override
  public boolean hasDisplayClear() {
    return requestTypeCase_ == 8;
  }
  @java.lang.Override
  public DisplayClearRequest getDisplayClear() {
    if (requestTypeCase_ == 8) {
       return (DisplayClearRequest) requestType_;
    }
    return DisplayClearRequest.getDefaultInstance();
  }
  private void setDisplayClear(DisplayClearRequest value) {
    value.getClass();
  requestType_ = value;
    requestTypeCase_ = 8;
  }
  private void mergeDisplayClear(DisplayClearRequest value) {
    value.getClass();
  if (requestTypeCase_ == 8
            && requestType_ != DisplayClearRequest.getDefaultInstance()) {
      requestType_ = DisplayClearRequest.newBuilder((DisplayClearRequest) requestType_)
          .mergeFrom(value).buildPartial();
    } else {
      requestType_ = value;
    }
    requestTypeCase_ = 8;
  }
  private void clearDisplayClear() {
    if (requestTypeCase_ == 8) {
      requestTypeCase_ = 0;
      requestType_ = null;
    }
  }

  public static DisplayRequestPayload parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DisplayRequestPayload parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DisplayRequestPayload parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DisplayRequestPayload parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DisplayRequestPayload parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DisplayRequestPayload parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DisplayRequestPayload parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DisplayRequestPayload parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DisplayRequestPayload parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DisplayRequestPayload parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DisplayRequestPayload parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DisplayRequestPayload parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(DisplayRequestPayload prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        DisplayRequestPayload, Builder> implements
      DisplayRequestPayloadOrBuilder {
    // Construct using com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayRequestPayload.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @java.lang.Override
    public RequestTypeCase
        getRequestTypeCase() {
      return instance.getRequestTypeCase();
    }

    public Builder clearRequestType() {
      copyOnWrite();
      instance.clearRequestType();
      return this;
    }

    @java.lang.Override
    public boolean hasDisplayStart() {
      return instance.hasDisplayStart();
    }
    @java.lang.Override
    public DisplayStartRequest getDisplayStart() {
      return instance.getDisplayStart();
    }
    public Builder setDisplayStart(DisplayStartRequest value) {
      copyOnWrite();
      instance.setDisplayStart(value);
      return this;
    }
    public Builder setDisplayStart(
        DisplayStartRequest.Builder builderForValue) {
      copyOnWrite();
      instance.setDisplayStart(builderForValue.build());
      return this;
    }
    public Builder mergeDisplayStart(DisplayStartRequest value) {
      copyOnWrite();
      instance.mergeDisplayStart(value);
      return this;
    }
    public Builder clearDisplayStart() {
      copyOnWrite();
      instance.clearDisplayStart();
      return this;
    }

    @java.lang.Override
    public boolean hasDisplayStop() {
      return instance.hasDisplayStop();
    }
    @java.lang.Override
    public DisplayStopRequest getDisplayStop() {
      return instance.getDisplayStop();
    }
    public Builder setDisplayStop(DisplayStopRequest value) {
      copyOnWrite();
      instance.setDisplayStop(value);
      return this;
    }
    public Builder setDisplayStop(
        DisplayStopRequest.Builder builderForValue) {
      copyOnWrite();
      instance.setDisplayStop(builderForValue.build());
      return this;
    }
    public Builder mergeDisplayStop(DisplayStopRequest value) {
      copyOnWrite();
      instance.mergeDisplayStop(value);
      return this;
    }
    public Builder clearDisplayStop() {
      copyOnWrite();
      instance.clearDisplayStop();
      return this;
    }

    @java.lang.Override
    public boolean hasDisplayContent() {
      return instance.hasDisplayContent();
    }
    @java.lang.Override
    public DisplayRequest getDisplayContent() {
      return instance.getDisplayContent();
    }
    public Builder setDisplayContent(DisplayRequest value) {
      copyOnWrite();
      instance.setDisplayContent(value);
      return this;
    }
    public Builder setDisplayContent(
        DisplayRequest.Builder builderForValue) {
      copyOnWrite();
      instance.setDisplayContent(builderForValue.build());
      return this;
    }
    public Builder mergeDisplayContent(DisplayRequest value) {
      copyOnWrite();
      instance.mergeDisplayContent(value);
      return this;
    }
    public Builder clearDisplayContent() {
      copyOnWrite();
      instance.clearDisplayContent();
      return this;
    }

    @java.lang.Override
    public boolean hasVideoView() {
      return instance.hasVideoView();
    }
    @java.lang.Override
    public Video getVideoView() {
      return instance.getVideoView();
    }
    public Builder setVideoView(Video value) {
      copyOnWrite();
      instance.setVideoView(value);
      return this;
    }
    public Builder setVideoView(
        Video.Builder builderForValue) {
      copyOnWrite();
      instance.setVideoView(builderForValue.build());
      return this;
    }
    public Builder mergeVideoView(Video value) {
      copyOnWrite();
      instance.mergeVideoView(value);
      return this;
    }
    public Builder clearVideoView() {
      copyOnWrite();
      instance.clearVideoView();
      return this;
    }

    @java.lang.Override
    public boolean hasVideoStreamStart() {
      return instance.hasVideoStreamStart();
    }
    @java.lang.Override
    public VideoStreamStartRequest getVideoStreamStart() {
      return instance.getVideoStreamStart();
    }
    public Builder setVideoStreamStart(VideoStreamStartRequest value) {
      copyOnWrite();
      instance.setVideoStreamStart(value);
      return this;
    }
    public Builder setVideoStreamStart(
        VideoStreamStartRequest.Builder builderForValue) {
      copyOnWrite();
      instance.setVideoStreamStart(builderForValue.build());
      return this;
    }
    public Builder mergeVideoStreamStart(VideoStreamStartRequest value) {
      copyOnWrite();
      instance.mergeVideoStreamStart(value);
      return this;
    }
    public Builder clearVideoStreamStart() {
      copyOnWrite();
      instance.clearVideoStreamStart();
      return this;
    }

    @java.lang.Override
    public boolean hasVideoData() {
      return instance.hasVideoData();
    }
    @java.lang.Override
    public VideoDataChunk getVideoData() {
      return instance.getVideoData();
    }
    public Builder setVideoData(VideoDataChunk value) {
      copyOnWrite();
      instance.setVideoData(value);
      return this;
    }
    public Builder setVideoData(
        VideoDataChunk.Builder builderForValue) {
      copyOnWrite();
      instance.setVideoData(builderForValue.build());
      return this;
    }
    public Builder mergeVideoData(VideoDataChunk value) {
      copyOnWrite();
      instance.mergeVideoData(value);
      return this;
    }
    public Builder clearVideoData() {
      copyOnWrite();
      instance.clearVideoData();
      return this;
    }

    @java.lang.Override
    public boolean hasVideoStop() {
      return instance.hasVideoStop();
    }
    @java.lang.Override
    public VideoStopRequest getVideoStop() {
      return instance.getVideoStop();
    }
    public Builder setVideoStop(VideoStopRequest value) {
      copyOnWrite();
      instance.setVideoStop(value);
      return this;
    }
    public Builder setVideoStop(
        VideoStopRequest.Builder builderForValue) {
      copyOnWrite();
      instance.setVideoStop(builderForValue.build());
      return this;
    }
    public Builder mergeVideoStop(VideoStopRequest value) {
      copyOnWrite();
      instance.mergeVideoStop(value);
      return this;
    }
    public Builder clearVideoStop() {
      copyOnWrite();
      instance.clearVideoStop();
      return this;
    }

    @java.lang.Override
    public boolean hasDisplayClear() {
      return instance.hasDisplayClear();
    }
    @java.lang.Override
    public DisplayClearRequest getDisplayClear() {
      return instance.getDisplayClear();
    }
    public Builder setDisplayClear(DisplayClearRequest value) {
      copyOnWrite();
      instance.setDisplayClear(value);
      return this;
    }
    public Builder setDisplayClear(
        DisplayClearRequest.Builder builderForValue) {
      copyOnWrite();
      instance.setDisplayClear(builderForValue.build());
      return this;
    }
    public Builder mergeDisplayClear(DisplayClearRequest value) {
      copyOnWrite();
      instance.mergeDisplayClear(value);
      return this;
    }
    public Builder clearDisplayClear() {
      copyOnWrite();
      instance.clearDisplayClear();
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DisplayRequestPayload();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "requestType_",
            "requestTypeCase_",
            DisplayStartRequest.class,
            DisplayStopRequest.class,
            DisplayRequest.class,
            Video.class,
            VideoStreamStartRequest.class,
            VideoDataChunk.class,
            VideoStopRequest.class,
            DisplayClearRequest.class,
          };
          java.lang.String info =
              "\u0000\b\u0001\u0000\u0001\b\b\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003" +
              "<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\b<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<DisplayRequestPayload> parser = PARSER;
        if (parser == null) {
          synchronized (DisplayRequestPayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<DisplayRequestPayload>(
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


  private static final DisplayRequestPayload DEFAULT_INSTANCE;
  static {
    DisplayRequestPayload defaultInstance = new DisplayRequestPayload();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      DisplayRequestPayload.class, defaultInstance);
  }

  public static DisplayRequestPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<DisplayRequestPayload> PARSER;

  public static com.google.protobuf.Parser<DisplayRequestPayload> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
