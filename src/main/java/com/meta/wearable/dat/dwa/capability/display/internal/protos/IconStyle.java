package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.Internal;

public enum IconStyle
    implements Internal.EnumLite {
  /**
   * <code>ICON_STYLE_UNKNOWN = 0;</code>
   */
  ICON_STYLE_UNKNOWN(0),
  /**
   * <code>ICON_STYLE_FILLED = 1;</code>
   */
  ICON_STYLE_FILLED(1),
  /**
   * <code>ICON_STYLE_OUTLINE = 2;</code>
   */
  ICON_STYLE_OUTLINE(2),
  /**
   * Stands for any wire value outside 0 to 2; forNumber never returns it, so it has no number of
   * its own.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>ICON_STYLE_UNKNOWN = 0;</code>
   */
  public static final int ICON_STYLE_UNKNOWN_VALUE = 0;
  /**
   * <code>ICON_STYLE_FILLED = 1;</code>
   */
  public static final int ICON_STYLE_FILLED_VALUE = 1;
  /**
   * <code>ICON_STYLE_OUTLINE = 2;</code>
   */
  public static final int ICON_STYLE_OUTLINE_VALUE = 2;


  @Override
  public final int getNumber() {
    // Throws instead of returning -1, so an unrecognized value cannot be written back as if it
    // were a real number.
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
  public static IconStyle valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static IconStyle forNumber(int value) {
    // Unlisted numbers such as 3 or -1 give null, not UNRECOGNIZED; callers must handle null.
    switch (value) {
      case 0: return ICON_STYLE_UNKNOWN;
      case 1: return ICON_STYLE_FILLED;
      case 2: return ICON_STYLE_OUTLINE;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<IconStyle>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      IconStyle> internalValueMap =
        new Internal.EnumLiteMap<IconStyle>() {
          public IconStyle findValueByNumber(int number) {
            return IconStyle.forNumber(number);
          }
        };

  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return IconStyleVerifier.INSTANCE;
  }

  private static final class IconStyleVerifier implements 
       Internal.EnumVerifier { 
          static final Internal.EnumVerifier           INSTANCE = new IconStyleVerifier();
          @Override
          public boolean isInRange(int number) {
            // Accepts exactly the numbers forNumber maps, 0 to 2; keep both in step when adding
            // values.
            return IconStyle.forNumber(number) != null;
          }
        };

  private final int value;

  private IconStyle(int value) {
    this.value = value;
  }
}
