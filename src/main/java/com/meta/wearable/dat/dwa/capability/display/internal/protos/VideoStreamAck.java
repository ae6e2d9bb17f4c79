package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VideoStreamAck extends GeneratedMessageLite<VideoStreamAck, VideoStreamAck.Builder> implements VideoStreamAckOrBuilder {
    public static final int BYTES_RECEIVED_FIELD_NUMBER = 2;
    public static final int ERROR_MESSAGE_FIELD_NUMBER = 3;
    private static final VideoStreamAck DEFAULT_INSTANCE;
    private static volatile Parser<VideoStreamAck> PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 1;
    private long bytesReceived_;
    private String errorMessage_ = "";
    private int status_;

    public static final class Builder extends GeneratedMessageLite.Builder<VideoStreamAck, Builder> implements VideoStreamAckOrBuilder {
        private Builder() {
            super(VideoStreamAck.DEFAULT_INSTANCE);
        }

        public VideoStreamAckStatus getStatus() {
            return ((VideoStreamAck) this.instance).getStatus();
        }

        public Builder setStatus(VideoStreamAckStatus value) {
            copyOnWrite();
            ((VideoStreamAck) this.instance).setStatus(value);
            return this;
        }

        public Builder clearStatus() {
            copyOnWrite();
            ((VideoStreamAck) this.instance).clearStatus();
            return this;
        }

        public int getStatusValue() {
            return ((VideoStreamAck) this.instance).getStatusValue();
        }

        public Builder setStatusValue(int value) {
            copyOnWrite();
            ((VideoStreamAck) this.instance).setStatusValue(value);
            return this;
        }

        public long getBytesReceived() {
            return ((VideoStreamAck) this.instance).getBytesReceived();
        }

        public Builder setBytesReceived(long value) {
            copyOnWrite();
            ((VideoStreamAck) this.instance).setBytesReceived(value);
            return this;
        }

        public Builder clearBytesReceived() {
            copyOnWrite();
            ((VideoStreamAck) this.instance).clearBytesReceived();
            return this;
        }

        public String getErrorMessage() {
            return ((VideoStreamAck) this.instance).getErrorMessage();
        }

        public ByteString getErrorMessageBytes() {
            return ((VideoStreamAck) this.instance).getErrorMessageBytes();
        }

        public Builder setErrorMessage(String value) {
            copyOnWrite();
            ((VideoStreamAck) this.instance).setErrorMessage(value);
            return this;
        }

        public Builder setErrorMessageBytes(ByteString value) {
            copyOnWrite();
            ((VideoStreamAck) this.instance).setErrorMessageBytes(value);
            return this;
        }

        public Builder clearErrorMessage() {
            copyOnWrite();
            ((VideoStreamAck) this.instance).clearErrorMessage();
            return this;
        }
    }

    static {
        VideoStreamAck defaultInstance = new VideoStreamAck();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(VideoStreamAck.class, defaultInstance);
    }

    private VideoStreamAck() {
    }

    public VideoStreamAckStatus getStatus() {
        VideoStreamAckStatus result = VideoStreamAckStatus.forNumber(this.status_);
        return result == null ? VideoStreamAckStatus.UNRECOGNIZED : result;
    }

    private void setStatus(VideoStreamAckStatus value) {
        this.status_ = value.getNumber();
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    public int getStatusValue() {
        return this.status_;
    }

    private void setStatusValue(int value) {
        this.status_ = value;
    }

    public long getBytesReceived() {
        return this.bytesReceived_;
    }

    private void setBytesReceived(long value) {
        this.bytesReceived_ = value;
    }

    private void clearBytesReceived() {
        this.bytesReceived_ = 0;
    }

    public String getErrorMessage() {
        return this.errorMessage_;
    }

    public ByteString getErrorMessageBytes() {
        return ByteString.copyFromUtf8(this.errorMessage_);
    }

    private void setErrorMessage(String value) {
        value.getClass();
        this.errorMessage_ = value;
    }

    private void setErrorMessageBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.errorMessage_ = value.toStringUtf8();
    }

    private void clearErrorMessage() {
        this.errorMessage_ = getDefaultInstance().getErrorMessage();
    }

    public static VideoStreamAck parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (VideoStreamAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VideoStreamAck parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (VideoStreamAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VideoStreamAck parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (VideoStreamAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VideoStreamAck parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (VideoStreamAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VideoStreamAck parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (VideoStreamAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VideoStreamAck parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (VideoStreamAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VideoStreamAck parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (VideoStreamAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VideoStreamAck parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (VideoStreamAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VideoStreamAck parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (VideoStreamAck) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static VideoStreamAck parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (VideoStreamAck) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VideoStreamAck parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (VideoStreamAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VideoStreamAck parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (VideoStreamAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(VideoStreamAck prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static VideoStreamAck getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<VideoStreamAck> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VideoStreamAck();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout consumed by the lite runtime's schema-based parser
                Object[] objects = new Object[]{"status_", "bytesReceived_", "errorMessage_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0002\u0003Ȉ", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<VideoStreamAck> tmpPARSER = PARSER;
                if (tmpPARSER == null) {
                    synchronized (VideoStreamAck.class) {
                        tmpPARSER = PARSER;
                        if (tmpPARSER == null) {
                            tmpPARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = tmpPARSER;
                        }
                    }
                }
                return tmpPARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
