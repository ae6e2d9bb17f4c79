/*
 * Maps the wire integers 0 through 4 to video error kinds and back for protobuf lite. The value
 * map, the verifier and the deprecated valueOf all go through forNumber. A constant added here
 * without a matching forNumber branch is reported as out of range by the verifier, and lookups by
 * its number return null.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.Internal;

public enum VideoErrorType implements Internal.EnumLite {
  VIDEO_ERROR_TYPE_UNKNOWN(0),
  VIDEO_ERROR_TYPE_URL_INVALID(1),
  VIDEO_ERROR_TYPE_ALREADY_PLAYING(2),
  VIDEO_ERROR_TYPE_PLAYBACK_FAILED(3),
  VIDEO_ERROR_TYPE_INVALID_DIMENSIONS(4),
  /**
   * Has no wire number of its own: getNumber throws IllegalArgumentException for it, so the -1 is
   * never returned.
   */
  UNRECOGNIZED(-1);

  private final int value;
  private static final Internal.EnumLiteMap<VideoErrorType> internalValueMap =
      new Internal.EnumLiteMap<VideoErrorType>() {
        @Override // com.google.protobuf.Internal.EnumLiteMap
        public VideoErrorType findValueByNumber(int number) {
          return VideoErrorType.forNumber(number);
        }
      };
  public static final int VIDEO_ERROR_TYPE_ALREADY_PLAYING_VALUE = 2;
  public static final int VIDEO_ERROR_TYPE_INVALID_DIMENSIONS_VALUE = 4;
  public static final int VIDEO_ERROR_TYPE_PLAYBACK_FAILED_VALUE = 3;
  public static final int VIDEO_ERROR_TYPE_UNKNOWN_VALUE = 0;
  public static final int VIDEO_ERROR_TYPE_URL_INVALID_VALUE = 1;

  VideoErrorType(int value) {
    this.value = value;
  }

  private static final class VideoErrorTypeVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new VideoErrorTypeVerifier();

    private VideoErrorTypeVerifier() {}

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int number) {
      // A number passes only when forNumber yields a constant, so 5 or -1 are rejected.
      return VideoErrorType.forNumber(number) != null;
    }
  }

  /**
   * The chained tests accept only 0 to 4 and return null otherwise, never UNRECOGNIZED. For
   * example, 4 passes the != 4 test and yields INVALID_DIMENSIONS, while 7 returns null.
   */
  public static VideoErrorType forNumber(int number) {
    if (number == 0) {
      return VIDEO_ERROR_TYPE_UNKNOWN;
    }
    if (number == 1) {
      return VIDEO_ERROR_TYPE_URL_INVALID;
    }
    if (number == 2) {
      return VIDEO_ERROR_TYPE_ALREADY_PLAYING;
    }
    if (number == 3) {
      return VIDEO_ERROR_TYPE_PLAYBACK_FAILED;
    }
    if (number != 4) {
      return null;
    }
    return VIDEO_ERROR_TYPE_INVALID_DIMENSIONS;
  }

  public static Internal.EnumLiteMap<VideoErrorType> internalGetValueMap() {
    return internalValueMap;
  }

  public static Internal.EnumVerifier internalGetVerifier() {
    return VideoErrorTypeVerifier.INSTANCE;
  }

  @Deprecated
  public static VideoErrorType valueOf(int number) {
    return forNumber(number);
  }

  @Override // com.google.protobuf.Internal.EnumLite
  public final int getNumber() {
    if (this != UNRECOGNIZED) {
      return this.value;
    }
    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
  }
}
