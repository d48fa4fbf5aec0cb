package com.zalnotix.module.core.pbs.generate;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class QuotationReminder$QuotationReminderProto
        extends GeneratedMessageLite<QuotationReminder$QuotationReminderProto, QuotationReminder$QuotationReminderProto.QuotationReminderProtoBuilder>
        implements MessageLiteOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int SYMBOL_FIELD_NUMBER = 2;
    public static final int TRIGGER_FIELD_NUMBER = 4;
    public static final int TYPE_FIELD_NUMBER = 3;
    public static final int VALUE_FIELD_NUMBER = 5;
    private static final QuotationReminder$QuotationReminderProto DEFAULT_INSTANCE;
    private static volatile Parser<QuotationReminder$QuotationReminderProto> PARSER;
    private boolean trigger_;
    private boolean type_;
    private String id_ = "";
    private String symbol_ = "";
    private String value_ = "";

    private QuotationReminder$QuotationReminderProto() {
    }

    static {
        QuotationReminder$QuotationReminderProto defaultInstance = new QuotationReminder$QuotationReminderProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(QuotationReminder$QuotationReminderProto.class, defaultInstance);
    }

    public static QuotationReminder$QuotationReminderProto getSharedDefault() {
        return DEFAULT_INSTANCE;
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearSymbol() {
        this.symbol_ = getDefaultInstance().getSymbol();
    }

    private void clearTrigger() {
        this.trigger_ = false;
    }

    private void clearType() {
        this.type_ = false;
    }

    private void clearValue() {
        this.value_ = getDefaultInstance().getValue();
    }

    public static QuotationReminder$QuotationReminderProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static QuotationReminderProtoBuilder newBuilder() {
        return (QuotationReminderProtoBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static QuotationReminder$QuotationReminderProto parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static QuotationReminder$QuotationReminderProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<QuotationReminder$QuotationReminderProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setId(String id) {
        id.getClass();
        this.id_ = id;
    }

    private void setIdBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.id_ = bytes.toStringUtf8();
    }

    private void setSymbol(String symbol) {
        symbol.getClass();
        this.symbol_ = symbol;
    }

    private void setSymbolBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.symbol_ = bytes.toStringUtf8();
    }

    private void setTrigger(boolean trigger) {
        this.trigger_ = trigger;
    }

    private void setType(boolean type) {
        this.type_ = type;
    }

    private void setValue(String value) {
        value.getClass();
        this.value_ = value;
    }

    private void setValueBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.value_ = bytes.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE:
                return new QuotationReminder$QuotationReminderProto();
            case NEW_BUILDER:
                return new QuotationReminderProtoBuilder();
            case BUILD_MESSAGE_INFO:
                // Field names in the order the encoded schema below refers to them
                Object[] objects = new Object[]{"id_", "symbol_", "type_", "trigger_", "value_"};
                String info = "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\u0208\u0002\u0208\u0003\u0007\u0004\u0007\u0005\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized(QuotationReminder$QuotationReminderProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getId() {
        return this.id_;
    }

    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    public String getSymbol() {
        return this.symbol_;
    }

    public ByteString getSymbolBytes() {
        return ByteString.copyFromUtf8(this.symbol_);
    }

    public boolean getTrigger() {
        return this.trigger_;
    }

    public boolean getType() {
        return this.type_;
    }

    public String getValue() {
        return this.value_;
    }

    public ByteString getValueBytes() {
        return ByteString.copyFromUtf8(this.value_);
    }

    public static QuotationReminderProtoBuilder newBuilder(QuotationReminder$QuotationReminderProto prototype) {
        return (QuotationReminderProtoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class QuotationReminderProtoBuilder extends Builder<QuotationReminder$QuotationReminderProto, QuotationReminderProtoBuilder> implements MessageLiteOrBuilder {
        public QuotationReminderProtoBuilder() {
            super(QuotationReminder$QuotationReminderProto.getSharedDefault());
        }
    }

    public static QuotationReminder$QuotationReminderProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QuotationReminder$QuotationReminderProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QuotationReminder$QuotationReminderProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QuotationReminder$QuotationReminderProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QuotationReminder$QuotationReminderProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QuotationReminder$QuotationReminderProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QuotationReminder$QuotationReminderProto parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QuotationReminder$QuotationReminderProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QuotationReminder$QuotationReminderProto parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QuotationReminder$QuotationReminderProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
