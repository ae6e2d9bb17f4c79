package com.lorletix.snappmanager;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AppVersionQueryResponse extends GeneratedMessageLite<AppVersionQueryResponse, AppVersionQueryResponse.Builder> implements AppVersionQueryResponseOrBuilder {
    public static final int INSTALLED_VERSION_CODE_FIELD_NUMBER = 3;
    public static final int INSTALLED_VERSION_NAME_FIELD_NUMBER = 4;
    public static final int IS_ENTITLED_FIELD_NUMBER = 6;
    public static final int IS_INSTALLED_FIELD_NUMBER = 5;
    public static final int IS_SIDELOADED_FIELD_NUMBER = 8;
    public static final int IS_SYSTEM_APP_FIELD_NUMBER = 7;
    public static final int KEY_FIELD_NUMBER = 1;
    public static final int PACKAGE_NAME_FIELD_NUMBER = 2;
    private static final AppVersionQueryResponse DEFAULT_INSTANCE = new AppVersionQueryResponse();
    private static volatile Parser<AppVersionQueryResponse> PARSER;
    private long installedVersionCode_;
    private boolean isEntitled_;
    private boolean isInstalled_;
    private boolean isSideloaded_;
    private boolean isSystemApp_;
    private AppInstallSessionKey key_;
    private String packageName_ = "";
    private String installedVersionName_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(AppVersionQueryResponse.class, DEFAULT_INSTANCE);
    }

    private AppVersionQueryResponse() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AppVersionQueryResponse, Builder> implements AppVersionQueryResponseOrBuilder {
        private Builder() {
            super(AppVersionQueryResponse.DEFAULT_INSTANCE);
        }

        @Override // com.lorletix.snappmanager.AppVersionQueryResponseOrBuilder
        public boolean hasKey() {
            return ((AppVersionQueryResponse) this.instance).hasKey();
        }

        @Override // com.lorletix.snappmanager.AppVersionQueryResponseOrBuilder
        public AppInstallSessionKey getKey() {
            return ((AppVersionQueryResponse) this.instance).getKey();
        }

        public Builder setKey(AppInstallSessionKey value) {
            copyOnWrite();
            ((AppVersionQueryResponse) this.instance).setKey(value);
            return this;
        }

        public Builder setKey(AppInstallSessionKey.Builder builderForValue) {
            copyOnWrite();
            ((AppVersionQueryResponse) this.instance).setKey(builderForValue.build());
            return this;
        }

        public Builder mergeKey(AppInstallSessionKey value) {
            copyOnWrite();
            ((AppVersionQueryResponse) this.instance).mergeKey(value);
            return this;
        }

        public Builder clearKey() {
            copyOnWrite();
            ((AppVersionQueryResponse) this.instance).clearKey();
            return this;
        }

        @Override // com.lorletix.snappmanager.AppVersionQueryResponseOrBuilder
        public String getPackageName() {
            return ((AppVersionQueryResponse) this.instance).getPackageName();
        }

        @Override // com.lorletix.snappmanager.AppVersionQueryResponseOrBuilder
        public ByteString getPackageNameBytes() {
            return ((AppVersionQueryResponse) this.instance).getPackageNameBytes();
        }

        public Builder setPackageName(String value) {
            copyOnWrite();
            ((AppVersionQueryResponse) this.instance).setPackageName(value);
            return this;
        }

        public Builder setPackageNameBytes(ByteString value) {
            copyOnWrite();
            ((AppVersionQueryResponse) this.instance).setPackageNameBytes(value);
            return this;
        }

        public Builder clearPackageName() {
            copyOnWrite();
            ((AppVersionQueryResponse) this.instance).clearPackageName();
            return this;
        }

        @Override // com.lorletix.snappmanager.AppVersionQueryResponseOrBuilder
        public long getInstalledVersionCode() {
            return ((AppVersionQueryResponse) this.instance).getInstalledVersionCode();
        }

        public Builder setInstalledVersionCode(long value) {
            copyOnWrite();
            ((AppVersionQueryResponse) this.instance).setInstalledVersionCode(value);
            return this;
        }

        public Builder clearInstalledVersionCode() {
            copyOnWrite();
            ((AppVersionQueryResponse) this.instance).clearInstalledVersionCode();
            return this;
        }

        @Override // com.lorletix.snappmanager.AppVersionQueryResponseOrBuilder
        public String getInstalledVersionName() {
            return ((AppVersionQueryResponse) this.instance).getInstalledVersionName();
        }

        @Override // com.lorletix.snappmanager.AppVersionQueryResponseOrBuilder
        public ByteString getInstalledVersionNameBytes() {
            return ((AppVersionQueryResponse) this.instance).getInstalledVersionNameBytes();
        }

        public Builder setInstalledVersionName(String value) {
            copyOnWrite();
            ((AppVersionQueryResponse) this.instance).setInstalledVersionName(value);
            return this;
        }

        public Builder setInstalledVersionNameBytes(ByteString value) {
            copyOnWrite();
            ((AppVersionQueryResponse) this.instance).setInstalledVersionNameBytes(value);
            return this;
        }

        public Builder clearInstalledVersionName() {
            copyOnWrite();
            ((AppVersionQueryResponse) this.instance).clearInstalledVersionName();
            return this;
        }

        @Override // com.lorletix.snappmanager.AppVersionQueryResponseOrBuilder
        public boolean getIsInstalled() {
            return ((AppVersionQueryResponse) this.instance).getIsInstalled();
        }

        public Builder setIsInstalled(boolean value) {
            copyOnWrite();
            ((AppVersionQueryResponse) this.instance).setIsInstalled(value);
            return this;
        }

        public Builder clearIsInstalled() {
            copyOnWrite();
            ((AppVersionQueryResponse) this.instance).clearIsInstalled();
            return this;
        }

        @Override // com.lorletix.snappmanager.AppVersionQueryResponseOrBuilder
        public boolean getIsEntitled() {
            return ((AppVersionQueryResponse) this.instance).getIsEntitled();
        }

        public Builder setIsEntitled(boolean value) {
            copyOnWrite();
            ((AppVersionQueryResponse) this.instance).setIsEntitled(value);
            return this;
        }

        public Builder clearIsEntitled() {
            copyOnWrite();
            ((AppVersionQueryResponse) this.instance).clearIsEntitled();
            return this;
        }

        @Override // com.lorletix.snappmanager.AppVersionQueryResponseOrBuilder
        public boolean getIsSystemApp() {
            return ((AppVersionQueryResponse) this.instance).getIsSystemApp();
        }

        public Builder setIsSystemApp(boolean value) {
            copyOnWrite();
            ((AppVersionQueryResponse) this.instance).setIsSystemApp(value);
            return this;
        }

        public Builder clearIsSystemApp() {
            copyOnWrite();
            ((AppVersionQueryResponse) this.instance).clearIsSystemApp();
            return this;
        }

        @Override // com.lorletix.snappmanager.AppVersionQueryResponseOrBuilder
        public boolean getIsSideloaded() {
            return ((AppVersionQueryResponse) this.instance).getIsSideloaded();
        }

        public Builder setIsSideloaded(boolean value) {
            copyOnWrite();
            ((AppVersionQueryResponse) this.instance).setIsSideloaded(value);
            return this;
        }

        public Builder clearIsSideloaded() {
            copyOnWrite();
            ((AppVersionQueryResponse) this.instance).clearIsSideloaded();
            return this;
        }
    }

    @Override // com.lorletix.snappmanager.AppVersionQueryResponseOrBuilder
    public boolean hasKey() {
        return this.key_ != null;
    }

    @Override // com.lorletix.snappmanager.AppVersionQueryResponseOrBuilder
    public AppInstallSessionKey getKey() {
        AppInstallSessionKey appInstallSessionKey = this.key_;
        return appInstallSessionKey == null ? AppInstallSessionKey.getDefaultInstance() : appInstallSessionKey;
    }

    private void setKey(AppInstallSessionKey value) {
        value.getClass();
        this.key_ = value;
    }

    // Merges into an existing non-default key, otherwise replaces it.
    private void mergeKey(AppInstallSessionKey value) {
        value.getClass();
        AppInstallSessionKey appInstallSessionKey = this.key_;
        if (appInstallSessionKey == null || appInstallSessionKey == AppInstallSessionKey.getDefaultInstance()) {
            this.key_ = value;
        } else {
            this.key_ = AppInstallSessionKey.newBuilder(this.key_).mergeFrom(value).buildPartial();
        }
    }

    private void clearKey() {
        this.key_ = null;
    }

    @Override // com.lorletix.snappmanager.AppVersionQueryResponseOrBuilder
    public String getPackageName() {
        return this.packageName_;
    }

    @Override // com.lorletix.snappmanager.AppVersionQueryResponseOrBuilder
    public ByteString getPackageNameBytes() {
        return ByteString.copyFromUtf8(this.packageName_);
    }

    private void setPackageName(String value) {
        value.getClass();
        this.packageName_ = value;
    }

    private void setPackageNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.packageName_ = value.toStringUtf8();
    }

    private void clearPackageName() {
        this.packageName_ = getDefaultInstance().getPackageName();
    }

    @Override // com.lorletix.snappmanager.AppVersionQueryResponseOrBuilder
    public long getInstalledVersionCode() {
        return this.installedVersionCode_;
    }

    private void setInstalledVersionCode(long value) {
        this.installedVersionCode_ = value;
    }

    private void clearInstalledVersionCode() {
        this.installedVersionCode_ = 0;
    }

    @Override // com.lorletix.snappmanager.AppVersionQueryResponseOrBuilder
    public String getInstalledVersionName() {
        return this.installedVersionName_;
    }

    @Override // com.lorletix.snappmanager.AppVersionQueryResponseOrBuilder
    public ByteString getInstalledVersionNameBytes() {
        return ByteString.copyFromUtf8(this.installedVersionName_);
    }

    private void setInstalledVersionName(String value) {
        value.getClass();
        this.installedVersionName_ = value;
    }

    private void setInstalledVersionNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.installedVersionName_ = value.toStringUtf8();
    }

    private void clearInstalledVersionName() {
        this.installedVersionName_ = getDefaultInstance().getInstalledVersionName();
    }

    @Override // com.lorletix.snappmanager.AppVersionQueryResponseOrBuilder
    public boolean getIsInstalled() {
        return this.isInstalled_;
    }

    private void setIsInstalled(boolean value) {
        this.isInstalled_ = value;
    }

    private void clearIsInstalled() {
        this.isInstalled_ = false;
    }

    @Override // com.lorletix.snappmanager.AppVersionQueryResponseOrBuilder
    public boolean getIsEntitled() {
        return this.isEntitled_;
    }

    private void setIsEntitled(boolean value) {
        this.isEntitled_ = value;
    }

    private void clearIsEntitled() {
        this.isEntitled_ = false;
    }

    @Override // com.lorletix.snappmanager.AppVersionQueryResponseOrBuilder
    public boolean getIsSystemApp() {
        return this.isSystemApp_;
    }

    private void setIsSystemApp(boolean value) {
        this.isSystemApp_ = value;
    }

    private void clearIsSystemApp() {
        this.isSystemApp_ = false;
    }

    @Override // com.lorletix.snappmanager.AppVersionQueryResponseOrBuilder
    public boolean getIsSideloaded() {
        return this.isSideloaded_;
    }

    private void setIsSideloaded(boolean value) {
        this.isSideloaded_ = value;
    }

    private void clearIsSideloaded() {
        this.isSideloaded_ = false;
    }

    public static AppVersionQueryResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (AppVersionQueryResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppVersionQueryResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AppVersionQueryResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppVersionQueryResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (AppVersionQueryResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppVersionQueryResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AppVersionQueryResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppVersionQueryResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (AppVersionQueryResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppVersionQueryResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AppVersionQueryResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppVersionQueryResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (AppVersionQueryResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AppVersionQueryResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AppVersionQueryResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppVersionQueryResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (AppVersionQueryResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AppVersionQueryResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AppVersionQueryResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppVersionQueryResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (AppVersionQueryResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AppVersionQueryResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AppVersionQueryResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AppVersionQueryResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AppVersionQueryResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\b\0\0\u0001\b\b\0\0\0\u0001\t\u0002\u0208\u0003\u0002\u0004\u0208\u0005\u0007\u0006\u0007\u0007\u0007\b\u0007", new Object[]{"key_", "packageName_", "installedVersionCode_", "installedVersionName_", "isInstalled_", "isEntitled_", "isSystemApp_", "isSideloaded_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AppVersionQueryResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (AppVersionQueryResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static AppVersionQueryResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AppVersionQueryResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
