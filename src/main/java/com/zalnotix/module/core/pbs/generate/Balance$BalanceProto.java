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

public final class Balance$BalanceProto extends
        GeneratedMessageLite<Balance$BalanceProto, Balance$BalanceProto.Builder> implements
        MessageLiteOrBuilder {
    private Balance$BalanceProto() {
        availableBalance_ = "";
        balance_ = "";
        equity_ = "";
        margin_ = "";
        maintenanceMargin_ = "";
        marginRatio_ = "";
        profitLoss_ = "";
        currencyCode_ = "";
        availableCashout_ = "";
        overnightFunding_ = "";
        credit_ = "";
    }

    public static Balance$BalanceProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final int AVAILABLEBALANCE_FIELD_NUMBER = 1;
    private String availableBalance_;

    public String getAvailableBalance() {
        return availableBalance_;
    }

    public ByteString getAvailableBalanceBytes() {
        return ByteString.copyFromUtf8(availableBalance_);
    }

    /**
     * @param value The availableBalance to set.
     */
    private void setAvailableBalance(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        availableBalance_ = value;
    }

    private void clearAvailableBalance() {

        availableBalance_ = getDefaultInstance().getAvailableBalance();
    }

    /**
     * @param value The bytes for availableBalance to set.
     */
    private void setAvailableBalanceBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        availableBalance_ = value.toStringUtf8();

    }

    public static final int BALANCE_FIELD_NUMBER = 2;
    private String balance_;

    public String getBalance() {
        return balance_;
    }

    public ByteString getBalanceBytes() {
        return ByteString.copyFromUtf8(balance_);
    }

    /**
     * @param value The balance to set.
     */
    private void setBalance(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        balance_ = value;
    }

    private void clearBalance() {

        balance_ = getDefaultInstance().getBalance();
    }

    /**
     * @param value The bytes for balance to set.
     */
    private void setBalanceBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        balance_ = value.toStringUtf8();

    }

    public static final int EQUITY_FIELD_NUMBER = 3;
    private String equity_;

    public String getEquity() {
        return equity_;
    }

    public ByteString getEquityBytes() {
        return ByteString.copyFromUtf8(equity_);
    }

    /**
     * @param value The equity to set.
     */
    private void setEquity(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        equity_ = value;
    }

    private void clearEquity() {

        equity_ = getDefaultInstance().getEquity();
    }

    /**
     * @param value The bytes for equity to set.
     */
    private void setEquityBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        equity_ = value.toStringUtf8();

    }

    public static final int MARGIN_FIELD_NUMBER = 4;
    private String margin_;

    public String getMargin() {
        return margin_;
    }

    public ByteString getMarginBytes() {
        return ByteString.copyFromUtf8(margin_);
    }

    /**
     * @param value The margin to set.
     */
    private void setMargin(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        margin_ = value;
    }

    private void clearMargin() {

        margin_ = getDefaultInstance().getMargin();
    }

    /**
     * @param value The bytes for margin to set.
     */
    private void setMarginBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        margin_ = value.toStringUtf8();

    }

    public static final int MAINTENANCEMARGIN_FIELD_NUMBER = 5;
    private String maintenanceMargin_;

    public String getMaintenanceMargin() {
        return maintenanceMargin_;
    }

    public ByteString getMaintenanceMarginBytes() {
        return ByteString.copyFromUtf8(maintenanceMargin_);
    }

    /**
     * @param value The maintenanceMargin to set.
     */
    private void setMaintenanceMargin(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        maintenanceMargin_ = value;
    }

    private void clearMaintenanceMargin() {

        maintenanceMargin_ = getDefaultInstance().getMaintenanceMargin();
    }

    /**
     * @param value The bytes for maintenanceMargin to set.
     */
    private void setMaintenanceMarginBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        maintenanceMargin_ = value.toStringUtf8();

    }

    public static final int MARGINRATIO_FIELD_NUMBER = 6;
    private String marginRatio_;

    public String getMarginRatio() {
        return marginRatio_;
    }

    public ByteString getMarginRatioBytes() {
        return ByteString.copyFromUtf8(marginRatio_);
    }

    /**
     * @param value The marginRatio to set.
     */
    private void setMarginRatio(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        marginRatio_ = value;
    }

    private void clearMarginRatio() {

        marginRatio_ = getDefaultInstance().getMarginRatio();
    }

    /**
     * @param value The bytes for marginRatio to set.
     */
    private void setMarginRatioBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        marginRatio_ = value.toStringUtf8();

    }

    public static final int PROFITLOSS_FIELD_NUMBER = 7;
    private String profitLoss_;

    public String getProfitLoss() {
        return profitLoss_;
    }

    public ByteString getProfitLossBytes() {
        return ByteString.copyFromUtf8(profitLoss_);
    }

    /**
     * @param value The profitLoss to set.
     */
    private void setProfitLoss(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        profitLoss_ = value;
    }

    private void clearProfitLoss() {

        profitLoss_ = getDefaultInstance().getProfitLoss();
    }

    /**
     * @param value The bytes for profitLoss to set.
     */
    private void setProfitLossBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        profitLoss_ = value.toStringUtf8();

    }

    public static final int CURRENCYCODE_FIELD_NUMBER = 8;
    private String currencyCode_;

    public String getCurrencyCode() {
        return currencyCode_;
    }

    public ByteString getCurrencyCodeBytes() {
        return ByteString.copyFromUtf8(currencyCode_);
    }

    /**
     * @param value The currencyCode to set.
     */
    private void setCurrencyCode(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        currencyCode_ = value;
    }

    private void clearCurrencyCode() {

        currencyCode_ = getDefaultInstance().getCurrencyCode();
    }

    /**
     * @param value The bytes for currencyCode to set.
     */
    private void setCurrencyCodeBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        currencyCode_ = value.toStringUtf8();

    }

    public static final int AVAILABLECASHOUT_FIELD_NUMBER = 9;
    private String availableCashout_;

    public String getAvailableCashout() {
        return availableCashout_;
    }

    public ByteString getAvailableCashoutBytes() {
        return ByteString.copyFromUtf8(availableCashout_);
    }

    /**
     * @param value The availableCashout to set.
     */
    private void setAvailableCashout(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        availableCashout_ = value;
    }

    private void clearAvailableCashout() {

        availableCashout_ = getDefaultInstance().getAvailableCashout();
    }

    /**
     * @param value The bytes for availableCashout to set.
     */
    private void setAvailableCashoutBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        availableCashout_ = value.toStringUtf8();

    }

    public static final int OVERNIGHTFUNDING_FIELD_NUMBER = 10;
    private String overnightFunding_;

    public String getOvernightFunding() {
        return overnightFunding_;
    }

    public ByteString getOvernightFundingBytes() {
        return ByteString.copyFromUtf8(overnightFunding_);
    }

    /**
     * @param value The overnightFunding to set.
     */
    private void setOvernightFunding(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        overnightFunding_ = value;
    }

    private void clearOvernightFunding() {

        overnightFunding_ = getDefaultInstance().getOvernightFunding();
    }

    /**
     * @param value The bytes for overnightFunding to set.
     */
    private void setOvernightFundingBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        overnightFunding_ = value.toStringUtf8();

    }

    public static final int CREDIT_FIELD_NUMBER = 11;
    private String credit_;

    public String getCredit() {
        return credit_;
    }

    public ByteString getCreditBytes() {
        return ByteString.copyFromUtf8(credit_);
    }

    /**
     * @param value The credit to set.
     */
    private void setCredit(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        credit_ = value;
    }

    private void clearCredit() {

        credit_ = getDefaultInstance().getCredit();
    }

    /**
     * @param value The bytes for credit to set.
     */
    private void setCreditBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        credit_ = value.toStringUtf8();

    }

    public static Balance$BalanceProto parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Balance$BalanceProto parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Balance$BalanceProto parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Balance$BalanceProto parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Balance$BalanceProto parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Balance$BalanceProto parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Balance$BalanceProto parseFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Balance$BalanceProto parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Balance$BalanceProto parseDelimitedFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Balance$BalanceProto parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Balance$BalanceProto parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Balance$BalanceProto parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Balance$BalanceProto prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Balance$BalanceProto();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "availableBalance_",
                        "balance_",
                        "equity_",
                        "margin_",
                        "maintenanceMargin_",
                        "marginRatio_",
                        "profitLoss_",
                        "currencyCode_",
                        "availableCashout_",
                        "overnightFunding_",
                        "credit_"
                };
                String info =
                        "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t" +
                                "\u0208\n\u0208\u000b\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Balance$BalanceProto> parser = PARSER;
                if (parser == null) {
                    synchronized (Balance$BalanceProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Balance$BalanceProto>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final Balance$BalanceProto DEFAULT_INSTANCE;

    static {
        Balance$BalanceProto defaultInstance = new Balance$BalanceProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Balance$BalanceProto.class, defaultInstance);
    }

    public static Balance$BalanceProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Balance$BalanceProto> PARSER;

    public static com.google.protobuf.Parser<Balance$BalanceProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Balance$BalanceProto, Builder> implements
            MessageLiteOrBuilder {
        // Construct using Balance$BalanceProto.newBuilder()
        public Builder() {
            super(Balance$BalanceProto.defaultInstance());
        }
    }
}
