package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DisplayEvent extends GeneratedMessageLite<DisplayEvent, DisplayEvent.Builder>
    implements DisplayEventOrBuilder {
  private DisplayEvent() {}

  private int displayEventCase_ = 0;
  private Object displayEvent_;

  public enum DisplayEventCase {
    CLICK(1),
    BACK(2),
    ERROR(3),
    DISPLAYEVENT_NOT_SET(0);
    private final int value;

    private DisplayEventCase(int value) {
      this.value = value;
    }

    /** @param value The number of the enum to look for. @return The enum associated with the given number. @deprecated Use {@link #forNumber(int)} instead. */
    @Deprecated
    public static DisplayEventCase valueOf(int value) {
      return forNumber(value);
    }

    public static DisplayEventCase forNumber(int value) {
      switch (value) {
        case 1:
          return CLICK;
        case 2:
          return BACK;
        case 3:
          return ERROR;
        case 0:
          return DISPLAYEVENT_NOT_SET;
        default:
          return null;
      }
    }

    public int getNumber() {
      return this.value;
    }
  }

  public DisplayEventCase getDisplayEventCase() {
    return DisplayEventCase.forNumber(displayEventCase_);
  }

  private void clearDisplayEvent() {
    displayEventCase_ = 0;
    displayEvent_ = null;
  }

  public static final int CLICK_FIELD_NUMBER = 1;

  @Override
  public boolean hasClick() {
    return displayEventCase_ == 1;
  }

  @Override
  public com.meta.wearable.dat.dwa.capability.display.internal.protos.ClickEvent getClick() {
    if (displayEventCase_ == 1) {
      return (com.meta.wearable.dat.dwa.capability.display.internal.protos.ClickEvent)
          displayEvent_;
    }
    return com.meta.wearable.dat.dwa.capability.display.internal.protos.ClickEvent
        .getDefaultInstance();
  }

  private void setClick(
      com.meta.wearable.dat.dwa.capability.display.internal.protos.ClickEvent value) {
    value.getClass();
    displayEvent_ = value;
    displayEventCase_ = 1;
  }

  private void mergeClick(
      com.meta.wearable.dat.dwa.capability.display.internal.protos.ClickEvent value) {
    value.getClass();
    if (displayEventCase_ == 1
        && displayEvent_
            != com.meta.wearable.dat.dwa.capability.display.internal.protos.ClickEvent
                .getDefaultInstance()) {
      displayEvent_ =
          com.meta.wearable.dat.dwa.capability.display.internal.protos.ClickEvent.newBuilder(
                  (com.meta.wearable.dat.dwa.capability.display.internal.protos.ClickEvent)
                      displayEvent_)
              .mergeFrom(value)
              .buildPartial();
    } else {
      displayEvent_ = value;
    }
    displayEventCase_ = 1;
  }

  private void clearClick() {
    if (displayEventCase_ == 1) {
      displayEventCase_ = 0;
      displayEvent_ = null;
    }
  }

  public static final int BACK_FIELD_NUMBER = 2;

  @Override
  public boolean hasBack() {
    return displayEventCase_ == 2;
  }

  @Override
  public com.meta.wearable.dat.dwa.capability.display.internal.protos.BackEvent getBack() {
    if (displayEventCase_ == 2) {
      return (com.meta.wearable.dat.dwa.capability.display.internal.protos.BackEvent)
          displayEvent_;
    }
    return com.meta.wearable.dat.dwa.capability.display.internal.protos.BackEvent
        .getDefaultInstance();
  }

  private void setBack(
      com.meta.wearable.dat.dwa.capability.display.internal.protos.BackEvent value) {
    value.getClass();
    displayEvent_ = value;
    displayEventCase_ = 2;
  }

  private void mergeBack(
      com.meta.wearable.dat.dwa.capability.display.internal.protos.BackEvent value) {
    value.getClass();
    if (displayEventCase_ == 2
        && displayEvent_
            != com.meta.wearable.dat.dwa.capability.display.internal.protos.BackEvent
                .getDefaultInstance()) {
      displayEvent_ =
          com.meta.wearable.dat.dwa.capability.display.internal.protos.BackEvent.newBuilder(
                  (com.meta.wearable.dat.dwa.capability.display.internal.protos.BackEvent)
                      displayEvent_)
              .mergeFrom(value)
              .buildPartial();
    } else {
      displayEvent_ = value;
    }
    displayEventCase_ = 2;
  }

  private void clearBack() {
    if (displayEventCase_ == 2) {
      displayEventCase_ = 0;
      displayEvent_ = null;
    }
  }

  public static final int ERROR_FIELD_NUMBER = 3;

  @Override
  public boolean hasError() {
    return displayEventCase_ == 3;
  }

  @Override
  public com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayErrorEvent
      getError() {
    if (displayEventCase_ == 3) {
      return (com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayErrorEvent)
          displayEvent_;
    }
    return com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayErrorEvent
        .getDefaultInstance();
  }

  private void setError(
      com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayErrorEvent value) {
    value.getClass();
    displayEvent_ = value;
    displayEventCase_ = 3;
  }

  private void mergeError(
      com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayErrorEvent value) {
    value.getClass();
    if (displayEventCase_ == 3
        && displayEvent_
            != com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayErrorEvent
                .getDefaultInstance()) {
      displayEvent_ =
          com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayErrorEvent
              .newBuilder(
                  (com.meta.wearable.dat.dwa.capability.display.internal.protos
                          .DisplayErrorEvent)
                      displayEvent_)
              .mergeFrom(value)
              .buildPartial();
    } else {
      displayEvent_ = value;
    }
    displayEventCase_ = 3;
  }

  private void clearError() {
    if (displayEventCase_ == 3) {
      displayEventCase_ = 0;
      displayEvent_ = null;
    }
  }

  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEvent
      parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEvent
      parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEvent
      parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEvent
      parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEvent
      parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEvent
      parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEvent
      parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEvent
      parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEvent
      parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEvent
      parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEvent
      parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEvent
      parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(
      com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEvent prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder
      extends GeneratedMessageLite.Builder<
          com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEvent,
          Builder>
      implements com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEventOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @Override
    public DisplayEventCase getDisplayEventCase() {
      return instance.getDisplayEventCase();
    }

    public Builder clearDisplayEvent() {
      copyOnWrite();
      instance.clearDisplayEvent();
      return this;
    }

    @Override
    public boolean hasClick() {
      return instance.hasClick();
    }

    @Override
    public com.meta.wearable.dat.dwa.capability.display.internal.protos.ClickEvent getClick() {
      return instance.getClick();
    }

    public Builder setClick(
        com.meta.wearable.dat.dwa.capability.display.internal.protos.ClickEvent value) {
      copyOnWrite();
      instance.setClick(value);
      return this;
    }

    public Builder setClick(
        com.meta.wearable.dat.dwa.capability.display.internal.protos.ClickEvent.Builder builderForValue) {
      copyOnWrite();
      instance.setClick(builderForValue.build());
      return this;
    }

    public Builder mergeClick(
        com.meta.wearable.dat.dwa.capability.display.internal.protos.ClickEvent value) {
      copyOnWrite();
      instance.mergeClick(value);
      return this;
    }

    public Builder clearClick() {
      copyOnWrite();
      instance.clearClick();
      return this;
    }

    @Override
    public boolean hasBack() {
      return instance.hasBack();
    }

    @Override
    public com.meta.wearable.dat.dwa.capability.display.internal.protos.BackEvent getBack() {
      return instance.getBack();
    }

    public Builder setBack(
        com.meta.wearable.dat.dwa.capability.display.internal.protos.BackEvent value) {
      copyOnWrite();
      instance.setBack(value);
      return this;
    }

    public Builder setBack(
        com.meta.wearable.dat.dwa.capability.display.internal.protos.BackEvent.Builder
            builderForValue) {
      copyOnWrite();
      instance.setBack(builderForValue.build());
      return this;
    }

    public Builder mergeBack(
        com.meta.wearable.dat.dwa.capability.display.internal.protos.BackEvent value) {
      copyOnWrite();
      instance.mergeBack(value);
      return this;
    }

    public Builder clearBack() {
      copyOnWrite();
      instance.clearBack();
      return this;
    }

    @Override
    public boolean hasError() {
      return instance.hasError();
    }

    @Override
    public com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayErrorEvent
        getError() {
      return instance.getError();
    }

    public Builder setError(
        com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayErrorEvent
            value) {
      copyOnWrite();
      instance.setError(value);
      return this;
    }

    public Builder setError(
        com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayErrorEvent.Builder
            builderForValue) {
      copyOnWrite();
      instance.setError(builderForValue.build());
      return this;
    }

    public Builder mergeError(
        com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayErrorEvent
            value) {
      copyOnWrite();
      instance.mergeError(value);
      return this;
    }

    public Builder clearError() {
      copyOnWrite();
      instance.clearError();
      return this;
    }
  }

  @Override
  @SuppressWarnings({"unchecked"})
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          return new DisplayEvent();
        }
      case NEW_BUILDER:
        {
          return new Builder();
        }
      case BUILD_MESSAGE_INFO:
        {
          // Oneof field and case names followed by the message classes of the oneof members
          Object[] objects =
              new Object[] {
                "displayEvent_",
                "displayEventCase_",
                com.meta.wearable.dat.dwa.capability.display.internal.protos.ClickEvent.class,
                com.meta.wearable.dat.dwa.capability.display.internal.protos.BackEvent.class,
                com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayErrorEvent
                    .class,
              };
          String info = "\0\u0003\u0001\0\u0001\u0003\u0003\0\0\0\u0001<\0\u0002<\0\u0003<\0";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          com.google.protobuf.Parser<DisplayEvent> parser = PARSER;
          if (parser == null) {
            synchronized (DisplayEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<DisplayEvent>(DEFAULT_INSTANCE);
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

  private static final com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEvent
      DEFAULT_INSTANCE;

  static {
    DisplayEvent defaultInstance = new DisplayEvent();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(DisplayEvent.class, defaultInstance);
  }

  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEvent
      getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<
          com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEvent>
      PARSER;

  public static com.google.protobuf.Parser<
          com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEvent>
      parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
