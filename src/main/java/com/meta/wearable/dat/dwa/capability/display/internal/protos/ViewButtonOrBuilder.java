/*
 * Read-only accessors that both the ViewButton message and its Builder implement, so callers read
 * either one the same way.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ViewButtonOrBuilder extends MessageLiteOrBuilder {
    String getIconName();

    ByteString getIconNameBytes();

    String getIdentifier();

    ByteString getIdentifierBytes();

    String getLabel();

    ByteString getLabelBytes();

    /**
     * Unknown style numbers come back as UNRECOGNIZED; getStyleValue returns the raw number.
     */
    ButtonStyle getStyle();

    int getStyleValue();
}
