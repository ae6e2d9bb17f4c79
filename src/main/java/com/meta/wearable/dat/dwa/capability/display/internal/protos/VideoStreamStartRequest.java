package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VideoStreamStartRequest extends GeneratedMessageLite<VideoStreamStartRequest, VideoStreamStartRequest.Builder> implements VideoStreamStartRequestOrBuilder {
    public static final int CODEC_FIELD_NUMBER = 1;
    private static final VideoStreamStartRequest DEFAULT_INSTANCE;
    private static volatile Parser<VideoStreamStartRequest> PARSER;
    private int codec_;

    public static final class Builder extends GeneratedMessageLite.Builder<VideoStreamStartRequest, Builder> implements VideoStreamStartRequestOrBuilder {
        private Builder() {
            super(VideoStreamStartRequest.DEFAULT_INSTANCE);
        }

        public VideoCodec getCodec() {
            return ((VideoStreamStartRequest) this.instance).getCodec();
        }

        public Builder setCodec(VideoCodec value) {
            copyOnWrite();
            ((VideoStreamStartRequest) this.instance).setCodec(value);
            return this;
        }

        public Builder clearCodec() {
            copyOnWrite();
            ((VideoStreamStartRequest) this.instance).clearCodec();
            return this;
        }

        public int getCodecValue() {
            return ((VideoStreamStartRequest) this.instance).getCodecValue();
        }

        public Builder setCodecValue(int value) {
            copyOnWrite();
            ((VideoStreamStartRequest) this.instance).setCodecValue(value);
            return this;
        }
    }

    static {
        VideoStreamStartRequest defaultInstance = new VideoStreamStartRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(VideoStreamStartRequest.class, defaultInstance);
    }

    private VideoStreamStartRequest() {
    }

    public VideoCodec getCodec() {
        VideoCodec result = VideoCodec.forNumber(this.codec_);
        return result == null ? VideoCodec.UNRECOGNIZED : result;
    }

    private void setCodec(VideoCodec value) {
        this.codec_ = value.getNumber();
    }

    private void clearCodec() {
        this.codec_ = 0;
    }

    public int getCodecValue() {
        return this.codec_;
    }

    private void setCodecValue(int value) {
        this.codec_ = value;
    }

    public static VideoStreamStartRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (VideoStreamStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VideoStreamStartRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (VideoStreamStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VideoStreamStartRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (VideoStreamStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VideoStreamStartRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (VideoStreamStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VideoStreamStartRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (VideoStreamStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VideoStreamStartRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (VideoStreamStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VideoStreamStartRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (VideoStreamStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VideoStreamStartRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (VideoStreamStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VideoStreamStartRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (VideoStreamStartRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static VideoStreamStartRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (VideoStreamStartRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VideoStreamStartRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (VideoStreamStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VideoStreamStartRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (VideoStreamStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(VideoStreamStartRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static VideoStreamStartRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<VideoStreamStartRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VideoStreamStartRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout consumed by the lite runtime's schema-based parser
                Object[] objects = new Object[]{"codec_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<VideoStreamStartRequest> tmpPARSER = PARSER;
                if (tmpPARSER == null) {
                    synchronized (VideoStreamStartRequest.class) {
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
