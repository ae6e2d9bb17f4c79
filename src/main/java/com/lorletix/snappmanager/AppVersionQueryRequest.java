package com.lorletix.snappmanager;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AppVersionQueryRequest extends GeneratedMessageLite<AppVersionQueryRequest, AppVersionQueryRequest.Builder> implements AppVersionQueryRequestOrBuilder {
    private static final AppVersionQueryRequest DEFAULT_INSTANCE = new AppVersionQueryRequest();
    public static final int KEY_FIELD_NUMBER = 1;
    public static final int PACKAGE_NAME_FIELD_NUMBER = 2;
    private static volatile Parser<AppVersionQueryRequest> PARSER;
    private AppInstallSessionKey key_;
    private String packageName_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(AppVersionQueryRequest.class, DEFAULT_INSTANCE);
    }

    private AppVersionQueryRequest() {
    }

    private void clearKey() {
        this.key_ = null;
    }

    private void clearPackageName() {
        this.packageName_ = getDefaultInstance().getPackageName();
    }

    public static AppVersionQueryRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeKey(AppInstallSessionKey appInstallSessionKey) {
        if (appInstallSessionKey != null) {
            AppInstallSessionKey currentKey = this.key_;
            if (currentKey == null || currentKey == AppInstallSessionKey.getDefaultInstance()) {
                this.key_ = appInstallSessionKey;
            } else {
                this.key_ = (AppInstallSessionKey) ((AppInstallSessionKey.Builder) AppInstallSessionKey.newBuilder(this.key_).mergeFrom(appInstallSessionKey)).buildPartial();
            }
        } else {
            throw null;
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AppVersionQueryRequest appVersionQueryRequest) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(appVersionQueryRequest);
    }

    public static AppVersionQueryRequest parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (AppVersionQueryRequest) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AppVersionQueryRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (AppVersionQueryRequest) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AppVersionQueryRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (AppVersionQueryRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static AppVersionQueryRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (AppVersionQueryRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static AppVersionQueryRequest parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return (AppVersionQueryRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static AppVersionQueryRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (AppVersionQueryRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static AppVersionQueryRequest parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (AppVersionQueryRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AppVersionQueryRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (AppVersionQueryRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AppVersionQueryRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (AppVersionQueryRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static AppVersionQueryRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (AppVersionQueryRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static AppVersionQueryRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (AppVersionQueryRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static AppVersionQueryRequest parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (AppVersionQueryRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static Parser<AppVersionQueryRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setKey(AppInstallSessionKey appInstallSessionKey) {
        if (appInstallSessionKey != null) {
            this.key_ = appInstallSessionKey;
            return;
        }
        throw null;
    }

    private void setPackageName(String str) {
        if (str != null) {
            this.packageName_ = str;
            return;
        }
        throw null;
    }

    private void setPackageNameBytes(ByteString byteString) {
        if (byteString != null) {
            checkByteStringIsUtf8(byteString);
            this.packageName_ = byteString.toStringUtf8();
            return;
        }
        throw null;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AppVersionQueryRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002Ȉ", new Object[]{"key_", "packageName_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AppVersionQueryRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (AppVersionQueryRequest.class) {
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

    @Override
    public final AppInstallSessionKey getKey() {
        AppInstallSessionKey appInstallSessionKey = this.key_;
        return appInstallSessionKey == null ? AppInstallSessionKey.getDefaultInstance() : appInstallSessionKey;
    }

    @Override
    public final String getPackageName() {
        return this.packageName_;
    }

    @Override
    public final ByteString getPackageNameBytes() {
        return ByteString.copyFromUtf8(this.packageName_);
    }

    @Override
    public final boolean hasKey() {
        return this.key_ != null;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AppVersionQueryRequest, Builder> implements AppVersionQueryRequestOrBuilder {
        private Builder() {
            super(AppVersionQueryRequest.DEFAULT_INSTANCE);
        }

        public final Builder clearKey() {
            copyOnWrite();
            ((AppVersionQueryRequest) this.instance).clearKey();
            return this;
        }

        public final Builder clearPackageName() {
            copyOnWrite();
            ((AppVersionQueryRequest) this.instance).clearPackageName();
            return this;
        }

        @Override
        public final AppInstallSessionKey getKey() {
            return ((AppVersionQueryRequest) this.instance).getKey();
        }

        @Override
        public final String getPackageName() {
            return ((AppVersionQueryRequest) this.instance).getPackageName();
        }

        @Override
        public final ByteString getPackageNameBytes() {
            return ((AppVersionQueryRequest) this.instance).getPackageNameBytes();
        }

        @Override
        public final boolean hasKey() {
            return ((AppVersionQueryRequest) this.instance).hasKey();
        }

        public final Builder mergeKey(AppInstallSessionKey appInstallSessionKey) {
            copyOnWrite();
            ((AppVersionQueryRequest) this.instance).mergeKey(appInstallSessionKey);
            return this;
        }

        public final Builder setKey(AppInstallSessionKey.Builder builder) {
            copyOnWrite();
            ((AppVersionQueryRequest) this.instance).setKey(builder.build());
            return this;
        }

        public final Builder setKey(AppInstallSessionKey appInstallSessionKey) {
            copyOnWrite();
            ((AppVersionQueryRequest) this.instance).setKey(appInstallSessionKey);
            return this;
        }

        public final Builder setPackageName(String str) {
            copyOnWrite();
            ((AppVersionQueryRequest) this.instance).setPackageName(str);
            return this;
        }

        public final Builder setPackageNameBytes(ByteString byteString) {
            copyOnWrite();
            ((AppVersionQueryRequest) this.instance).setPackageNameBytes(byteString);
            return this;
        }
    }
}
