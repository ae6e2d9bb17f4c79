package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.Internal;

public enum TextColor
    implements Internal.EnumLite {
  /**
   * <code>TEXT_COLOR_PRIMARY = 0;</code>
   */
  TEXT_COLOR_PRIMARY(0),
  /**
   * <code>TEXT_COLOR_SECONDARY = 1;</code>
   */
  TEXT_COLOR_SECONDARY(1),
  /**
   * Represents wire values other than 0 or 1; forNumber never returns it, and it has no number.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>TEXT_COLOR_PRIMARY = 0;</code>
   */
  public static final int TEXT_COLOR_PRIMARY_VALUE = 0;
  /**
   * <code>TEXT_COLOR_SECONDARY = 1;</code>
   */
  public static final int TEXT_COLOR_SECONDARY_VALUE = 1;


  @Override
  public final int getNumber() {
    // Throws rather than returning -1, so an unknown color is never written back as a number.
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
  public static TextColor valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static TextColor forNumber(int value) {
    // Numbers outside 0 and 1, such as 2, give null, so callers must check for it.
    switch (value) {
      case 0: return TEXT_COLOR_PRIMARY;
      case 1: return TEXT_COLOR_SECONDARY;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<TextColor>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      TextColor> internalValueMap =
        new Internal.EnumLiteMap<TextColor>() {
          public TextColor findValueByNumber(int number) {
            return TextColor.forNumber(number);
          }
        };

  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return TextColorVerifier.INSTANCE;
  }

  private static final class TextColorVerifier implements 
       Internal.EnumVerifier { 
          static final Internal.EnumVerifier           INSTANCE = new TextColorVerifier();
          @Override
          public boolean isInRange(int number) {
            // In range exactly when forNumber maps the number, so only 0 and 1.
            return TextColor.forNumber(number) != null;
          }
        };

  private final int value;

  private TextColor(int value) {
    this.value = value;
  }
}
