package com.lorletix.snappmanager;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.lorletix.snappmanager.DeviceStateOuterClass.DeviceState;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class HNDeviceStateOuterClass {
  public interface HNDeviceStateOrBuilder extends MessageLiteOrBuilder {

    boolean hasStateCommon();
    DeviceState getStateCommon();

    HNDeviceState.DeviceLockState getDeviceLockState();

    int getDeviceLockStateValue();
  }


  private HNDeviceStateOuterClass() {
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static final class HNDeviceState extends GeneratedMessageLite<
      HNDeviceState, HNDeviceState.Builder> implements HNDeviceStateOrBuilder {
    private HNDeviceState() {
    }
    public enum DeviceLockState
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>NO_LOCK = 0;</code>
       */
      NO_LOCK(0),
      /**
       * <code>LOCKED = 1;</code>
       */
      LOCKED(1),
      /**
       * <code>UNLOCKED = 2;</code>
       */
      UNLOCKED(2),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>NO_LOCK = 0;</code>
       */
      public static final int NO_LOCK_VALUE = 0;
      /**
       * <code>LOCKED = 1;</code>
       */
      public static final int LOCKED_VALUE = 1;
      /**
       * <code>UNLOCKED = 2;</code>
       */
      public static final int UNLOCKED_VALUE = 2;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static DeviceLockState valueOf(int value) {
        return forNumber(value);
      }

      public static DeviceLockState forNumber(int value) {
        switch (value) {
          case 0: return NO_LOCK;
          case 1: return LOCKED;
          case 2: return UNLOCKED;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<DeviceLockState>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          DeviceLockState> internalValueMap =
            new Internal.EnumLiteMap<DeviceLockState>() {
              @Override
              public DeviceLockState findValueByNumber(int number) {
                return DeviceLockState.forNumber(number);
              }
            };

      public static Internal.EnumVerifier
          internalGetVerifier() {
        return DeviceLockStateVerifier.INSTANCE;
      }

      private static final class DeviceLockStateVerifier implements
           Internal.EnumVerifier {
              static final Internal.EnumVerifier
                  INSTANCE = new DeviceLockStateVerifier();
              @Override
              public boolean isInRange(int number) {
              return DeviceLockState.forNumber(number) != null;
            }
      };

      private final int value;

      private DeviceLockState(int value) {
        this.value = value;
      }
    }

    public static final int STATE_COMMON_FIELD_NUMBER = 1;
    private DeviceState stateCommon_;
    @Override
    public boolean hasStateCommon() {
      return stateCommon_ != null;
    }
    @Override
    public DeviceState getStateCommon() {
      return stateCommon_ == null ? DeviceState.getDefaultInstance() : stateCommon_;
    }
    private void setStateCommon(DeviceState value) {
      if (value == null) {
        throw new NullPointerException();
      }
      stateCommon_ = value;

      }
    @SuppressWarnings("ReferenceEquality")
    private void mergeStateCommon(DeviceState value) {
      if (value == null) {
        throw new NullPointerException();
      }
      if (stateCommon_ != null &&
          stateCommon_ != DeviceState.getDefaultInstance()) {
        stateCommon_ =
          DeviceState.newBuilder(stateCommon_).mergeFrom(value).buildPartial();
      } else {
        stateCommon_ = value;
      }

    }
    private void clearStateCommon() {  stateCommon_ = null;

      }

    public static final int DEVICELOCKSTATE_FIELD_NUMBER = 2;
    private int deviceLockState_;
    @Override
    public int getDeviceLockStateValue() {
      return deviceLockState_;
    }
    @Override
    public DeviceLockState getDeviceLockState() {
      DeviceLockState result = DeviceLockState.forNumber(deviceLockState_);
      return result == null ? DeviceLockState.UNRECOGNIZED : result;
    }
    private void setDeviceLockStateValue(int value) {
        deviceLockState_ = value;
    }
    private void setDeviceLockState(DeviceLockState value) {
      if (value == null) {
        throw new NullPointerException();
      }

      deviceLockState_ = value.getNumber();

      }
    private void clearDeviceLockState() {

      deviceLockState_ = 0;

      }

    public static HNDeviceState parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static HNDeviceState parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HNDeviceState parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static HNDeviceState parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HNDeviceState parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static HNDeviceState parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HNDeviceState parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HNDeviceState parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HNDeviceState parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static HNDeviceState parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HNDeviceState parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static HNDeviceState parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(HNDeviceState prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new HNDeviceState();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "stateCommon_",
              "deviceLockState_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<HNDeviceState> parser = PARSER;
          if (parser == null) {
            synchronized (HNDeviceState.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<HNDeviceState>(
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


    private static final HNDeviceState DEFAULT_INSTANCE;
    static {

      HNDeviceState defaultInstance = new HNDeviceState();

      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        HNDeviceState.class, defaultInstance);
    }

    public static HNDeviceState getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HNDeviceState> PARSER;

    public static com.google.protobuf.Parser<HNDeviceState> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<
        HNDeviceState, Builder> implements HNDeviceStateOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasStateCommon() {
        return instance.hasStateCommon();
      }
      @Override
      public DeviceState getStateCommon() {
        return instance.getStateCommon();
      }
      public Builder setStateCommon(DeviceState value) {
        copyOnWrite();
        instance.setStateCommon(value);
        return this;
        }
      public Builder setStateCommon(
          DeviceState.Builder builderForValue) {
        copyOnWrite();
        instance.setStateCommon(builderForValue.build());
        return this;
      }
      public Builder mergeStateCommon(DeviceState value) {
        copyOnWrite();
        instance.mergeStateCommon(value);
        return this;
      }
      public Builder clearStateCommon() {  copyOnWrite();
        instance.clearStateCommon();
        return this;
      }

      @Override
      public int getDeviceLockStateValue() {
        return instance.getDeviceLockStateValue();
      }
      public Builder setDeviceLockStateValue(int value) {
        copyOnWrite();
        instance.setDeviceLockStateValue(value);
        return this;
      }
      @Override
      public DeviceLockState getDeviceLockState() {
        return instance.getDeviceLockState();
      }
      public Builder setDeviceLockState(DeviceLockState value) {
        copyOnWrite();
        instance.setDeviceLockState(value);
        return this;
      }
      public Builder clearDeviceLockState() {
        copyOnWrite();
        instance.clearDeviceLockState();
        return this;
      }

    }
  }
}
