/*
 * Maps the playback event type wire numbers 0 to 4 to constants and back. forNumber is the single
 * lookup that the value map, the verifier and valueOf all delegate to, and it returns null for any
 * other number. UNRECOGNIZED stands for numbers outside that set and has no number of its own.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.Internal;

public enum VideoPlaybackEventType implements Internal.EnumLite {
  VIDEO_PLAYBACK_EVENT_TYPE_UNKNOWN(0),
  VIDEO_PLAYBACK_EVENT_TYPE_STARTED(1),
  VIDEO_PLAYBACK_EVENT_TYPE_ENDED(2),
  VIDEO_PLAYBACK_EVENT_TYPE_STOPPED(3),
  VIDEO_PLAYBACK_EVENT_TYPE_ERROR(4),
  /**
   * The -1 here is only a placeholder, since getNumber throws instead of returning it.
   */
  UNRECOGNIZED(-1);

  public static final int VIDEO_PLAYBACK_EVENT_TYPE_ENDED_VALUE = 2;
  public static final int VIDEO_PLAYBACK_EVENT_TYPE_ERROR_VALUE = 4;
  public static final int VIDEO_PLAYBACK_EVENT_TYPE_STARTED_VALUE = 1;
  public static final int VIDEO_PLAYBACK_EVENT_TYPE_STOPPED_VALUE = 3;
  public static final int VIDEO_PLAYBACK_EVENT_TYPE_UNKNOWN_VALUE = 0;
  /**
   * Lets the protobuf runtime turn a parsed integer into a constant through forNumber.
   */
  private static final Internal.EnumLiteMap<VideoPlaybackEventType> internalValueMap = new Internal.EnumLiteMap<VideoPlaybackEventType>() {
    @Override // com.google.protobuf.Internal.EnumLiteMap
    public VideoPlaybackEventType findValueByNumber(int i) {
      return VideoPlaybackEventType.forNumber(i);
    }
  };
  private final int value;

  private static final class VideoPlaybackEventTypeVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new VideoPlaybackEventTypeVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int i) {
      // True exactly for 0 through 4, so 5 or -1 count as out of range.
      return VideoPlaybackEventType.forNumber(i) != null;
    }
  }

  VideoPlaybackEventType(int i) {
    this.value = i;
  }

  public static VideoPlaybackEventType forNumber(int i) {
    if (i == 0) {
      return VIDEO_PLAYBACK_EVENT_TYPE_UNKNOWN;
    }
    if (i == 1) {
      return VIDEO_PLAYBACK_EVENT_TYPE_STARTED;
    }
    if (i == 2) {
      return VIDEO_PLAYBACK_EVENT_TYPE_ENDED;
    }
    if (i == 3) {
      return VIDEO_PLAYBACK_EVENT_TYPE_STOPPED;
    }
    // Any number other than 0 to 4 ends here: 7 yields null, which getType in VideoPlaybackEvent
    // turns into UNRECOGNIZED.
    if (i != 4) {
      return null;
    }
    return VIDEO_PLAYBACK_EVENT_TYPE_ERROR;
  }

  public static Internal.EnumLiteMap<VideoPlaybackEventType> internalGetValueMap() {
    return internalValueMap;
  }

  public static Internal.EnumVerifier internalGetVerifier() {
    return VideoPlaybackEventTypeVerifier.INSTANCE;
  }

  @Deprecated
  public static VideoPlaybackEventType valueOf(int i) {
    return forNumber(i);
  }

  @Override // com.google.protobuf.Internal.EnumLite
  public final int getNumber() {
    // UNRECOGNIZED is excluded so its -1 is never passed on as a real value.
    if (this != UNRECOGNIZED) {
      return this.value;
    }
    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
  }
}
