package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

/** The Image element used by views */
public final class ViewImage extends GeneratedMessageLite<ViewImage, ViewImage.Builder>
    implements ViewImageOrBuilder {
  private static final ViewImage DEFAULT_INSTANCE;
  public static final int CORNER_RADIUS_FIELD_NUMBER = 3;
  public static final int IMAGE_URI_FIELD_NUMBER = 1;
  private static volatile Parser<ViewImage> PARSER;
  public static final int SIZE_PRESET_FIELD_NUMBER = 2;
  private int cornerRadius_;
  private String imageUri_ = "";
  private int sizePreset_;

  private ViewImage() {}

  private void clearCornerRadius() {
    this.cornerRadius_ = 0;
  }

  private void clearImageUri() {
    this.imageUri_ = getDefaultInstance().getImageUri();
  }

  private void clearSizePreset() {
    this.sizePreset_ = 0;
  }

  public static ViewImage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(ViewImage prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static ViewImage parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return (ViewImage)
        GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static ViewImage parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (ViewImage)
        GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE,
            input,
            extensionRegistry);
  }

  public static ViewImage parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return (ViewImage)
        GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            data);
  }

  public static ViewImage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (ViewImage)
        GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            data,
            extensionRegistry);
  }

  public static ViewImage parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return (ViewImage)
        GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            input);
  }

  public static ViewImage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (ViewImage)
        GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            input,
            extensionRegistry);
  }

  public static ViewImage parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return (ViewImage)
        GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            input);
  }

  public static ViewImage parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (ViewImage)
        GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            input,
            extensionRegistry);
  }

  public static ViewImage parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return (ViewImage)
        GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            data);
  }

  public static ViewImage parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (ViewImage)
        GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            data,
            extensionRegistry);
  }

  public static ViewImage parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (ViewImage)
        GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            data);
  }

  public static ViewImage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (ViewImage)
        GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE,
            data,
            extensionRegistry);
  }

  public static Parser<ViewImage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setCornerRadius(CornerRadius value) {
    this.cornerRadius_ = value.getNumber();
  }

  private void setCornerRadiusValue(int value) {
    this.cornerRadius_ = value;
  }

  private void setImageUri(String value) {
    value.getClass();
    this.imageUri_ = value;
  }

  private void setImageUriBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.imageUri_ = value.toStringUtf8();
  }

  private void setSizePreset(ImageSize value) {
    this.sizePreset_ = value.getNumber();
  }

  private void setSizePresetValue(int value) {
    this.sizePreset_ = value;
  }

  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0,
      Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ViewImage();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        {
          Object[] objects = {
              "imageUri_",
              "sizePreset_",
              "cornerRadius_"
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\f\u0003\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        {
          Parser<ViewImage> parser = PARSER;
          if (parser == null) {
            synchronized (ViewImage.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

  public CornerRadius getCornerRadius() {
    CornerRadius forNumber = CornerRadius.forNumber(this.cornerRadius_);
    return forNumber == null ? CornerRadius.UNRECOGNIZED : forNumber;
  }

  public int getCornerRadiusValue() {
    return this.cornerRadius_;
  }

  public String getImageUri() {
    return this.imageUri_;
  }

  public ByteString getImageUriBytes() {
    return ByteString.copyFromUtf8(this.imageUri_);
  }

  public ImageSize getSizePreset() {
    ImageSize forNumber = ImageSize.forNumber(this.sizePreset_);
    return forNumber == null ? ImageSize.UNRECOGNIZED : forNumber;
  }

  public int getSizePresetValue() {
    return this.sizePreset_;
  }

  static {
    ViewImage defaultInstance = new ViewImage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ViewImage.class, defaultInstance);
  }

  /** The Image element used by views */
  public static final class Builder extends GeneratedMessageLite.Builder<ViewImage, Builder>
      implements ViewImageOrBuilder {
    private Builder() {
      super(ViewImage.DEFAULT_INSTANCE);
    }

    public Builder clearCornerRadius() {
      copyOnWrite();
      ((ViewImage) this.instance).clearCornerRadius();
      return this;
    }

    public Builder clearImageUri() {
      copyOnWrite();
      ((ViewImage) this.instance).clearImageUri();
      return this;
    }

    public Builder clearSizePreset() {
      copyOnWrite();
      ((ViewImage) this.instance).clearSizePreset();
      return this;
    }

    @Override
    public CornerRadius getCornerRadius() {
      return ((ViewImage) this.instance).getCornerRadius();
    }

    @Override
    public int getCornerRadiusValue() {
      return ((ViewImage) this.instance).getCornerRadiusValue();
    }

    @Override
    public String getImageUri() {
      return ((ViewImage) this.instance).getImageUri();
    }

    @Override
    public ByteString getImageUriBytes() {
      return ((ViewImage) this.instance).getImageUriBytes();
    }

    @Override
    public ImageSize getSizePreset() {
      return ((ViewImage) this.instance).getSizePreset();
    }

    @Override
    public int getSizePresetValue() {
      return ((ViewImage) this.instance).getSizePresetValue();
    }

    public Builder setCornerRadius(CornerRadius value) {
      copyOnWrite();
      ((ViewImage) this.instance).setCornerRadius(value);
      return this;
    }

    public Builder setCornerRadiusValue(int value) {
      copyOnWrite();
      ((ViewImage) this.instance).setCornerRadiusValue(value);
      return this;
    }

    public Builder setImageUri(String value) {
      copyOnWrite();
      ((ViewImage) this.instance).setImageUri(value);
      return this;
    }

    public Builder setImageUriBytes(ByteString value) {
      copyOnWrite();
      ((ViewImage) this.instance).setImageUriBytes(value);
      return this;
    }

    public Builder setSizePreset(ImageSize value) {
      copyOnWrite();
      ((ViewImage) this.instance).setSizePreset(value);
      return this;
    }

    public Builder setSizePresetValue(int value) {
      copyOnWrite();
      ((ViewImage) this.instance).setSizePresetValue(value);
      return this;
    }
  }
}
