/*
 * Accessors shared by VideoStreamAck and its Builder; status reads as enum or raw int, error text
 * as String or bytes.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface VideoStreamAckOrBuilder extends MessageLiteOrBuilder {
    long getBytesReceived();

    String getErrorMessage();

    ByteString getErrorMessageBytes();

    VideoStreamAckStatus getStatus();

    int getStatusValue();
}
