package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DisplayEventPayload extends GeneratedMessageLite<DisplayEventPayload, DisplayEventPayload.Builder>
    implements DisplayEventPayloadOrBuilder {
  public static final int DISPLAY_EVENT_FIELD_NUMBER = 1;
  private static final DisplayEventPayload DEFAULT_INSTANCE;
  private static volatile Parser<DisplayEventPayload> PARSER;
  public static final int VIDEO_EVENT_FIELD_NUMBER = 2;
  public static final int VIDEO_STREAM_ACK_FIELD_NUMBER = 3;
  private int eventTypeCase_ = 0;

  private Object eventType_;

  static {
    DisplayEventPayload defaultInstance = new DisplayEventPayload();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(DisplayEventPayload.class, defaultInstance);
  }

  private DisplayEventPayload() {}

  private void clearDisplayEvent() {
    if (this.eventTypeCase_ == 1) {
      this.eventTypeCase_ = 0;
      this.eventType_ = null;
    }
  }

  private void clearEventType() {
    this.eventTypeCase_ = 0;
    this.eventType_ = null;
  }

  private void clearVideoEvent() {
    if (this.eventTypeCase_ == 2) {
      this.eventTypeCase_ = 0;
      this.eventType_ = null;
    }
  }

  private void clearVideoStreamAck() {
    if (this.eventTypeCase_ == 3) {
      this.eventTypeCase_ = 0;
      this.eventType_ = null;
    }
  }

  public static DisplayEventPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void mergeDisplayEvent(DisplayEvent event) {
    event.getClass();
    if (this.eventTypeCase_ == 1
        && this.eventType_ != DisplayEvent.getDefaultInstance()) {
      this.eventType_ = DisplayEvent.newBuilder((DisplayEvent)this.eventType_).mergeFrom(event).buildPartial();
    } else {
      this.eventType_ = event;
    }

    this.eventTypeCase_ = 1;
  }

  private void mergeVideoEvent(VideoPlaybackEvent event) {
    event.getClass();
    if (this.eventTypeCase_ == 2
        && this.eventType_ != VideoPlaybackEvent.getDefaultInstance()) {
      this.eventType_ = VideoPlaybackEvent.newBuilder((VideoPlaybackEvent)this.eventType_).mergeFrom(event).buildPartial();
    } else {
      this.eventType_ = event;
    }

    this.eventTypeCase_ = 2;
  }

  private void mergeVideoStreamAck(VideoStreamAck ack) {
    ack.getClass();
    if (this.eventTypeCase_ == 3
        && this.eventType_ != VideoStreamAck.getDefaultInstance()) {
      this.eventType_ = VideoStreamAck.newBuilder((VideoStreamAck)this.eventType_).mergeFrom(ack).buildPartial();
    } else {
      this.eventType_ = ack;
    }

    this.eventTypeCase_ = 3;
  }

  public static Builder newBuilder() {
    return (Builder)DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(DisplayEventPayload payload) {
    return (Builder)DEFAULT_INSTANCE.createBuilder(payload);
  }

  public static DisplayEventPayload parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
  }

  public static DisplayEventPayload parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
  }

  public static DisplayEventPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DisplayEventPayload parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
  }

  public static DisplayEventPayload parseFrom(CodedInputStream stream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
  }

  public static DisplayEventPayload parseFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
  }

  public static DisplayEventPayload parseFrom(InputStream stream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
  }

  public static DisplayEventPayload parseFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
  }

  public static DisplayEventPayload parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
  }

  public static DisplayEventPayload parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
  }

  public static DisplayEventPayload parseFrom(byte[] bytes) {
    try {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static DisplayEventPayload parseFrom(byte[] bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
  }

  public static Parser<DisplayEventPayload> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setDisplayEvent(DisplayEvent event) {
    event.getClass();
    this.eventType_ = event;
    this.eventTypeCase_ = 1;
  }

  private void setVideoEvent(VideoPlaybackEvent event) {
    event.getClass();
    this.eventType_ = event;
    this.eventTypeCase_ = 2;
  }

  private void setVideoStreamAck(VideoStreamAck ack) {
    ack.getClass();
    this.eventType_ = ack;
    this.eventTypeCase_ = 3;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new DisplayEventPayload();
      case NEW_BUILDER:
        Builder builder = new Builder();
        return builder;
      case BUILD_MESSAGE_INFO:
        Object[] objects = new Object[]{"eventType_", "eventTypeCase_", DisplayEvent.class, VideoPlaybackEvent.class, VideoStreamAck.class};
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u003C\u0000\u0002\u003C\u0000\u0003\u003C\u0000", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (DisplayEventPayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

  @Override
  public DisplayEvent getDisplayEvent() {
    return this.eventTypeCase_ == 1 ? (DisplayEvent) this.eventType_ : DisplayEvent.getDefaultInstance();
  }

  @Override
  public DisplayEventPayload.EventTypeCase getEventTypeCase() {
    return DisplayEventPayload.EventTypeCase.forNumber(this.eventTypeCase_);
  }

  @Override
  public VideoPlaybackEvent getVideoEvent() {
    return this.eventTypeCase_ == 2 ? (VideoPlaybackEvent) this.eventType_ : VideoPlaybackEvent.getDefaultInstance();
  }

  @Override
  public VideoStreamAck getVideoStreamAck() {
    return this.eventTypeCase_ == 3 ? (VideoStreamAck) this.eventType_ : VideoStreamAck.getDefaultInstance();
  }

  @Override
  public boolean hasDisplayEvent() {
    boolean has;
    if (this.eventTypeCase_ == 1) {
      has = true;
    } else {
      has = false;
    }

    return has;
  }

  @Override
  public boolean hasVideoEvent() {
    boolean has;
    if (this.eventTypeCase_ == 2) {
      has = true;
    } else {
      has = false;
    }

    return has;
  }

  @Override
  public boolean hasVideoStreamAck() {
    boolean has;
    if (this.eventTypeCase_ == 3) {
      has = true;
    } else {
      has = false;
    }

    return has;
  }

  // Rethrows any throwable without declaring it, so checked exceptions pass through unchanged.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static enum EventTypeCase {
    DISPLAY_EVENT(1),
    VIDEO_EVENT(2),
    VIDEO_STREAM_ACK(3),
    EVENTTYPE_NOT_SET(0);

    private final int value;

    private EventTypeCase(int value) {
      this.value = value;
    }

    @Deprecated
    public static DisplayEventPayload.EventTypeCase valueOf(int number) {
      return forNumber(number);
    }

    public static DisplayEventPayload.EventTypeCase forNumber(int number) {
      if (number != 0) {
        if (number != 1) {
          if (number != 2) {
            return number != 3 ? null : VIDEO_STREAM_ACK;
          } else {
            return VIDEO_EVENT;
          }
        } else {
          return DISPLAY_EVENT;
        }
      } else {
        return EVENTTYPE_NOT_SET;
      }
    }

    public int getNumber() {
      return this.value;
    }
  }

  public static final class Builder extends GeneratedMessageLite.Builder<DisplayEventPayload, DisplayEventPayload.Builder>
      implements DisplayEventPayloadOrBuilder {
    private Builder() {
      super(DisplayEventPayload.DEFAULT_INSTANCE);
    }

    public DisplayEventPayload.Builder clearDisplayEvent() {
      this.copyOnWrite();
      ((DisplayEventPayload) this.instance).clearDisplayEvent();
      return this;
    }

    public DisplayEventPayload.Builder clearEventType() {
      this.copyOnWrite();
      ((DisplayEventPayload) this.instance).clearEventType();
      return this;
    }

    public DisplayEventPayload.Builder clearVideoEvent() {
      this.copyOnWrite();
      ((DisplayEventPayload) this.instance).clearVideoEvent();
      return this;
    }

    public DisplayEventPayload.Builder clearVideoStreamAck() {
      this.copyOnWrite();
      ((DisplayEventPayload) this.instance).clearVideoStreamAck();
      return this;
    }

    @Override
    public DisplayEvent getDisplayEvent() {
      return ((DisplayEventPayload) this.instance).getDisplayEvent();
    }

    @Override
    public DisplayEventPayload.EventTypeCase getEventTypeCase() {
      return ((DisplayEventPayload) this.instance).getEventTypeCase();
    }

    @Override
    public VideoPlaybackEvent getVideoEvent() {
      return ((DisplayEventPayload) this.instance).getVideoEvent();
    }

    @Override
    public VideoStreamAck getVideoStreamAck() {
      return ((DisplayEventPayload) this.instance).getVideoStreamAck();
    }

    @Override
    public boolean hasDisplayEvent() {
      return ((DisplayEventPayload) this.instance).hasDisplayEvent();
    }

    @Override
    public boolean hasVideoEvent() {
      return ((DisplayEventPayload) this.instance).hasVideoEvent();
    }

    @Override
    public boolean hasVideoStreamAck() {
      return ((DisplayEventPayload) this.instance).hasVideoStreamAck();
    }

    public DisplayEventPayload.Builder mergeDisplayEvent(DisplayEvent event) {
      this.copyOnWrite();
      ((DisplayEventPayload) this.instance).mergeDisplayEvent(event);
      return this;
    }

    public DisplayEventPayload.Builder mergeVideoEvent(VideoPlaybackEvent event) {
      this.copyOnWrite();
      ((DisplayEventPayload) this.instance).mergeVideoEvent(event);
      return this;
    }

    public DisplayEventPayload.Builder mergeVideoStreamAck(VideoStreamAck ack) {
      this.copyOnWrite();
      ((DisplayEventPayload) this.instance).mergeVideoStreamAck(ack);
      return this;
    }

    public DisplayEventPayload.Builder setDisplayEvent(DisplayEvent.Builder builder) {
      this.copyOnWrite();
      ((DisplayEventPayload) this.instance).setDisplayEvent(builder.build());
      return this;
    }

    public DisplayEventPayload.Builder setDisplayEvent(DisplayEvent event) {
      this.copyOnWrite();
      ((DisplayEventPayload) this.instance).setDisplayEvent(event);
      return this;
    }

    public DisplayEventPayload.Builder setVideoEvent(VideoPlaybackEvent.Builder builder) {
      this.copyOnWrite();
      ((DisplayEventPayload) this.instance).setVideoEvent(builder.build());
      return this;
    }

    public DisplayEventPayload.Builder setVideoEvent(VideoPlaybackEvent event) {
      this.copyOnWrite();
      ((DisplayEventPayload) this.instance).setVideoEvent(event);
      return this;
    }

    public DisplayEventPayload.Builder setVideoStreamAck(VideoStreamAck.Builder builder) {
      this.copyOnWrite();
      ((DisplayEventPayload) this.instance).setVideoStreamAck(builder.build());
      return this;
    }

    public DisplayEventPayload.Builder setVideoStreamAck(VideoStreamAck ack) {
      this.copyOnWrite();
      ((DisplayEventPayload) this.instance).setVideoStreamAck(ack);
      return this;
    }
  }
}
