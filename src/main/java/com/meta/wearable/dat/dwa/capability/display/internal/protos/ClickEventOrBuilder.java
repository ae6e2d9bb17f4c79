/*
 * Identifier accessors shared by ClickEvent and its builder, as text or UTF-8 bytes.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ClickEventOrBuilder extends MessageLiteOrBuilder {
    String getIdentifier();

    ByteString getIdentifierBytes();
}
