package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ViewButton extends GeneratedMessageLite<ViewButton, ViewButton.Builder> implements ViewButtonOrBuilder {
    /**
     * <code>string icon_name = 4;</code>
     */
    public static final int ICON_NAME_FIELD_NUMBER = 4;
    private static final ViewButton DEFAULT_INSTANCE;
    /**
     * <code>string identifier = 2;</code>
     */
    public static final int IDENTIFIER_FIELD_NUMBER = 2;
    /**
     * <code>string label = 1;</code>
     */
    public static final int LABEL_FIELD_NUMBER = 1;
    private static volatile Parser<ViewButton> PARSER;
    /**
     * <code>ButtonStyle style = 3;</code>
     */
    public static final int STYLE_FIELD_NUMBER = 3;
    private String iconName_;
    private String identifier_;
    private String label_;
    private int style_;

    private ViewButton() {
        this.label_ = "";
        this.identifier_ = "";
        this.style_ = 0;
        this.iconName_ = "";
    }

    private void clearIconName() {
        this.iconName_ = getDefaultInstance().getIconName();
    }

    private void clearIdentifier() {
        this.identifier_ = getDefaultInstance().getIdentifier();
    }

    private void clearLabel() {
        this.label_ = getDefaultInstance().getLabel();
    }

    private void clearStyle() {
        this.style_ = 0;
    }

    public static ViewButton getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ViewButton viewButton) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(viewButton);
    }

    public static ViewButton parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ViewButton parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ViewButton parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ViewButton parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ViewButton parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ViewButton parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ViewButton parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ViewButton parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ViewButton parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ViewButton parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ViewButton parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ViewButton parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<ViewButton> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setIconName(String value) {
        value.getClass();
        this.iconName_ = value;
    }

    private void setIconNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.iconName_ = value.toStringUtf8();
    }

    private void setIdentifier(String value) {
        value.getClass();
        this.identifier_ = value;
    }

    private void setIdentifierBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.identifier_ = value.toStringUtf8();
    }

    private void setLabel(String value) {
        value.getClass();
        this.label_ = value;
    }

    private void setLabelBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.label_ = value.toStringUtf8();
    }

    private void setStyle(ButtonStyle value) {
        this.style_ = value.getNumber();
    }

    private void setStyleValue(int value) {
        this.style_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ViewButton();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] strArr = {"label_", "identifier_", "style_", "iconName_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\f\u0004\u0208", strArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ViewButton> parser = PARSER;
                if (parser == null) {
                    synchronized (ViewButton.class) {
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

    @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButtonOrBuilder
    public final String getIconName() {
        return this.iconName_;
    }

    @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButtonOrBuilder
    public final ByteString getIconNameBytes() {
        return ByteString.copyFromUtf8(this.iconName_);
    }

    @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButtonOrBuilder
    public final String getIdentifier() {
        return this.identifier_;
    }

    @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButtonOrBuilder
    public final ByteString getIdentifierBytes() {
        return ByteString.copyFromUtf8(this.identifier_);
    }

    @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButtonOrBuilder
    public final String getLabel() {
        return this.label_;
    }

    @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButtonOrBuilder
    public final ByteString getLabelBytes() {
        return ByteString.copyFromUtf8(this.label_);
    }

    @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButtonOrBuilder
    public final ButtonStyle getStyle() {
        ButtonStyle forNumber = ButtonStyle.forNumber(this.style_);
        return forNumber == null ? ButtonStyle.UNRECOGNIZED : forNumber;
    }

    @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButtonOrBuilder
    public final int getStyleValue() {
        return this.style_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ViewButton, Builder> implements ViewButtonOrBuilder {
        private Builder() {
            super(ViewButton.DEFAULT_INSTANCE);
        }

        public final Builder clearIconName() {
            copyOnWrite();
            ((ViewButton) this.instance).clearIconName();
            return this;
        }

        public final Builder clearIdentifier() {
            copyOnWrite();
            ((ViewButton) this.instance).clearIdentifier();
            return this;
        }

        public final Builder clearLabel() {
            copyOnWrite();
            ((ViewButton) this.instance).clearLabel();
            return this;
        }

        public final Builder clearStyle() {
            copyOnWrite();
            ((ViewButton) this.instance).clearStyle();
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButtonOrBuilder
        public final String getIconName() {
            return this.instance.getIconName();
        }

        @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButtonOrBuilder
        public final ByteString getIconNameBytes() {
            return this.instance.getIconNameBytes();
        }

        @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButtonOrBuilder
        public final String getIdentifier() {
            return this.instance.getIdentifier();
        }

        @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButtonOrBuilder
        public final ByteString getIdentifierBytes() {
            return this.instance.getIdentifierBytes();
        }

        @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButtonOrBuilder
        public final String getLabel() {
            return this.instance.getLabel();
        }

        @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButtonOrBuilder
        public final ByteString getLabelBytes() {
            return this.instance.getLabelBytes();
        }

        @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButtonOrBuilder
        public final ButtonStyle getStyle() {
            return this.instance.getStyle();
        }

        @Override // com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButtonOrBuilder
        public final int getStyleValue() {
            return this.instance.getStyleValue();
        }

        public final Builder setIconName(String value) {
            copyOnWrite();
            ((ViewButton) this.instance).setIconName(value);
            return this;
        }

        public final Builder setIconNameBytes(ByteString value) {
            copyOnWrite();
            ((ViewButton) this.instance).setIconNameBytes(value);
            return this;
        }

        public final Builder setIdentifier(String value) {
            copyOnWrite();
            ((ViewButton) this.instance).setIdentifier(value);
            return this;
        }

        public final Builder setIdentifierBytes(ByteString value) {
            copyOnWrite();
            ((ViewButton) this.instance).setIdentifierBytes(value);
            return this;
        }

        public final Builder setLabel(String value) {
            copyOnWrite();
            ((ViewButton) this.instance).setLabel(value);
            return this;
        }

        public final Builder setLabelBytes(ByteString value) {
            copyOnWrite();
            ((ViewButton) this.instance).setLabelBytes(value);
            return this;
        }

        public final Builder setStyle(ButtonStyle value) {
            copyOnWrite();
            ((ViewButton) this.instance).setStyle(value);
            return this;
        }

        public final Builder setStyleValue(int value) {
            copyOnWrite();
            ((ViewButton) this.instance).setStyleValue(value);
            return this;
        }
    }

    static {
        ViewButton viewButton = new ViewButton();
        DEFAULT_INSTANCE = viewButton;
        GeneratedMessageLite.registerDefaultInstance(ViewButton.class, viewButton);
    }
}
