package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Spacing extends
    GeneratedMessageLite<Spacing, Spacing.Builder> implements
    SpacingOrBuilder {
  private static final Spacing DEFAULT_INSTANCE;
  public static final int TOP_FIELD_NUMBER = 1;
  private int top_;
  public static final int BOTTOM_FIELD_NUMBER = 2;
  private int bottom_;
  public static final int START_FIELD_NUMBER = 3;
  private int start_;
  public static final int END_FIELD_NUMBER = 4;
  private int end_;

  private static volatile Parser<Spacing> PARSER;

  private Spacing() {
  }
  /**
   * <code>uint32 top = 1;</code>
   */
  @Override
  public int getTop() {
    return top_;
  }
  /**
   * <code>uint32 top = 1;</code>
   */
  private void setTop(int value) {
    
    top_ = value;
  }
  /**
   * <code>uint32 top = 1;</code>
   */
  private void clearTop() {

    top_ = 0;
  }

  /**
   * <code>uint32 bottom = 2;</code>
   */
  @Override
  public int getBottom() {
    return bottom_;
  }
  /**
   * <code>uint32 bottom = 2;</code>
   */
  private void setBottom(int value) {
    
    bottom_ = value;
  }
  /**
   * <code>uint32 bottom = 2;</code>
   */
  private void clearBottom() {

    bottom_ = 0;
  }

  /**
   * <code>uint32 start = 3;</code>
   */
  @Override
  public int getStart() {
    return start_;
  }
  /**
   * <code>uint32 start = 3;</code>
   */
  private void setStart(int value) {
    
    start_ = value;
  }
  /**
   * <code>uint32 start = 3;</code>
   */
  private void clearStart() {

    start_ = 0;
  }

  /**
   * <code>uint32 end = 4;</code>
   */
  @Override
  public int getEnd() {
    return end_;
  }
  /**
   * <code>uint32 end = 4;</code>
   */
  private void setEnd(int value) {
    
    end_ = value;
  }
  /**
   * <code>uint32 end = 4;</code>
   */
  private void clearEnd() {

    end_ = 0;
  }

  public static Spacing parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Spacing parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Spacing parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Spacing parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Spacing parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Spacing parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Spacing parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Spacing parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Spacing parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static Spacing parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Spacing parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Spacing parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Spacing prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<Spacing, Builder> implements
      SpacingOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>uint32 top = 1;</code>
     */
    @Override
    public int getTop() {
      return instance.getTop();
    }
    /**
     * <code>uint32 top = 1;</code>
     */
    public Builder setTop(int value) {
      copyOnWrite();
      instance.setTop(value);
      return this;
    }
    /**
     * <code>uint32 top = 1;</code>
     */
    public Builder clearTop() {      copyOnWrite();
      instance.clearTop();
      return this;
    }

    /**
     * <code>uint32 bottom = 2;</code>
     */
    @Override
    public int getBottom() {
      return instance.getBottom();
    }
    /**
     * <code>uint32 bottom = 2;</code>
     */
    public Builder setBottom(int value) {
      copyOnWrite();
      instance.setBottom(value);
      return this;
    }
    /**
     * <code>uint32 bottom = 2;</code>
     */
    public Builder clearBottom() {      copyOnWrite();
      instance.clearBottom();
      return this;
    }

    /**
     * <code>uint32 start = 3;</code>
     */
    @Override
    public int getStart() {
      return instance.getStart();
    }
    /**
     * <code>uint32 start = 3;</code>
     */
    public Builder setStart(int value) {
      copyOnWrite();
      instance.setStart(value);
      return this;
    }
    /**
     * <code>uint32 start = 3;</code>
     */
    public Builder clearStart() {      copyOnWrite();
      instance.clearStart();
      return this;
    }

    /**
     * <code>uint32 end = 4;</code>
     */
    @Override
    public int getEnd() {
      return instance.getEnd();
    }
    /**
     * <code>uint32 end = 4;</code>
     */
    public Builder setEnd(int value) {
      copyOnWrite();
      instance.setEnd(value);
      return this;
    }
    /**
     * <code>uint32 end = 4;</code>
     */
    public Builder clearEnd() {      copyOnWrite();
      instance.clearEnd();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Spacing();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "top_",
            "bottom_",
            "start_",
            "end_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u000b\u0002\u000b" +
              "\u0003\u000b\u0004\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Spacing> parser = PARSER;
        if (parser == null) {
          synchronized (Spacing.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Spacing>(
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


  static {
    /*
     * Creates the singleton default instance.
     */
    DEFAULT_INSTANCE = new Spacing();
    GeneratedMessageLite.registerDefaultInstance(Spacing.class, DEFAULT_INSTANCE);
  }

  public static Spacing getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<Spacing> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
