package com.zalnotix.module.core.pbs.generate;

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

public final class Response$ResponseProto extends GeneratedMessageLite<Response$ResponseProto, Response$ResponseProto.ResponseProtoBuilder> implements MessageLiteOrBuilder {
    public static final int BALANCEPROTO_FIELD_NUMBER = 4;
    private static final Response$ResponseProto DEFAULT_INSTANCE = new Response$ResponseProto();
    public static final int LOGININFOPROTO_FIELD_NUMBER = 8;
    public static final int NOTIFYINFOPROTO_FIELD_NUMBER = 7;
    public static final int ORDERSTATUSPROTO_FIELD_NUMBER = 5;
    private static volatile Parser<Response$ResponseProto> PARSER = null;
    public static final int QUOTATIONPROTO_FIELD_NUMBER = 2;
    public static final int QUOTATIONREMINDERPROTO_FIELD_NUMBER = 3;
    public static final int TRADEPERIODSTATUSPROTO_FIELD_NUMBER = 6;
    public static final int TRAILINGSTOPSPROTO_FIELD_NUMBER = 10;
    public static final int VERSION_FIELD_NUMBER = 1;
    private Object body_;
    private int bodyCase_ = 0;
    private int version_;

    private Response$ResponseProto() {
    }

    public static Response$ResponseProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public enum BodyCase {
        QUOTATIONPROTO(2),
        QUOTATIONREMINDERPROTO(3),
        BALANCEPROTO(4),
        ORDERSTATUSPROTO(5),
        TRADEPERIODSTATUSPROTO(6),
        NOTIFYINFOPROTO(7),
        LOGININFOPROTO(8),
        TRAILINGSTOPSPROTO(10),
        BODY_NOT_SET(0);
        
        private final int value;

        private BodyCase(int i) {
            this.value = i;
        }

        @Deprecated
        public static BodyCase valueOf(int i) {
            return forNumber(i);
        }

        public static BodyCase forNumber(int i) {
            if (i == 0) {
                return BODY_NOT_SET;
            }
            if (i == 10) {
                return TRAILINGSTOPSPROTO;
            }
            switch (i) {
                case 2:
                    return QUOTATIONPROTO;
                case 3:
                    return QUOTATIONREMINDERPROTO;
                case 4:
                    return BALANCEPROTO;
                case 5:
                    return ORDERSTATUSPROTO;
                case 6:
                    return TRADEPERIODSTATUSPROTO;
                case 7:
                    return NOTIFYINFOPROTO;
                case 8:
                    return LOGININFOPROTO;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    public BodyCase getBodyCase() {
        return BodyCase.forNumber(this.bodyCase_);
    }

    private void clearBody() {
        this.bodyCase_ = 0;
        this.body_ = null;
    }

    public static Response$ResponseProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Quotation$QuotationProto getQuotationProto() {
        return this.bodyCase_ == 2 ? (Quotation$QuotationProto) this.body_ : Quotation$QuotationProto.getDefaultInstance();
    }

    private void setQuotationProto(Quotation$QuotationProto value) {
        value.getClass();
        this.body_ = value;
        this.bodyCase_ = 2;
    }

    private void mergeQuotationProto(Quotation$QuotationProto value) {
        value.getClass();
        int i = this.bodyCase_;
        if (i != 2 || this.body_ == Quotation$QuotationProto.getDefaultInstance()) {
            this.body_ = value;
        } else {
            this.body_ = ((Quotation$QuotationProto.QuotationProtoBuilder) Quotation$QuotationProto.newBuilder((Quotation$QuotationProto) this.body_).mergeFrom(value)).buildPartial();
        }
        this.bodyCase_ = 2;
    }

    private void clearQuotationProto() {
        if (this.bodyCase_ == 2) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public QuotationReminder$QuotationReminderProto getQuotationReminderProto() {
        return this.bodyCase_ == 3 ? (QuotationReminder$QuotationReminderProto) this.body_ : QuotationReminder$QuotationReminderProto.getDefaultInstance();
    }

    private void setQuotationReminderProto(QuotationReminder$QuotationReminderProto value) {
        value.getClass();
        this.body_ = value;
        this.bodyCase_ = 3;
    }

    private void mergeQuotationReminderProto(QuotationReminder$QuotationReminderProto value) {
        value.getClass();
        int i = this.bodyCase_;
        if (i != 3 || this.body_ == QuotationReminder$QuotationReminderProto.getDefaultInstance()) {
            this.body_ = value;
        } else {
            this.body_ = ((QuotationReminder$QuotationReminderProto.QuotationReminderProtoBuilder) QuotationReminder$QuotationReminderProto.newBuilder((QuotationReminder$QuotationReminderProto) this.body_).mergeFrom(value)).buildPartial();
        }
        this.bodyCase_ = 3;
    }

    private void clearQuotationReminderProto() {
        if (this.bodyCase_ == 3) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public Balance$BalanceProto getBalanceProto() {
        return this.bodyCase_ == 4 ? (Balance$BalanceProto) this.body_ : Balance$BalanceProto.getDefaultInstance();
    }

    private void setBalanceProto(Balance$BalanceProto value) {
        value.getClass();
        this.body_ = value;
        this.bodyCase_ = 4;
    }

    private void mergeBalanceProto(Balance$BalanceProto value) {
        value.getClass();
        int i = this.bodyCase_;
        if (i != 4 || this.body_ == Balance$BalanceProto.getDefaultInstance()) {
            this.body_ = value;
        } else {
            this.body_ = ((Balance$BalanceProto.Builder) Balance$BalanceProto.newBuilder((Balance$BalanceProto) this.body_).mergeFrom(value)).buildPartial();
        }
        this.bodyCase_ = 4;
    }

    private void clearBalanceProto() {
        if (this.bodyCase_ == 4) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public OrderStatus$OrderStatusProto getOrderStatusProto() {
        return this.bodyCase_ == 5 ? (OrderStatus$OrderStatusProto) this.body_ : OrderStatus$OrderStatusProto.getDefaultInstance();
    }

    private void setOrderStatusProto(OrderStatus$OrderStatusProto value) {
        value.getClass();
        this.body_ = value;
        this.bodyCase_ = 5;
    }

    private void mergeOrderStatusProto(OrderStatus$OrderStatusProto value) {
        value.getClass();
        int i = this.bodyCase_;
        if (i != 5 || this.body_ == OrderStatus$OrderStatusProto.getDefaultInstance()) {
            this.body_ = value;
        } else {
            this.body_ = ((OrderStatus$OrderStatusProto.Builder) OrderStatus$OrderStatusProto.newBuilder((OrderStatus$OrderStatusProto) this.body_).mergeFrom(value)).buildPartial();
        }
        this.bodyCase_ = 5;
    }

    private void clearOrderStatusProto() {
        if (this.bodyCase_ == 5) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public TradePeriodStatus$TradePeriodStatusProto getTradePeriodStatusProto() {
        return this.bodyCase_ == 6 ? (TradePeriodStatus$TradePeriodStatusProto) this.body_ : TradePeriodStatus$TradePeriodStatusProto.getDefaultInstance();
    }

    private void setTradePeriodStatusProto(TradePeriodStatus$TradePeriodStatusProto value) {
        value.getClass();
        this.body_ = value;
        this.bodyCase_ = 6;
    }

    private void mergeTradePeriodStatusProto(TradePeriodStatus$TradePeriodStatusProto value) {
        value.getClass();
        int i = this.bodyCase_;
        if (i != 6 || this.body_ == TradePeriodStatus$TradePeriodStatusProto.getDefaultInstance()) {
            this.body_ = value;
        } else {
            this.body_ = ((TradePeriodStatus$TradePeriodStatusProto.TradePeriodStatusBuilder) TradePeriodStatus$TradePeriodStatusProto.newBuilder((TradePeriodStatus$TradePeriodStatusProto) this.body_).mergeFrom(value)).buildPartial();
        }
        this.bodyCase_ = 6;
    }

    private void clearTradePeriodStatusProto() {
        if (this.bodyCase_ == 6) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public NotifyInfo$NotifyInfoProto getNotifyInfoProto() {
        return this.bodyCase_ == 7 ? (NotifyInfo$NotifyInfoProto) this.body_ : NotifyInfo$NotifyInfoProto.getDefaultInstance();
    }

    private void setNotifyInfoProto(NotifyInfo$NotifyInfoProto value) {
        value.getClass();
        this.body_ = value;
        this.bodyCase_ = 7;
    }

    private void mergeNotifyInfoProto(NotifyInfo$NotifyInfoProto value) {
        value.getClass();
        int i = this.bodyCase_;
        if (i != 7 || this.body_ == NotifyInfo$NotifyInfoProto.getDefaultInstance()) {
            this.body_ = value;
        } else {
            this.body_ = ((NotifyInfo$NotifyInfoProto.NotifyInfoBuilder) NotifyInfo$NotifyInfoProto.newBuilder((NotifyInfo$NotifyInfoProto) this.body_).mergeFrom(value)).buildPartial();
        }
        this.bodyCase_ = 7;
    }

    private void clearNotifyInfoProto() {
        if (this.bodyCase_ == 7) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public LoginInfo$LoginInfoProto getLoginInfoProto() {
        return this.bodyCase_ == 8 ? (LoginInfo$LoginInfoProto) this.body_ : LoginInfo$LoginInfoProto.getDefaultInstance();
    }

    private void setLoginInfoProto(LoginInfo$LoginInfoProto value) {
        value.getClass();
        this.body_ = value;
        this.bodyCase_ = 8;
    }

    private void mergeLoginInfoProto(LoginInfo$LoginInfoProto value) {
        value.getClass();
        int i = this.bodyCase_;
        if (i != 8 || this.body_ == LoginInfo$LoginInfoProto.getDefaultInstance()) {
            this.body_ = value;
        } else {
            this.body_ = ((LoginInfo$LoginInfoProto.LoginInfoBuilder) LoginInfo$LoginInfoProto.newBuilder((LoginInfo$LoginInfoProto) this.body_).mergeFrom(value)).buildPartial();
        }
        this.bodyCase_ = 8;
    }

    private void clearLoginInfoProto() {
        if (this.bodyCase_ == 8) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public TrailingStops$TrailingStopsProto getTrailingStopsProto() {
        return this.bodyCase_ == 10 ? (TrailingStops$TrailingStopsProto) this.body_ : TrailingStops$TrailingStopsProto.getDefaultInstance();
    }

    private void setTrailingStopsProto(TrailingStops$TrailingStopsProto value) {
        value.getClass();
        this.body_ = value;
        this.bodyCase_ = 10;
    }

    private void mergeTrailingStopsProto(TrailingStops$TrailingStopsProto value) {
        value.getClass();
        int i = this.bodyCase_;
        if (i != 10 || this.body_ == TrailingStops$TrailingStopsProto.getDefaultInstance()) {
            this.body_ = value;
        } else {
            this.body_ = ((TrailingStops$TrailingStopsProto.TrailingStopsBuilder) TrailingStops$TrailingStopsProto.newBuilder((TrailingStops$TrailingStopsProto) this.body_).mergeFrom(value)).buildPartial();
        }
        this.bodyCase_ = 10;
    }

    private void clearTrailingStopsProto() {
        if (this.bodyCase_ == 10) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public int getVersion() {
        return this.version_;
    }

    private void setVersion(int i) {
        this.version_ = i;
    }

    private void clearVersion() {
        this.version_ = 0;
    }

    public boolean hasQuotationProto() {
        return this.bodyCase_ == 2;
    }

    public boolean hasQuotationReminderProto() {
        return this.bodyCase_ == 3;
    }

    public boolean hasBalanceProto() {
        return this.bodyCase_ == 4;
    }

    public boolean hasOrderStatusProto() {
        return this.bodyCase_ == 5;
    }

    public boolean hasTradePeriodStatusProto() {
        return this.bodyCase_ == 6;
    }

    public boolean hasNotifyInfoProto() {
        return this.bodyCase_ == 7;
    }

    public boolean hasLoginInfoProto() {
        return this.bodyCase_ == 8;
    }

    public boolean hasTrailingStopsProto() {
        return this.bodyCase_ == 10;
    }

    public static Response$ResponseProto parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static Response$ResponseProto parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
    }

    public static Response$ResponseProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Response$ResponseProto parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static Response$ResponseProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Response$ResponseProto parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static Response$ResponseProto parseFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static Response$ResponseProto parseFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
    }

    public static Response$ResponseProto parseDelimitedFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static Response$ResponseProto parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
    }

    public static Response$ResponseProto parseFrom(CodedInputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static Response$ResponseProto parseFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
    }

    public static ResponseProtoBuilder newBuilder() {
        return (ResponseProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ResponseProtoBuilder newBuilder(Response$ResponseProto prototype) {
        return (ResponseProtoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class ResponseProtoBuilder extends GeneratedMessageLite.Builder<Response$ResponseProto, ResponseProtoBuilder> implements MessageLiteOrBuilder {
        public ResponseProtoBuilder() {
            super(Response$ResponseProto.defaultInstance());
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Response$ResponseProto();
            case NEW_BUILDER:
                return new ResponseProtoBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0001\u0000\u0001\n\t\u0000\u0000\u0000\u0001\u0004\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\b<\u0000\n<\u0000", new Object[]{"body_", "bodyCase_", "version_", Quotation$QuotationProto.class, QuotationReminder$QuotationReminderProto.class, Balance$BalanceProto.class, OrderStatus$OrderStatusProto.class, TradePeriodStatus$TradePeriodStatusProto.class, NotifyInfo$NotifyInfoProto.class, LoginInfo$LoginInfoProto.class, TrailingStops$TrailingStopsProto.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Response$ResponseProto> parser = PARSER;
                if (parser == null) {
                    synchronized (Response$ResponseProto.class) {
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

    static {
        GeneratedMessageLite.registerDefaultInstance(Response$ResponseProto.class, DEFAULT_INSTANCE);
    }

    public static Parser<Response$ResponseProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
