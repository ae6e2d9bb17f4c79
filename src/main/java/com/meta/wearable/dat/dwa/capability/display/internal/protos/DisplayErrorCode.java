/*
 * Defines the display error codes carried in the code field of DisplayErrorEvent. forNumber maps
 * wire numbers 0 to 5 to constants, and both the value map and the verifier delegate to it.
 * Numbers outside that range have no constant of their own, and DisplayErrorEvent.getCode surfaces
 * them as UNRECOGNIZED.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

public enum DisplayErrorCode
    implements com.google.protobuf.Internal.EnumLite {
  DISPLAY_ERROR_CODE_UNKNOWN(0),
  DISPLAY_ERROR_CODE_CAPABILITY_NOT_ACTIVE(1),
  DISPLAY_ERROR_CODE_ALREADY_ACTIVE(2),
  DISPLAY_ERROR_CODE_NOT_ACTIVE(3),
  DISPLAY_ERROR_CODE_RENDER_FAILED(4),
  DISPLAY_ERROR_CODE_VIDEO_FAILED(5),
  /**
   * Stands for wire numbers that have no constant. getNumber never returns its -1 and throws
   * instead, and forNumber never maps any number to it.
   */
  UNRECOGNIZED(-1),
  ;

  public static final int DISPLAY_ERROR_CODE_UNKNOWN_VALUE = 0;
  public static final int DISPLAY_ERROR_CODE_CAPABILITY_NOT_ACTIVE_VALUE = 1;
  public static final int DISPLAY_ERROR_CODE_ALREADY_ACTIVE_VALUE = 2;
  public static final int DISPLAY_ERROR_CODE_NOT_ACTIVE_VALUE = 3;
  public static final int DISPLAY_ERROR_CODE_RENDER_FAILED_VALUE = 4;
  public static final int DISPLAY_ERROR_CODE_VIDEO_FAILED_VALUE = 5;


  public final int getNumber() {
    // Throwing here stops an unrecognized value from being written back as a number, so
    // DisplayErrorEvent.setCode fails if given UNRECOGNIZED.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static DisplayErrorCode valueOf(int value) {
    return forNumber(value);
  }

  public static DisplayErrorCode forNumber(int value) {
    switch (value) {
      case 0: return DISPLAY_ERROR_CODE_UNKNOWN;
      case 1: return DISPLAY_ERROR_CODE_CAPABILITY_NOT_ACTIVE;
      case 2: return DISPLAY_ERROR_CODE_ALREADY_ACTIVE;
      case 3: return DISPLAY_ERROR_CODE_NOT_ACTIVE;
      case 4: return DISPLAY_ERROR_CODE_RENDER_FAILED;
      case 5: return DISPLAY_ERROR_CODE_VIDEO_FAILED;
      // Any other number, such as 7 or -1, yields null rather than UNRECOGNIZED, so callers like
      // DisplayErrorEvent.getCode must substitute UNRECOGNIZED themselves.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<DisplayErrorCode>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      DisplayErrorCode> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<DisplayErrorCode>() {
          public DisplayErrorCode findValueByNumber(int number) {
            return DisplayErrorCode.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return DisplayErrorCodeVerifier.INSTANCE;
  }

  private static final class DisplayErrorCodeVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new DisplayErrorCodeVerifier();
          public boolean isInRange(int number) {
            // A number is in range exactly when forNumber finds a constant for it, so 5 passes and
            // 6 fails.
            return DisplayErrorCode.forNumber(number) != null;
          }
        };

  private final int value;

  private DisplayErrorCode(int value) {
    this.value = value;
  }
}
