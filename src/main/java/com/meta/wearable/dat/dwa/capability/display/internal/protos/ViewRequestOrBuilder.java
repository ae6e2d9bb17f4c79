package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by ViewRequest and its Builder. getRoot returns the default ViewComponent when unset, so
 * only hasRoot shows presence.
 */
public interface ViewRequestOrBuilder extends MessageLiteOrBuilder {
    /**
     * @return Whether the root field is set.
     */
    boolean hasRoot();

    /**
     * @return The root.
     */
    ViewComponent getRoot();

    /**
     * @return The durationMs.
     */
    int getDurationMs();

    /**
     * @return The identifier.
     */
    String getIdentifier();

    /**
     * @return The bytes for identifier.
     */
    ByteString getIdentifierBytes();
}
