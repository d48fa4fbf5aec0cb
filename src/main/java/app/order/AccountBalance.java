package app.order;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AccountBalance extends GeneratedMessageLite<AccountBalance, AccountBalance.AccountBalanceBuilder> implements MessageLiteOrBuilder {
    public static final int AVAILABLEBALANCE_FIELD_NUMBER = 1;
    public static final int AVAILABLECASHOUT_FIELD_NUMBER = 9;
    public static final int BALANCE_FIELD_NUMBER = 2;
    public static final int CREDIT_FIELD_NUMBER = 11;
    public static final int CURRENCYCODE_FIELD_NUMBER = 8;
    public static final int EQUITY_FIELD_NUMBER = 3;
    public static final int MAINTENANCEMARGIN_FIELD_NUMBER = 5;
    public static final int MARGINRATIO_FIELD_NUMBER = 6;
    public static final int MARGIN_FIELD_NUMBER = 4;
    public static final int OVERNIGHTFUNDING_FIELD_NUMBER = 10;
    private static volatile Parser<AccountBalance> PARSER = null;
    public static final int PROFITLOSS_FIELD_NUMBER = 7;
    private static final AccountBalance DEFAULT_INSTANCE = new AccountBalance();

    private String availableBalance_ = "";
    private String availableCashout_ = "";
    private String balance_ = "";
    private String credit_ = "";
    private String currencyCode_ = "";
    private String equity_ = "";
    private String maintenanceMargin_ = "";
    private String margin_ = "";
    private String marginRatio_ = "";
    private String overnightFunding_ = "";
    private String profitLoss_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(AccountBalance.class, DEFAULT_INSTANCE);
    }

    public static AccountBalance getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static AccountBalance getEmpty() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AccountBalance();
            case NEW_BUILDER:
                return new AccountBalanceBuilder(getDefault());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(getDefault(),
                        "\0\u000b\0\0\u0001\u000b\u000b\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208\n\u0208\u000b\u0208",
                        new Object[]{"availableBalance_", "balance_", "equity_", "margin_", "maintenanceMargin_", "marginRatio_", "profitLoss_", "currencyCode_", "availableCashout_", "overnightFunding_", "credit_"});
            case GET_DEFAULT_INSTANCE:
                return getDefault();
            case GET_PARSER:
                Parser<AccountBalance> parser = PARSER;
                if (parser == null) {
                    synchronized (AccountBalance.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(getDefault());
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

    public final String getAvailableBalance() {
        return this.availableBalance_;
    }

    public final String getAvailableCashout() {
        return this.availableCashout_;
    }

    public final String getBalance() {
        return this.balance_;
    }

    public final String getCredit() {
        return this.credit_;
    }

    public final String getCurrencyCode() {
        return this.currencyCode_;
    }

    public final String getEquity() {
        return this.equity_;
    }

    public final String getMaintenanceMargin() {
        return this.maintenanceMargin_;
    }

    public final String getMargin() {
        return this.margin_;
    }

    public final String getMarginRatio() {
        return this.marginRatio_;
    }

    public final String getOvernightFunding() {
        return this.overnightFunding_;
    }

    public final String getProfitLoss() {
        return this.profitLoss_;
    }

    public static final class AccountBalanceBuilder extends GeneratedMessageLite.Builder<AccountBalance, AccountBalanceBuilder> implements MessageLiteOrBuilder {
        public AccountBalanceBuilder(AccountBalance lite) {
            super(lite);
        }
    }

}
