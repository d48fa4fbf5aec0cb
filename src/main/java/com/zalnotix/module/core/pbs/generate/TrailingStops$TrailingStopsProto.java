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

public final class TrailingStops$TrailingStopsProto extends GeneratedMessageLite<TrailingStops$TrailingStopsProto, TrailingStops$TrailingStopsProto.TrailingStopsBuilder> implements MessageLiteOrBuilder {
    private static final TrailingStops$TrailingStopsProto DEFAULT_INSTANCE;
    public static final int ORDERID_FIELD_NUMBER = 2;
    private static volatile Parser<TrailingStops$TrailingStopsProto> PARSER = null;
    public static final int PRICE_FIELD_NUMBER = 3;
    public static final int SYMBOL_FIELD_NUMBER = 1;
    public static final int UPDATETIME_FIELD_NUMBER = 4;
    private String orderId_ = "";
    private String price_ = "";
    private String symbol_ = "";
    private long updateTime_;

    private TrailingStops$TrailingStopsProto() {
    }

    public static final class TrailingStopsBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<TrailingStops$TrailingStopsProto, TrailingStopsBuilder> implements MessageLiteOrBuilder {
        public TrailingStopsBuilder() {
            super(TrailingStops$TrailingStopsProto.defaultInstanceForBuilder());
        }
    }

    static {
        TrailingStops$TrailingStopsProto trailingStops$TrailingStopsProto = new TrailingStops$TrailingStopsProto();
        DEFAULT_INSTANCE = trailingStops$TrailingStopsProto;
        GeneratedMessageLite.registerDefaultInstance(TrailingStops$TrailingStopsProto.class, trailingStops$TrailingStopsProto);
    }

    private void clearOrderId() {
        this.orderId_ = getDefaultInstance().getOrderId();
    }

    private void clearPrice() {
        this.price_ = getDefaultInstance().getPrice();
    }

    private void clearSymbol() {
        this.symbol_ = getDefaultInstance().getSymbol();
    }

    private void clearUpdateTime() {
        this.updateTime_ = 0;
    }

    public static TrailingStops$TrailingStopsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TrailingStopsBuilder newBuilder() {
        return (TrailingStopsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TrailingStops$TrailingStopsProto parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TrailingStops$TrailingStopsProto parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<TrailingStops$TrailingStopsProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setOrderId(String str) {
        str.getClass();
        this.orderId_ = str;
    }

    private void setOrderIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.orderId_ = byteString.toStringUtf8();
    }

    private void setPrice(String str) {
        str.getClass();
        this.price_ = str;
    }

    private void setPriceBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.price_ = byteString.toStringUtf8();
    }

    private void setSymbol(String str) {
        str.getClass();
        this.symbol_ = str;
    }

    private void setSymbolBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.symbol_ = byteString.toStringUtf8();
    }

    private void setUpdateTime(long j) {
        this.updateTime_ = j;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new TrailingStops$TrailingStopsProto();
            case NEW_BUILDER:
                return new TrailingStopsBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0002", new Object[]{"symbol_", "orderId_", "price_", "updateTime_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TrailingStops$TrailingStopsProto> parser = PARSER;
                if (parser == null) {
                    synchronized (TrailingStops$TrailingStopsProto.class) {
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

    public String getOrderId() {
        return this.orderId_;
    }

    public ByteString getOrderIdBytes() {
        return ByteString.copyFromUtf8(this.orderId_);
    }

    public String getPrice() {
        return this.price_;
    }

    public ByteString getPriceBytes() {
        return ByteString.copyFromUtf8(this.price_);
    }

    public String getSymbol() {
        return this.symbol_;
    }

    public ByteString getSymbolBytes() {
        return ByteString.copyFromUtf8(this.symbol_);
    }

    public long getUpdateTime() {
        return this.updateTime_;
    }

    public static TrailingStopsBuilder newBuilder(TrailingStops$TrailingStopsProto trailingStops$TrailingStopsProto) {
        return (TrailingStopsBuilder) DEFAULT_INSTANCE.createBuilder(trailingStops$TrailingStopsProto);
    }

    public static TrailingStops$TrailingStopsProto parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TrailingStops$TrailingStopsProto parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static TrailingStops$TrailingStopsProto parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static TrailingStops$TrailingStopsProto parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static TrailingStops$TrailingStopsProto parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static TrailingStops$TrailingStopsProto parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static TrailingStops$TrailingStopsProto parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TrailingStops$TrailingStopsProto parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TrailingStops$TrailingStopsProto parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static TrailingStops$TrailingStopsProto parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static TrailingStops$TrailingStopsProto defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }
}
