package app.order;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class QuoteInfo extends com.google.protobuf.GeneratedMessageLite<
    QuoteInfo, QuoteInfo.Builder> implements MessageLiteOrBuilder {
  private QuoteInfo() {
    symbol_ = "";
    type_ = "";
    buyPrice_ = "";
    sellPrice_ = "";
    dailyHigh_ = "";
    dailyLow_ = "";
    lastClose_ = "";
    dailyHigh2_ = "";
    dailyLow2_ = "";
    lastClose2_ = "";
  }
  public static final int SYMBOL_FIELD_NUMBER = 1;
  private java.lang.String symbol_;
  /**
   * <code>string symbol = 1;</code>
   */
  public java.lang.String getSymbol() {
    return symbol_;
  }
  public static final int TYPE_FIELD_NUMBER = 2;
  private java.lang.String type_;
  /**
   * <code>string type = 2;</code>
   */
  public java.lang.String getType() {
    return type_;
  }
  public static final int BUYPRICE_FIELD_NUMBER = 3;
  private java.lang.String buyPrice_;
  /**
   * <code>string buyPrice = 3;</code>
   */
  public java.lang.String getBuyPrice() {
    return buyPrice_;
  }
  public static final int SELLPRICE_FIELD_NUMBER = 4;
  private java.lang.String sellPrice_;
  /**
   * <code>string sellPrice = 4;</code>
   */
  public java.lang.String getSellPrice() {
    return sellPrice_;
  }
  public static final int DAILYHIGH_FIELD_NUMBER = 5;
  private java.lang.String dailyHigh_;
  /**
   * <code>string dailyHigh = 5;</code>
   */
  public java.lang.String getDailyHigh() {
    return dailyHigh_;
  }
  public static final int DAILYLOW_FIELD_NUMBER = 6;
  private java.lang.String dailyLow_;
  /**
   * <code>string dailyLow = 6;</code>
   */
  public java.lang.String getDailyLow() {
    return dailyLow_;
  }
  public static final int LASTCLOSE_FIELD_NUMBER = 7;
  private java.lang.String lastClose_;
  /**
   * <code>string lastClose = 7;</code>
   */
  public java.lang.String getLastClose() {
    return lastClose_;
  }
  public static final int UPDATETIME_FIELD_NUMBER = 8;
  private long updateTime_;
  /**
   * <code>uint64 updateTime = 8;</code>
   */
  public long getUpdateTime() {
    return updateTime_;
  }
  public static final int DAILYHIGH2_FIELD_NUMBER = 9;
  private java.lang.String dailyHigh2_;
  /**
   * <code>string dailyHigh2 = 9;</code>
   */
  public java.lang.String getDailyHigh2() {
    return dailyHigh2_;
  }
  public static final int DAILYLOW2_FIELD_NUMBER = 10;
  private java.lang.String dailyLow2_;
  /**
   * <code>string dailyLow2 = 10;</code>
   */
  public java.lang.String getDailyLow2() {
    return dailyLow2_;
  }
  public static final int LASTCLOSE2_FIELD_NUMBER = 11;
  private java.lang.String lastClose2_;
  /**
   * <code>string lastClose2 = 11;</code>
   */
  public java.lang.String getLastClose2() {
    return lastClose2_;
  }

  @java.lang.Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new QuoteInfo();
      }
      case NEW_BUILDER: {
        return new Builder(getDefaultInstance());
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "symbol_",
            "type_",
            "buyPrice_",
            "sellPrice_",
            "dailyHigh_",
            "dailyLow_",
            "lastClose_",
            "updateTime_",
            "dailyHigh2_",
            "dailyLow2_",
            "lastClose2_",
          };
          String info =
              "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000" +
              "\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208" +
              "\u0006\u0208\u0007\u0208\b\u0003\t\u0208\n\u0208\u000b\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<QuoteInfo> parser = PARSER;
        if (parser == null) {
          synchronized (QuoteInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<QuoteInfo>(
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


  private static final QuoteInfo DEFAULT_INSTANCE;
  static {
    QuoteInfo defaultInstance = new QuoteInfo();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        QuoteInfo.class, defaultInstance);
  }

  public static QuoteInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<QuoteInfo> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        QuoteInfo, Builder> implements MessageLiteOrBuilder {
    public Builder(GeneratedMessageLite lite) {
      super((QuoteInfo) lite);
    }
  }


  public static QuoteInfo getSharedDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

}
