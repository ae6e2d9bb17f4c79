/*
 * Read-only accessors shared by the request message and its builder, whose getters forward to the
 * message it wraps.
 */
package com.lorletix.snappmanager;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AppVersionQueryRequestOrBuilder extends MessageLiteOrBuilder {
    /**
     * Returns the default key when none is set, so use hasKey to tell the cases apart.
     */
    AppInstallSessionKey getKey();

    String getPackageName();

    ByteString getPackageNameBytes();

    boolean hasKey();
}
