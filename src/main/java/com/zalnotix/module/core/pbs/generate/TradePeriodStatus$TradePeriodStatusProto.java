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

public final class TradePeriodStatus$TradePeriodStatusProto extends GeneratedMessageLite<TradePeriodStatus$TradePeriodStatusProto, TradePeriodStatus$TradePeriodStatusProto.TradePeriodStatusBuilder> implements MessageLiteOrBuilder {
    public static final int CURRENT_END_FIELD_NUMBER = 4;
    public static final int CURRENT_START_FIELD_NUMBER = 3;
    private static final TradePeriodStatus$TradePeriodStatusProto DEFAULT_INSTANCE;
    public static final int NEXT_END_FIELD_NUMBER = 6;
    public static final int NEXT_START_FIELD_NUMBER = 5;
    private static volatile Parser<TradePeriodStatus$TradePeriodStatusProto> PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 7;
    public static final int SUBSTATUS_FIELD_NUMBER = 8;
    public static final int SYMBOL_FIELD_NUMBER = 1;
    public static final int TRADINGSESSION1_FIELD_NUMBER = 9;
    public static final int TRADINGSESSION2_FIELD_NUMBER = 10;
    public static final int TRADINGSESSION3_FIELD_NUMBER = 11;
    public static final int TRADINGSESSION4_FIELD_NUMBER = 12;
    public static final int TRADINGSESSION5_FIELD_NUMBER = 13;
    public static final int TRADINGSESSION6_FIELD_NUMBER = 14;
    public static final int TRADINGSESSION7_FIELD_NUMBER = 15;
    public static final int TYPE_FIELD_NUMBER = 2;
    private long currentEnd_;
    private long currentStart_;
    private long nextEnd_;
    private long nextStart_;
    private int status_;
    private int subStatus_;
    private String symbol_ = "";
    private String tradingSession1_ = "";
    private String tradingSession2_ = "";
    private String tradingSession3_ = "";
    private String tradingSession4_ = "";
    private String tradingSession5_ = "";
    private String tradingSession6_ = "";
    private String tradingSession7_ = "";
    private String type_ = "";

    private TradePeriodStatus$TradePeriodStatusProto() {
    }

    public static final class TradePeriodStatusBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<TradePeriodStatus$TradePeriodStatusProto, TradePeriodStatusBuilder> implements MessageLiteOrBuilder {
        public TradePeriodStatusBuilder() {
            super(TradePeriodStatus$TradePeriodStatusProto.defaultInstanceForBuilder());
        }
    }

    static {
        TradePeriodStatus$TradePeriodStatusProto tradePeriodStatus$TradePeriodStatusProto = new TradePeriodStatus$TradePeriodStatusProto();
        DEFAULT_INSTANCE = tradePeriodStatus$TradePeriodStatusProto;
        GeneratedMessageLite.registerDefaultInstance(TradePeriodStatus$TradePeriodStatusProto.class, tradePeriodStatus$TradePeriodStatusProto);
    }

    private void clearCurrentEnd() {
        this.currentEnd_ = 0;
    }

    private void clearCurrentStart() {
        this.currentStart_ = 0;
    }

    private void clearNextEnd() {
        this.nextEnd_ = 0;
    }

    private void clearNextStart() {
        this.nextStart_ = 0;
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    private void clearSubStatus() {
        this.subStatus_ = 0;
    }

    private void clearSymbol() {
        this.symbol_ = getDefaultInstance().getSymbol();
    }

    private void clearTradingSession1() {
        this.tradingSession1_ = getDefaultInstance().getTradingSession1();
    }

    private void clearTradingSession2() {
        this.tradingSession2_ = getDefaultInstance().getTradingSession2();
    }

    private void clearTradingSession3() {
        this.tradingSession3_ = getDefaultInstance().getTradingSession3();
    }

    private void clearTradingSession4() {
        this.tradingSession4_ = getDefaultInstance().getTradingSession4();
    }

    private void clearTradingSession5() {
        this.tradingSession5_ = getDefaultInstance().getTradingSession5();
    }

    private void clearTradingSession6() {
        this.tradingSession6_ = getDefaultInstance().getTradingSession6();
    }

    private void clearTradingSession7() {
        this.tradingSession7_ = getDefaultInstance().getTradingSession7();
    }

    private void clearType() {
        this.type_ = getDefaultInstance().getType();
    }

    public static TradePeriodStatus$TradePeriodStatusProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TradePeriodStatusBuilder newBuilder() {
        return (TradePeriodStatusBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TradePeriodStatus$TradePeriodStatusProto parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TradePeriodStatus$TradePeriodStatusProto parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<TradePeriodStatus$TradePeriodStatusProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCurrentEnd(long j) {
        this.currentEnd_ = j;
    }

    private void setCurrentStart(long j) {
        this.currentStart_ = j;
    }

    private void setNextEnd(long j) {
        this.nextEnd_ = j;
    }

    private void setNextStart(long j) {
        this.nextStart_ = j;
    }

    private void setStatus(int i) {
        this.status_ = i;
    }

    private void setSubStatus(int i) {
        this.subStatus_ = i;
    }

    private void setSymbol(String str) {
        str.getClass();
        this.symbol_ = str;
    }

    private void setSymbolBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.symbol_ = byteString.toStringUtf8();
    }

    private void setTradingSession1(String str) {
        str.getClass();
        this.tradingSession1_ = str;
    }

    private void setTradingSession1Bytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.tradingSession1_ = byteString.toStringUtf8();
    }

    private void setTradingSession2(String str) {
        str.getClass();
        this.tradingSession2_ = str;
    }

    private void setTradingSession2Bytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.tradingSession2_ = byteString.toStringUtf8();
    }

