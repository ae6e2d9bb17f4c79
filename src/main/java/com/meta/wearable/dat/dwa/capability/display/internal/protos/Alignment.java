/*
 * Protobuf enum for alignment numbers 0 to 4. forNumber, the value map and the verifier all
 * resolve numbers through the same switch, and UNRECOGNIZED stands for any number outside it.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

/**
 * Protobuf enum {@code Alignment}
 */
public enum Alignment
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>ALIGNMENT_UNSPECIFIED = 0;</code>
   */
  ALIGNMENT_UNSPECIFIED(0),
  /**
   * <code>ALIGNMENT_START = 1;</code>
   */
  ALIGNMENT_START(1),
  /**
   * <code>ALIGNMENT_CENTER = 2;</code>
   */
  ALIGNMENT_CENTER(2),
  /**
   * <code>ALIGNMENT_END = 3;</code>
   */
  ALIGNMENT_END(3),
  /**
   * <code>ALIGNMENT_STRETCH = 4;</code>
   */
  ALIGNMENT_STRETCH(4),
  /**
   * UNRECOGNIZED holds -1, a number the switch never returns, so it cannot collide with a real
   * entry.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>ALIGNMENT_UNSPECIFIED = 0;</code>
   */
  public static final int ALIGNMENT_UNSPECIFIED_VALUE = 0;
  /**
   * <code>ALIGNMENT_START = 1;</code>
   */
  public static final int ALIGNMENT_START_VALUE = 1;
  /**
   * <code>ALIGNMENT_CENTER = 2;</code>
   */
  public static final int ALIGNMENT_CENTER_VALUE = 2;
  /**
   * <code>ALIGNMENT_END = 3;</code>
   */
  public static final int ALIGNMENT_END_VALUE = 3;
  /**
   * <code>ALIGNMENT_STRETCH = 4;</code>
   */
  public static final int ALIGNMENT_STRETCH_VALUE = 4;


  @java.lang.Override
  public final int getNumber() {
    // A placeholder has no real number, so asking it for one throws instead of returning -1.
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
  public static Alignment valueOf(int value) {
    // This is the same lookup as forNumber, so it also gives null for unknown numbers.
    return forNumber(value);
  }

  /**
   * Returns null, not UNRECOGNIZED, for unknown numbers: forNumber(7) is null, while forNumber(2)
   * is ALIGNMENT_CENTER.
   */
  public static Alignment forNumber(int value) {
    switch (value) {
      case 0: return ALIGNMENT_UNSPECIFIED;
      case 1: return ALIGNMENT_START;
      case 2: return ALIGNMENT_CENTER;
      case 3: return ALIGNMENT_END;
      case 4: return ALIGNMENT_STRETCH;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Alignment>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Shared lookup handed to the protobuf runtime through internalGetValueMap; it simply defers to
   * forNumber.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      Alignment> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<Alignment>() {
          @java.lang.Override
          public Alignment findValueByNumber(int number) {
            return Alignment.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return AlignmentVerifier.INSTANCE;
  }

  /**
   * isInRange is true exactly for 0 through 4, because it tests the result of forNumber for null.
   */
  private static final class AlignmentVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new AlignmentVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            return Alignment.forNumber(number) != null;
          }
        };

  /**
   * Number of the entry, fixed at construction, with -1 for UNRECOGNIZED.
   */
  private final int value;

  private Alignment(int value) {
    this.value = value;
  }

  // @@protoc_insertion_point(enum_scope:Alignment)
}

