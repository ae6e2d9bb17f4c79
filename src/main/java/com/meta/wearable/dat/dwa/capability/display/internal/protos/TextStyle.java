package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.Internal;

public enum TextStyle
    implements Internal.EnumLite {
  /**
   * <code>TEXT_STYLE_HEADING = 0;</code>
   */
  TEXT_STYLE_HEADING(0),
  /**
   * <code>TEXT_STYLE_BODY = 1;</code>
   */
  TEXT_STYLE_BODY(1),
  /**
   * <code>TEXT_STYLE_META = 2;</code>
   */
  TEXT_STYLE_META(2),
  /**
   * Represents wire values outside 0 to 2; forNumber never returns it, and it has no number.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>TEXT_STYLE_HEADING = 0;</code>
   */
  public static final int TEXT_STYLE_HEADING_VALUE = 0;
  /**
   * <code>TEXT_STYLE_BODY = 1;</code>
   */
  public static final int TEXT_STYLE_BODY_VALUE = 1;
  /**
   * <code>TEXT_STYLE_META = 2;</code>
   */
  public static final int TEXT_STYLE_META_VALUE = 2;


  @Override
  public final int getNumber() {
    // Throws rather than returning -1, so an unknown style is never written back as a number.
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
  public static TextStyle valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static TextStyle forNumber(int value) {
    // Numbers outside 0 to 2, such as 3 or -1, give null rather than UNRECOGNIZED.
    switch (value) {
      case 0: return TEXT_STYLE_HEADING;
      case 1: return TEXT_STYLE_BODY;
      case 2: return TEXT_STYLE_META;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<TextStyle>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      TextStyle> internalValueMap =
        new Internal.EnumLiteMap<TextStyle>() {
          public TextStyle findValueByNumber(int number) {
            return TextStyle.forNumber(number);
          }
        };

  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return TextStyleVerifier.INSTANCE;
  }

  private static final class TextStyleVerifier implements 
       Internal.EnumVerifier { 
          static final Internal.EnumVerifier           INSTANCE = new TextStyleVerifier();
          @Override
          public boolean isInRange(int number) {
            // True only for 0, 1 and 2, since it defers to forNumber; add new cases there.
            return TextStyle.forNumber(number) != null;
          }
        };

  private final int value;

  private TextStyle(int value) {
    this.value = value;
  }
}
