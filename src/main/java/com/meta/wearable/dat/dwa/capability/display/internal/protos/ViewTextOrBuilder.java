package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by ViewText and its Builder. getStyle and getColor turn unknown numbers into
 * UNRECOGNIZED; the Value getters keep the raw number.
 */
public interface ViewTextOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return The content.
     */
    String getContent();

    /**
     * @return The bytes for content.
     */
    ByteString getContentBytes();

    /**
     * @return The enum numeric value on the wire for style.
     */
    int getStyleValue();

    /**
     * @return The style.
     */
    TextStyle getStyle();

    /**
     * @return The enum numeric value on the wire for color.
     */
    int getColorValue();

    /**
     * @return The color.
     */
    TextColor getColor();
}
