/*
 * Accessors shared by VideoStreamStartRequest and its Builder; codec reads as VideoCodec or raw
 * int.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface VideoStreamStartRequestOrBuilder extends MessageLiteOrBuilder {
    VideoCodec getCodec();

    int getCodecValue();
}
