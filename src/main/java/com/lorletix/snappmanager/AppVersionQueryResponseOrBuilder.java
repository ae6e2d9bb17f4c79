/*
 * Read-only view shared by AppVersionQueryResponse and its Builder, so callers can read fields
 * from either; the Builder answers by reading its wrapped message.
 */
package com.lorletix.snappmanager;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AppVersionQueryResponseOrBuilder extends MessageLiteOrBuilder {
    long getInstalledVersionCode();

    String getInstalledVersionName();

    ByteString getInstalledVersionNameBytes();

    boolean getIsEntitled();

    boolean getIsInstalled();

    boolean getIsSideloaded();

    boolean getIsSystemApp();

    /**
     * Never null in the shown implementation, which returns the default key when unset; use hasKey
     * to tell unset apart.
     */
    AppInstallSessionKey getKey();

    String getPackageName();

    ByteString getPackageNameBytes();

    boolean hasKey();
}
