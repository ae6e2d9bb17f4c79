/*
 * Maps the ack status wire numbers 0 to 3 to constants, with UNRECOGNIZED as the answer a message
 * gives for any other stored number; forNumber is the single lookup that the value map, the
 * verifier and valueOf all delegate to.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.Internal;

public enum VideoStreamAckStatus implements Internal.EnumLite {
    VIDEO_STREAM_ACK_STATUS_UNKNOWN(0),
    VIDEO_STREAM_ACK_STATUS_READY(1),
    VIDEO_STREAM_ACK_STATUS_BUFFER_FULL(2),
    VIDEO_STREAM_ACK_STATUS_ERROR(3),
    UNRECOGNIZED(-1);
    
    public static final int VIDEO_STREAM_ACK_STATUS_BUFFER_FULL_VALUE = 2;
    public static final int VIDEO_STREAM_ACK_STATUS_ERROR_VALUE = 3;
    public static final int VIDEO_STREAM_ACK_STATUS_READY_VALUE = 1;
    public static final int VIDEO_STREAM_ACK_STATUS_UNKNOWN_VALUE = 0;
    /**
     * Lets the protobuf runtime resolve numbers through forNumber, so unknown numbers come back as
     * null here too.
     */
    private static final Internal.EnumLiteMap<VideoStreamAckStatus> internalValueMap = new Internal.EnumLiteMap<VideoStreamAckStatus>() {
        public VideoStreamAckStatus findValueByNumber(int number) {
            return VideoStreamAckStatus.forNumber(number);
        }
    };
    private final int value;

    private static final class VideoStreamAckStatusVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new VideoStreamAckStatusVerifier();

        private VideoStreamAckStatusVerifier() {
        }

        /**
         * True only for 0 to 3; for example 7 gives false because forNumber returns null for it.
         */
        public boolean isInRange(int number) {
            return VideoStreamAckStatus.forNumber(number) != null;
        }
    }

    @Deprecated
    public static VideoStreamAckStatus valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Returns null rather than UNRECOGNIZED for numbers outside 0 to 3; VideoStreamAck.getStatus
     * turns that null into UNRECOGNIZED.
     */
    public static VideoStreamAckStatus forNumber(int value) {
        if (value == 0) {
            return VIDEO_STREAM_ACK_STATUS_UNKNOWN;
        }
        if (value == 1) {
            return VIDEO_STREAM_ACK_STATUS_READY;
        }
        if (value == 2) {
            return VIDEO_STREAM_ACK_STATUS_BUFFER_FULL;
        }
        if (value != 3) {
            return null;
        }
        return VIDEO_STREAM_ACK_STATUS_ERROR;
    }

    public static Internal.EnumLiteMap<VideoStreamAckStatus> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return VideoStreamAckStatusVerifier.INSTANCE;
    }

    private VideoStreamAckStatus(int value) {
        this.value = value;
    }

    /**
     * UNRECOGNIZED carries -1 but has no wire number, so asking for it throws; passing
     * UNRECOGNIZED to the builder's setStatus therefore fails.
     */
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
