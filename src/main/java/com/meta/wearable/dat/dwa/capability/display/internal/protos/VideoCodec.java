/*
 * Maps the wire integers 0, 1 and 2 to codec constants and back for protobuf lite. The value map,
 * the verifier and the deprecated valueOf all delegate to forNumber. UNRECOGNIZED covers any
 * number outside that set and refuses to report a number of its own.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.Internal;

public enum VideoCodec implements Internal.EnumLite {
  VIDEO_CODEC_UNKNOWN(0),
  VIDEO_CODEC_MP4(1),
  VIDEO_CODEC_VP9(2),
  /**
   * The -1 given here is never handed out, because getNumber throws for this constant instead.
   */
  UNRECOGNIZED(-1);

  private final int value;
  private static final Internal.EnumLiteMap<VideoCodec> internalValueMap =
      new Internal.EnumLiteMap<VideoCodec>() {
        @Override // com.google.protobuf.Internal.EnumLiteMap
        public VideoCodec findValueByNumber(int number) {
          return VideoCodec.forNumber(number);
        }
      };
  public static final int VIDEO_CODEC_MP4_VALUE = 1;
  public static final int VIDEO_CODEC_UNKNOWN_VALUE = 0;
  public static final int VIDEO_CODEC_VP9_VALUE = 2;

  VideoCodec(int value) {
    this.value = value;
  }

  private static final class VideoCodecVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new VideoCodecVerifier();

    private VideoCodecVerifier() {}

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int number) {
      // A number counts as in range only when forNumber yields a constant, so 3 or -1 fail.
      return VideoCodec.forNumber(number) != null;
    }
  }

  /**
   * Returns null rather than UNRECOGNIZED for anything but 0, 1 or 2. For example, 2 falls through
   * the != 2 test to VP9, while 5 returns null.
   */
  public static VideoCodec forNumber(int number) {
    if (number == 0) {
      return VIDEO_CODEC_UNKNOWN;
    }
    if (number == 1) {
      return VIDEO_CODEC_MP4;
    }
    if (number != 2) {
      return null;
    }
    return VIDEO_CODEC_VP9;
  }

  public static Internal.EnumLiteMap<VideoCodec> internalGetValueMap() {
    return internalValueMap;
  }

  public static Internal.EnumVerifier internalGetVerifier() {
    return VideoCodecVerifier.INSTANCE;
  }

  @Deprecated
  public static VideoCodec valueOf(int number) {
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
