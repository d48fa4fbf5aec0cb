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

public final class OrderStatus$OrderStatusProto extends GeneratedMessageLite<OrderStatus$OrderStatusProto, OrderStatus$OrderStatusProto.Builder> implements MessageLiteOrBuilder {
    public static final int CLOSEREASON_FIELD_NUMBER = 16;
    public static final int LEVERAGE_FIELD_NUMBER = 13;
    public static final int ORDERID_FIELD_NUMBER = 2;
    public static final int ORDERTIME_FIELD_NUMBER = 7;
    public static final int ORDER_DIRECTION_FIELD_NUMBER = 8;
    public static final int ORDER_PRICE_TYPE_FIELD_NUMBER = 14;
    private static volatile Parser<OrderStatus$OrderStatusProto> PARSER;
    public static final int PRICE_FIELD_NUMBER = 6;
    public static final int QUANTITY_FIELD_NUMBER = 5;
    public static final int STATUS_FIELD_NUMBER = 4;
    public static final int STOPLOSS_FIELD_NUMBER = 9;
    public static final int SWAPS_FIELD_NUMBER = 15;
    public static final int SYMBOL_FIELD_NUMBER = 1;
    public static final int TAKEPROFIT_FIELD_NUMBER = 10;
    public static final int TRAILINGSTOPS_FIELD_NUMBER = 11;
    public static final int TYPE_FIELD_NUMBER = 3;
    public static final int VOLUME_FIELD_NUMBER = 12;
    private static final OrderStatus$OrderStatusProto DEFAULT_INSTANCE;
    private int closeReason_;
    private boolean orderDirection_;
    private int orderPriceType_;
    private long orderTime_;
    private String symbol_ = "";
    private String orderId_ = "";
    private String type_ = "";
    private String status_ = "";
    private String quantity_ = "";
    private String price_ = "";
    private String stopLoss_ = "";
    private String takeProfit_ = "";
    private String trailingStops_ = "";
    private String volume_ = "";
    private String leverage_ = "";
    private String swaps_ = "";

    static {
        OrderStatus$OrderStatusProto instance = new OrderStatus$OrderStatusProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(OrderStatus$OrderStatusProto.class, instance);
    }

    private OrderStatus$OrderStatusProto() {
    }

    public static OrderStatus$OrderStatusProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearCloseReason() {
        this.closeReason_ = 0;
    }

    private void clearLeverage() {
        this.leverage_ = getDefaultInstance().getLeverage();
    }

    private void clearOrderDirection() {
        this.orderDirection_ = false;
    }

    private void clearOrderId() {
        this.orderId_ = getDefaultInstance().getOrderId();
    }

    private void clearOrderPriceType() {
        this.orderPriceType_ = 0;
    }

    private void clearOrderTime() {
        this.orderTime_ = 0;
    }

    private void clearPrice() {
        this.price_ = getDefaultInstance().getPrice();
    }

    private void clearQuantity() {
        this.quantity_ = getDefaultInstance().getQuantity();
    }

    private void clearStatus() {
        this.status_ = getDefaultInstance().getStatus();
    }

    private void clearStopLoss() {
        this.stopLoss_ = getDefaultInstance().getStopLoss();
    }

    private void clearSwaps() {
        this.swaps_ = getDefaultInstance().getSwaps();
    }

    private void clearSymbol() {
        this.symbol_ = getDefaultInstance().getSymbol();
    }

    private void clearTakeProfit() {
        this.takeProfit_ = getDefaultInstance().getTakeProfit();
    }

    private void clearTrailingStops() {
        this.trailingStops_ = getDefaultInstance().getTrailingStops();
    }

    private void clearType() {
        this.type_ = getDefaultInstance().getType();
    }

    private void clearVolume() {
        this.volume_ = getDefaultInstance().getVolume();
    }

    public static OrderStatus$OrderStatusProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static OrderStatus$OrderStatusProto parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static OrderStatus$OrderStatusProto parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<OrderStatus$OrderStatusProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCloseReason(int value) {
        this.closeReason_ = value;
    }

    private void setLeverage(String value) {
        value.getClass();
        this.leverage_ = value;
    }