    private void setTradingSession3(String str) {
        str.getClass();
        this.tradingSession3_ = str;
    }

    private void setTradingSession3Bytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.tradingSession3_ = byteString.toStringUtf8();
    }

    private void setTradingSession4(String str) {
        str.getClass();
        this.tradingSession4_ = str;
    }

    private void setTradingSession4Bytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.tradingSession4_ = byteString.toStringUtf8();
    }

    private void setTradingSession5(String str) {
        str.getClass();
        this.tradingSession5_ = str;
    }

    private void setTradingSession5Bytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.tradingSession5_ = byteString.toStringUtf8();
    }

    private void setTradingSession6(String str) {
        str.getClass();
        this.tradingSession6_ = str;
    }

    private void setTradingSession6Bytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.tradingSession6_ = byteString.toStringUtf8();
    }

    private void setTradingSession7(String str) {
        str.getClass();
        this.tradingSession7_ = str;
    }

    private void setTradingSession7Bytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.tradingSession7_ = byteString.toStringUtf8();
    }

    private void setType(String str) {
        str.getClass();
        this.type_ = str;
    }

    private void setTypeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.type_ = byteString.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new TradePeriodStatus$TradePeriodStatusProto();
            case NEW_BUILDER:
                return new TradePeriodStatusBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000f\u0000\u0000\u0001\u000f\u000f\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0002\u0004\u0002\u0005\u0002\u0006\u0002\u0007\u0004\b\u0004\t\u0208\n\u0208\u000b\u0208\f\u0208\r\u0208\u000e\u0208\u000f\u0208", new Object[]{"symbol_", "type_", "currentStart_", "currentEnd_", "nextStart_", "nextEnd_", "status_", "subStatus_", "tradingSession1_", "tradingSession2_", "tradingSession3_", "tradingSession4_", "tradingSession5_", "tradingSession6_", "tradingSession7_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TradePeriodStatus$TradePeriodStatusProto> parser = PARSER;
                if (parser == null) {
                    synchronized (TradePeriodStatus$TradePeriodStatusProto.class) {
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

    public long getCurrentEnd() {
        return this.currentEnd_;
    }

    public long getCurrentStart() {
        return this.currentStart_;
    }

    public long getNextEnd() {
        return this.nextEnd_;
    }

    public long getNextStart() {
        return this.nextStart_;
    }

    public int getStatus() {
        return this.status_;
    }

    public int getSubStatus() {
        return this.subStatus_;
    }

    public String getSymbol() {
        return this.symbol_;
    }

    public ByteString getSymbolBytes() {
        return ByteString.copyFromUtf8(this.symbol_);
    }

    public String getTradingSession1() {
        return this.tradingSession1_;
    }

    public ByteString getTradingSession1Bytes() {
        return ByteString.copyFromUtf8(this.tradingSession1_);
    }

    public String getTradingSession2() {
        return this.tradingSession2_;
    }

    public ByteString getTradingSession2Bytes() {
        return ByteString.copyFromUtf8(this.tradingSession2_);
    }

    public String getTradingSession3() {
        return this.tradingSession3_;
    }

    public ByteString getTradingSession3Bytes() {
        return ByteString.copyFromUtf8(this.tradingSession3_);
    }

    public String getTradingSession4() {
        return this.tradingSession4_;
    }

    public ByteString getTradingSession4Bytes() {
        return ByteString.copyFromUtf8(this.tradingSession4_);
    }

    public String getTradingSession5() {
        return this.tradingSession5_;
    }

    public ByteString getTradingSession5Bytes() {
        return ByteString.copyFromUtf8(this.tradingSession5_);
    }

    public String getTradingSession6() {
        return this.tradingSession6_;
    }

    public ByteString getTradingSession6Bytes() {
        return ByteString.copyFromUtf8(this.tradingSession6_);
    }

    public String getTradingSession7() {
        return this.tradingSession7_;
    }

    public ByteString getTradingSession7Bytes() {
        return ByteString.copyFromUtf8(this.tradingSession7_);
    }

    public String getType() {
        return this.type_;
    }

    public ByteString getTypeBytes() {
        return ByteString.copyFromUtf8(this.type_);
    }

    public static TradePeriodStatusBuilder newBuilder(TradePeriodStatus$TradePeriodStatusProto tradePeriodStatus$TradePeriodStatusProto) {
        return (TradePeriodStatusBuilder) DEFAULT_INSTANCE.createBuilder(tradePeriodStatus$TradePeriodStatusProto);
    }

    public static TradePeriodStatus$TradePeriodStatusProto parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TradePeriodStatus$TradePeriodStatusProto parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static TradePeriodStatus$TradePeriodStatusProto parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static TradePeriodStatus$TradePeriodStatusProto parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static TradePeriodStatus$TradePeriodStatusProto parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static TradePeriodStatus$TradePeriodStatusProto parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static TradePeriodStatus$TradePeriodStatusProto parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TradePeriodStatus$TradePeriodStatusProto parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TradePeriodStatus$TradePeriodStatusProto parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static TradePeriodStatus$TradePeriodStatusProto parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static TradePeriodStatus$TradePeriodStatusProto defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }
}
