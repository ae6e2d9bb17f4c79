/*
 * Maps the wire integers 0, 1 and 2 to named corner-radius levels, with UNRECOGNIZED standing for
 * any other number; forNumber does the lookup, and both the value map and the verifier delegate to
 * it.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.Internal;

public enum CornerRadius implements Internal.EnumLite {
  CORNER_NONE(0),
  CORNER_SMALL(1),
  CORNER_MEDIUM(2),
  /**
   * Placeholder for numbers outside 0 to 2; its -1 is never returned by getNumber.
   */
  UNRECOGNIZED(-1),
;

  public static final int CORNER_NONE_VALUE = 0;
  public static final int CORNER_SMALL_VALUE = 1;
  public static final int CORNER_MEDIUM_VALUE = 2;

  @Override
  public final int getNumber() {
    // UNRECOGNIZED has no wire number, so asking for one throws rather than returning -1.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static CornerRadius valueOf(int value) {
    return forNumber(value);
  }

  public static CornerRadius forNumber(int value) {
    switch (value) {
      case 0: return CORNER_NONE;
      case 1: return CORNER_SMALL;
      case 2: return CORNER_MEDIUM;
      // Unknown numbers, such as 3 or -1, give null rather than UNRECOGNIZED, so callers choose
      // the fallback.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<CornerRadius>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      CornerRadius> internalValueMap =
        new Internal.EnumLiteMap<CornerRadius>() {
          @Override
          public CornerRadius findValueByNumber(int number) {
            return CornerRadius.forNumber(number);
          }
        };

  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return CornerRadiusVerifier.INSTANCE;
  }

  private static final class CornerRadiusVerifier implements 
      Internal.EnumVerifier {
    static final Internal.EnumVerifier          INSTANCE =
        new CornerRadiusVerifier();
    @Override
    public boolean isInRange(int number) {
      // A number is in range only when forNumber knows it, so 2 passes and 5 fails.
      return CornerRadius.forNumber(number) != null;
    }
  };

  private final int value;

  private CornerRadius(int value) {
    this.value = value;
  }
}