    private void setLeverageBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.leverage_ = byteString.toStringUtf8();
    }

    private void setOrderDirection(boolean value) {
        this.orderDirection_ = value;
    }

    private void setOrderId(String value) {
        value.getClass();
        this.orderId_ = value;
    }

    private void setOrderIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.orderId_ = byteString.toStringUtf8();
    }

    private void setOrderPriceType(int value) {
        this.orderPriceType_ = value;
    }

    private void setOrderTime(long value) {
        this.orderTime_ = value;
    }

    private void setPrice(String value) {
        value.getClass();
        this.price_ = value;
    }

    private void setPriceBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.price_ = byteString.toStringUtf8();
    }

    private void setQuantity(String value) {
        value.getClass();
        this.quantity_ = value;
    }

    private void setQuantityBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.quantity_ = byteString.toStringUtf8();
    }

    private void setStatus(String value) {
        value.getClass();
        this.status_ = value;
    }

    private void setStatusBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.status_ = byteString.toStringUtf8();
    }

    private void setStopLoss(String value) {
        value.getClass();
        this.stopLoss_ = value;
    }

    private void setStopLossBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.stopLoss_ = byteString.toStringUtf8();
    }

    private void setSwaps(String value) {
        value.getClass();
        this.swaps_ = value;
    }

    private void setSwapsBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.swaps_ = byteString.toStringUtf8();
    }

    private void setSymbol(String value) {
        value.getClass();
        this.symbol_ = value;
    }

    private void setSymbolBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.symbol_ = byteString.toStringUtf8();
    }

    private void setTakeProfit(String value) {
        value.getClass();
        this.takeProfit_ = value;
    }

    private void setTakeProfitBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.takeProfit_ = byteString.toStringUtf8();
    }

    private void setTrailingStops(String value) {
        value.getClass();
        this.trailingStops_ = value;
    }

    private void setTrailingStopsBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.trailingStops_ = byteString.toStringUtf8();
    }

    private void setType(String value) {
        value.getClass();
        this.type_ = value;
    }

    private void setTypeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.type_ = byteString.toStringUtf8();
    }

    private void setVolume(String value) {
        value.getClass();
        this.volume_ = value;
    }

    private void setVolumeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.volume_ = byteString.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new OrderStatus$OrderStatusProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0010\u0000\u0000\u0001\u0010\u0010\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007\u0002\b\u0007\tȈ\nȈ\u000bȈ\fȈ\rȈ\u000e\u0004\u000fȈ\u0010\u0004", new Object[]{"symbol_", "orderId_", "type_", "status_", "quantity_", "price_", "orderTime_", "orderDirection_", "stopLoss_", "takeProfit_", "trailingStops_", "volume_", "leverage_", "orderPriceType_", "swaps_", "closeReason_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<OrderStatus$OrderStatusProto> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderStatus$OrderStatusProto.class) {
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

    public int getCloseReason() {
        return this.closeReason_;
    }

    public String getLeverage() {
        return this.leverage_;
    }

    public ByteString getLeverageBytes() {
        return ByteString.copyFromUtf8(this.leverage_);
    }

    public boolean getOrderDirection() {
        return this.orderDirection_;
    }

    public String getOrderId() {
        return this.orderId_;
    }

    public ByteString getOrderIdBytes() {
        return ByteString.copyFromUtf8(this.orderId_);
    }

    public int getOrderPriceType() {
        return this.orderPriceType_;
    }

    public long getOrderTime() {
        return this.orderTime_;
    }

    public String getPrice() {
        return this.price_;
    }

    public ByteString getPriceBytes() {
        return ByteString.copyFromUtf8(this.price_);
    }

    public String getQuantity() {
        return this.quantity_;
    }

    public ByteString getQuantityBytes() {
        return ByteString.copyFromUtf8(this.quantity_);
    }

    public String getStatus() {
        return this.status_;
    }

    public ByteString getStatusBytes() {
        return ByteString.copyFromUtf8(this.status_);
    }

    public String getStopLoss() {
        return this.stopLoss_;
    }

    public ByteString getStopLossBytes() {
        return ByteString.copyFromUtf8(this.stopLoss_);
    }

    public String getSwaps() {
        return this.swaps_;
    }

    public ByteString getSwapsBytes() {
        return ByteString.copyFromUtf8(this.swaps_);
    }

    public String getSymbol() {
        return this.symbol_;
    }

    public ByteString getSymbolBytes() {
        return ByteString.copyFromUtf8(this.symbol_);
    }

    public String getTakeProfit() {
        return this.takeProfit_;
    }

    public ByteString getTakeProfitBytes() {
        return ByteString.copyFromUtf8(this.takeProfit_);
    }

    public String getTrailingStops() {
        return this.trailingStops_;
    }

    public ByteString getTrailingStopsBytes() {
        return ByteString.copyFromUtf8(this.trailingStops_);
    }

    public String getType() {
        return this.type_;
    }

    public ByteString getTypeBytes() {
        return ByteString.copyFromUtf8(this.type_);
    }

    public String getVolume() {
        return this.volume_;
    }

    public ByteString getVolumeBytes() {
        return ByteString.copyFromUtf8(this.volume_);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<OrderStatus$OrderStatusProto, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(OrderStatus$OrderStatusProto.defaultInstance());
        }
    }

    public static OrderStatus$OrderStatusProto parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static OrderStatus$OrderStatusProto parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Builder newBuilder(OrderStatus$OrderStatusProto prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static OrderStatus$OrderStatusProto parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static OrderStatus$OrderStatusProto parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static OrderStatus$OrderStatusProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderStatus$OrderStatusProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static OrderStatus$OrderStatusProto parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static OrderStatus$OrderStatusProto parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static OrderStatus$OrderStatusProto parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static OrderStatus$OrderStatusProto parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
