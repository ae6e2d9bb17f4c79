/*
 * Protobuf enum for layout direction numbers 0 to 3, converted in each direction through getNumber
 * and forNumber. ROW holds 0, the value an unset enum field reads as.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

/**
 * Protobuf enum {@code Direction}
 */
public enum Direction
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>ROW = 0;</code>
   */
  ROW(0),
  /**
   * <code>COLUMN = 1;</code>
   */
  COLUMN(1),
  /**
   * <code>ROW_REVERSE = 2;</code>
   */
  ROW_REVERSE(2),
  /**
   * <code>COLUMN_REVERSE = 3;</code>
   */
  COLUMN_REVERSE(3),
  /**
   * -1 marks numbers this enum does not define, and forNumber never returns this entry.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>ROW = 0;</code>
   */
  public static final int ROW_VALUE = 0;
  /**
   * <code>COLUMN = 1;</code>
   */
  public static final int COLUMN_VALUE = 1;
  /**
   * <code>ROW_REVERSE = 2;</code>
   */
  public static final int ROW_REVERSE_VALUE = 2;
  /**
   * <code>COLUMN_REVERSE = 3;</code>
   */
  public static final int COLUMN_REVERSE_VALUE = 3;


  @java.lang.Override
  public final int getNumber() {
    // Throws rather than returning -1, so callers must test for UNRECOGNIZED first.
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
  public static Direction valueOf(int value) {
    // Deprecated alias that behaves exactly like forNumber, including null for unknown numbers.
    return forNumber(value);
  }

  /**
   * Unknown numbers give null: forNumber(4) is null, while forNumber(3) is COLUMN_REVERSE.
   */
  public static Direction forNumber(int value) {
    switch (value) {
      case 0: return ROW;
      case 1: return COLUMN;
      case 2: return ROW_REVERSE;
      case 3: return COLUMN_REVERSE;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Direction>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * The runtime's number lookup, defined as a plain call to forNumber.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      Direction> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<Direction>() {
          @java.lang.Override
          public Direction findValueByNumber(int number) {
            return Direction.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return DirectionVerifier.INSTANCE;
  }

  /**
   * Single shared verifier; isInRange(-1) is false because forNumber has no case for -1.
   */
  private static final class DirectionVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new DirectionVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            return Direction.forNumber(number) != null;
          }
        };

  /**
   * Per-entry number that getNumber returns for every entry except UNRECOGNIZED.
   */
  private final int value;

  private Direction(int value) {
    this.value = value;
  }

  // @@protoc_insertion_point(enum_scope:Direction)
}

