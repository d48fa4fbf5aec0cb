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

public final class Quotation$QuotationProto extends
        GeneratedMessageLite<Quotation$QuotationProto,
                Quotation$QuotationProto.QuotationProtoBuilder> implements
        MessageLiteOrBuilder {
    public static final int BUYPRICE_FIELD_NUMBER = 3;
    public static final int DAILYHIGH2_FIELD_NUMBER = 9;
    public static final int DAILYHIGH_FIELD_NUMBER = 5;
    public static final int DAILYLOW2_FIELD_NUMBER = 10;
    public static final int DAILYLOW_FIELD_NUMBER = 6;
    public static final int LASTCLOSE2_FIELD_NUMBER = 11;
    public static final int LASTCLOSE_FIELD_NUMBER = 7;
    public static final int SELLPRICE_FIELD_NUMBER = 4;
    public static final int SYMBOL_FIELD_NUMBER = 1;
    public static final int TYPE_FIELD_NUMBER = 2;
    public static final int UPDATETIME_FIELD_NUMBER = 8;
    private static final Quotation$QuotationProto DEFAULT_INSTANCE;
    private static volatile Parser<Quotation$QuotationProto> PARSER;
    private long updateTime_;
    private String symbol_ = "";
    private String type_ = "";
    private String buyPrice_ = "";
    private String sellPrice_ = "";
    private String dailyHigh_ = "";
    private String dailyLow_ = "";
    private String lastClose_ = "";
    private String dailyHigh2_ = "";
    private String dailyLow2_ = "";
    private String lastClose2_ = "";

    private Quotation$QuotationProto() {
    }

    static {
        Quotation$QuotationProto defaultInstance = new Quotation$QuotationProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Quotation$QuotationProto.class, defaultInstance);
    }

    public static Quotation$QuotationProto getSharedDefault() {
        return DEFAULT_INSTANCE;
    }

    private void clearBuyPrice() {
        this.buyPrice_ = getDefaultInstance().getBuyPrice();
    }

    private void clearDailyHigh() {
        this.dailyHigh_ = getDefaultInstance().getDailyHigh();
    }

    private void clearDailyHigh2() {
        this.dailyHigh2_ = getDefaultInstance().getDailyHigh2();
    }

    private void clearDailyLow() {
        this.dailyLow_ = getDefaultInstance().getDailyLow();
    }

    private void clearDailyLow2() {
        this.dailyLow2_ = getDefaultInstance().getDailyLow2();
    }

    private void clearLastClose() {
        this.lastClose_ = getDefaultInstance().getLastClose();
    }

    private void clearLastClose2() {
        this.lastClose2_ = getDefaultInstance().getLastClose2();
    }

    private void clearSellPrice() {
        this.sellPrice_ = getDefaultInstance().getSellPrice();
    }

    private void clearSymbol() {
        this.symbol_ = getDefaultInstance().getSymbol();
    }

    private void clearType() {
        this.type_ = getDefaultInstance().getType();
    }

    private void clearUpdateTime() {
        this.updateTime_ = 0L;
    }

    public static Quotation$QuotationProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static QuotationProtoBuilder newBuilder() {
        return (QuotationProtoBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static Quotation$QuotationProto parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Quotation$QuotationProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<Quotation$QuotationProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setBuyPrice(String buyPrice) {
        buyPrice.getClass();
        this.buyPrice_ = buyPrice;
    }

    private void setBuyPriceBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.buyPrice_ = bytes.toStringUtf8();
    }

    private void setDailyHigh(String dailyHigh) {
        dailyHigh.getClass();
        this.dailyHigh_ = dailyHigh;
    }

    private void setDailyHigh2(String dailyHigh2) {
        dailyHigh2.getClass();
        this.dailyHigh2_ = dailyHigh2;
    }

    private void setDailyHigh2Bytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.dailyHigh2_ = bytes.toStringUtf8();
    }

    private void setDailyHighBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.dailyHigh_ = bytes.toStringUtf8();
    }

    private void setDailyLow(String dailyLow) {
        dailyLow.getClass();
        this.dailyLow_ = dailyLow;
    }

    private void setDailyLow2(String dailyLow2) {
        dailyLow2.getClass();
        this.dailyLow2_ = dailyLow2;
    }

    private void setDailyLow2Bytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.dailyLow2_ = bytes.toStringUtf8();
    }

    private void setDailyLowBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.dailyLow_ = bytes.toStringUtf8();
    }

    private void setLastClose(String lastClose) {
        lastClose.getClass();
        this.lastClose_ = lastClose;
    }

    private void setLastClose2(String lastClose2) {
        lastClose2.getClass();
        this.lastClose2_ = lastClose2;
    }

    private void setLastClose2Bytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.lastClose2_ = bytes.toStringUtf8();
    }

    private void setLastCloseBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.lastClose_ = bytes.toStringUtf8();
    }

    private void setSellPrice(String sellPrice) {
        sellPrice.getClass();
        this.sellPrice_ = sellPrice;
    }

    private void setSellPriceBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.sellPrice_ = bytes.toStringUtf8();
    }

    private void setSymbol(String symbol) {
        symbol.getClass();
        this.symbol_ = symbol;
    }

    private void setSymbolBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.symbol_ = bytes.toStringUtf8();
    }

    private void setType(String type) {
        type.getClass();
        this.type_ = type;
    }

    private void setTypeBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.type_ = bytes.toStringUtf8();
    }

    private void setUpdateTime(long updateTime) {
        this.updateTime_ = updateTime;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE:
                return new Quotation$QuotationProto();
            case NEW_BUILDER:
                return new QuotationProtoBuilder();
            case BUILD_MESSAGE_INFO:
                // Field names in the order the encoded schema below refers to them
                Object[] objects = new Object[]{"symbol_", "type_", "buyPrice_", "sellPrice_", "dailyHigh_", "dailyLow_", "lastClose_", "updateTime_", "dailyHigh2_", "dailyLow2_", "lastClose2_"};
                String info = "\0\u000b\0\0\u0001\u000b\u000b\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0003\t\u0208\n\u0208\u000b\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized(Quotation$QuotationProto.class) {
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

    public String getBuyPrice() {
        return this.buyPrice_;
    }

    public ByteString getBuyPriceBytes() {
        return ByteString.copyFromUtf8(this.buyPrice_);
    }

    public String getDailyHigh() {
        return this.dailyHigh_;
    }

    public String getDailyHigh2() {
        return this.dailyHigh2_;
    }

    public ByteString getDailyHigh2Bytes() {
        return ByteString.copyFromUtf8(this.dailyHigh2_);
    }

    public ByteString getDailyHighBytes() {
        return ByteString.copyFromUtf8(this.dailyHigh_);
    }

    public String getDailyLow() {
        return this.dailyLow_;
    }

    public String getDailyLow2() {
        return this.dailyLow2_;
    }

    public ByteString getDailyLow2Bytes() {
        return ByteString.copyFromUtf8(this.dailyLow2_);
    }

    public ByteString getDailyLowBytes() {
        return ByteString.copyFromUtf8(this.dailyLow_);
    }

    public String getLastClose() {
        return this.lastClose_;
    }

    public String getLastClose2() {
        return this.lastClose2_;
    }

    public ByteString getLastClose2Bytes() {
        return ByteString.copyFromUtf8(this.lastClose2_);
    }

    public ByteString getLastCloseBytes() {
        return ByteString.copyFromUtf8(this.lastClose_);
    }

    public String getSellPrice() {
        return this.sellPrice_;
    }

    public ByteString getSellPriceBytes() {
        return ByteString.copyFromUtf8(this.sellPrice_);
    }

    public String getSymbol() {
        return this.symbol_;
    }

    public ByteString getSymbolBytes() {
        return ByteString.copyFromUtf8(this.symbol_);
    }

    public String getType() {
        return this.type_;
    }

    public ByteString getTypeBytes() {
        return ByteString.copyFromUtf8(this.type_);
    }

    public long getUpdateTime() {
        return this.updateTime_;
    }

    public static QuotationProtoBuilder newBuilder(Quotation$QuotationProto prototype) {
        return (QuotationProtoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class QuotationProtoBuilder extends Builder<Quotation$QuotationProto, QuotationProtoBuilder> implements MessageLiteOrBuilder {
        public QuotationProtoBuilder() {
            super(Quotation$QuotationProto.getSharedDefault());
        }
    }

    public static Quotation$QuotationProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Quotation$QuotationProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Quotation$QuotationProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Quotation$QuotationProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Quotation$QuotationProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Quotation$QuotationProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Quotation$QuotationProto parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Quotation$QuotationProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Quotation$QuotationProto parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Quotation$QuotationProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
