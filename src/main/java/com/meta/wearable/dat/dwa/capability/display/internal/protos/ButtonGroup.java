package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class ButtonGroup extends GeneratedMessageLite<ButtonGroup, ButtonGroup.Builder>
        implements ButtonGroupOrBuilder {
    public static final int BUTTONS_FIELD_NUMBER = 1;
    private static final ButtonGroup DEFAULT_INSTANCE;
    private static volatile Parser<ButtonGroup> PARSER;
    private Internal.ProtobufList<ViewButton> buttons_ = GeneratedMessageLite.emptyProtobufList();

    static {
        ButtonGroup defaultInstance = new ButtonGroup();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ButtonGroup.class, defaultInstance);
    }

    private ButtonGroup() {}

    private void addAllButtons(Iterable<? extends ViewButton> values) {
        ensureButtonsIsMutable();
        AbstractMessageLite.addAll(values, this.buttons_);
    }

    private void addButtons(int index, ViewButton value) {
        value.getClass();
        ensureButtonsIsMutable();
        this.buttons_.add(index, value);
    }

    private void addButtons(ViewButton value) {
        value.getClass();
        ensureButtonsIsMutable();
        this.buttons_.add(value);
    }

    private void clearButtons() {
        this.buttons_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureButtonsIsMutable() {
        Internal.ProtobufList<ViewButton> protobufList = this.buttons_;
        if (!protobufList.isModifiable()) {
            this.buttons_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static ButtonGroup getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ButtonGroup buttonGroup) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(buttonGroup);
    }

    public static ButtonGroup parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ButtonGroup parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ButtonGroup parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ButtonGroup parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ButtonGroup parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ButtonGroup parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ButtonGroup parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ButtonGroup parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ButtonGroup parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ButtonGroup parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ButtonGroup parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ButtonGroup parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<ButtonGroup> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeButtons(int index) {
        ensureButtonsIsMutable();
        this.buttons_.remove(index);
    }

    private void setButtons(int index, ViewButton value) {
        value.getClass();
        ensureButtonsIsMutable();
        this.buttons_.set(index, value);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ButtonGroup();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"buttons_", ViewButton.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ButtonGroup> parser = PARSER;
                if (parser == null) {
                    // Double-checked lazy creation of the shared parser
                    synchronized (ButtonGroup.class) {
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
    public final ViewButton getButtons(int index) {
        return this.buttons_.get(index);
    }

    @Override
    public final int getButtonsCount() {
        return this.buttons_.size();
    }

    @Override
    public final List<ViewButton> getButtonsList() {
        return this.buttons_;
    }

    public final ViewButtonOrBuilder getButtonsOrBuilder(int index) {
        return this.buttons_.get(index);
    }

    public final List<? extends ViewButtonOrBuilder> getButtonsOrBuilderList() {
        return this.buttons_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ButtonGroup, Builder> implements ButtonGroupOrBuilder {
        private Builder() {
            super(ButtonGroup.DEFAULT_INSTANCE);
        }

        public final Builder addAllButtons(Iterable<? extends ViewButton> values) {
            copyOnWrite();
            ((ButtonGroup) this.instance).addAllButtons(values);
            return this;
        }

        public final Builder addButtons(int index, ViewButton.Builder builderForValue) {
            copyOnWrite();
            ((ButtonGroup) this.instance).addButtons(index, builderForValue.build());
            return this;
        }

        public final Builder addButtons(int index, ViewButton value) {
            copyOnWrite();
            ((ButtonGroup) this.instance).addButtons(index, value);
            return this;
        }

        public final Builder addButtons(ViewButton.Builder builderForValue) {
            copyOnWrite();
            ((ButtonGroup) this.instance).addButtons(builderForValue.build());
            return this;
        }

        public final Builder addButtons(ViewButton value) {
            copyOnWrite();
            ((ButtonGroup) this.instance).addButtons(value);
            return this;
        }

        public final Builder clearButtons() {
            copyOnWrite();
            ((ButtonGroup) this.instance).clearButtons();
            return this;
        }

        @Override
        public final ViewButton getButtons(int index) {
            return ((ButtonGroup) this.instance).getButtons(index);
        }

        @Override
        public final int getButtonsCount() {
            return ((ButtonGroup) this.instance).getButtonsCount();
        }

        @Override
        public final List<ViewButton> getButtonsList() {
            return Collections.unmodifiableList(((ButtonGroup) this.instance).getButtonsList());
        }

        public final Builder removeButtons(int index) {
            copyOnWrite();
            ((ButtonGroup) this.instance).removeButtons(index);
            return this;
        }

        public final Builder setButtons(int index, ViewButton.Builder builderForValue) {
            copyOnWrite();
            ((ButtonGroup) this.instance).setButtons(index, builderForValue.build());
            return this;
        }

        public final Builder setButtons(int index, ViewButton value) {
            copyOnWrite();
            ((ButtonGroup) this.instance).setButtons(index, value);
            return this;
        }
    }
}
