package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.Internal;

public enum ImageSize
    implements Internal.EnumLite {
  /**
   * <code>IMAGE_ICON = 0;</code>
   */
  IMAGE_ICON(0),
  /**
   * <code>IMAGE_FILL = 1;</code>
   */
  IMAGE_FILL(1),
  /**
   * Stands for any wire value other than 0 or 1; forNumber never returns it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>IMAGE_ICON = 0;</code>
   */
  public static final int IMAGE_ICON_VALUE = 0;
  /**
   * <code>IMAGE_FILL = 1;</code>
   */
  public static final int IMAGE_FILL_VALUE = 1;


  @Override
  public final int getNumber() {
    // Throws rather than returning -1, so an unknown size is never written back as a number.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static ImageSize valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static ImageSize forNumber(int value) {
    // Any other number, such as 2, gives null rather than UNRECOGNIZED.
    switch (value) {
      case 0: return IMAGE_ICON;
      case 1: return IMAGE_FILL;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<ImageSize>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      ImageSize> internalValueMap =
        new Internal.EnumLiteMap<ImageSize>() {
          public ImageSize findValueByNumber(int number) {
            return ImageSize.forNumber(number);
          }
        };

  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return ImageSizeVerifier.INSTANCE;
  }

  private static final class ImageSizeVerifier implements 
       Internal.EnumVerifier { 
          static final Internal.EnumVerifier           INSTANCE = new ImageSizeVerifier();
          @Override
          public boolean isInRange(int number) {
            // True only for 0 and 1, matching forNumber; add cases in both places together.
            return ImageSize.forNumber(number) != null;
          }
        };

  private final int value;

  private ImageSize(int value) {
    this.value = value;
  }
}
