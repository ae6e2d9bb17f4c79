/*
 * Protobuf lite enum with one known wire number, 0 for DISPLAY_TRANSITION_NONE, plus UNRECOGNIZED,
 * which has no usable number. forNumber maps a wire number to a constant and returns null for any
 * number it does not know. The value map and the verifier both delegate to forNumber, so a case
 * added there widens all three. getNumber maps the other way and refuses UNRECOGNIZED.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

/**
 * Protobuf enum {@code DisplayTransition}
 */
public enum DisplayTransition
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>DISPLAY_TRANSITION_NONE = 0;</code>
   */
  DISPLAY_TRANSITION_NONE(0),
  /**
   * Holds -1 only as a marker, because getNumber throws instead of returning it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>DISPLAY_TRANSITION_NONE = 0;</code>
   */
  public static final int DISPLAY_TRANSITION_NONE_VALUE = 0;


  @java.lang.Override
  public final int getNumber() {
    // UNRECOGNIZED stands for a number this enum has no constant for, so it has no number to give
    // back.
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
  public static DisplayTransition valueOf(int value) {
    return forNumber(value);
  }

  public static DisplayTransition forNumber(int value) {
    switch (value) {
      case 0: return DISPLAY_TRANSITION_NONE;
      // Every number but 0 gives null, including -1, so forNumber(-1) does not return
      // UNRECOGNIZED.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<DisplayTransition>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      DisplayTransition> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<DisplayTransition>() {
          @java.lang.Override
          public DisplayTransition findValueByNumber(int number) {
            return DisplayTransition.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return DisplayTransitionVerifier.INSTANCE;
  }

  private static final class DisplayTransitionVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new DisplayTransitionVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // A number is in range exactly when forNumber knows it: isInRange(0) is true, while
            // isInRange(1) and isInRange(-1) are false.
            return DisplayTransition.forNumber(number) != null;
          }
        };

  private final int value;

  private DisplayTransition(int value) {
    this.value = value;
  }

  // @@protoc_insertion_point(enum_scope:DisplayTransition)
}

