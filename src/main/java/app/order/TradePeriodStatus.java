package app.order;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TradePeriodStatus extends com.google.protobuf.GeneratedMessageLite<
    TradePeriodStatus, TradePeriodStatus.Builder> implements MessageLiteOrBuilder {
  private TradePeriodStatus() {
    symbol_ = "";
    type_ = "";
    tradingSession1_ = "";
    tradingSession2_ = "";
    tradingSession3_ = "";
    tradingSession4_ = "";
    tradingSession5_ = "";
    tradingSession6_ = "";
    tradingSession7_ = "";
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
  public static final int CURRENT_START_FIELD_NUMBER = 3;
  private long currentStart_;
  /**
   * <code>int64 current_start = 3;</code>
   */
  public long getCurrentStart() {
    return currentStart_;
  }
  public static final int CURRENT_END_FIELD_NUMBER = 4;
  private long currentEnd_;
  /**
   * <code>int64 current_end = 4;</code>
   */
  public long getCurrentEnd() {
    return currentEnd_;
  }
  public static final int NEXT_START_FIELD_NUMBER = 5;
  private long nextStart_;
  /**
   * <code>int64 next_start = 5;</code>
   */
  public long getNextStart() {
    return nextStart_;
  }
  public static final int NEXT_END_FIELD_NUMBER = 6;
  private long nextEnd_;
  /**
   * <code>int64 next_end = 6;</code>
   */
  public long getNextEnd() {
    return nextEnd_;
  }
  public static final int STATUS_FIELD_NUMBER = 7;
  private int status_;
  /**
   * <code>int32 status = 7;</code>
   */
  public int getStatus() {
    return status_;
  }
  public static final int SUBSTATUS_FIELD_NUMBER = 8;
  private int subStatus_;
  /**
   * <code>int32 subStatus = 8;</code>
   */
  public int getSubStatus() {
    return subStatus_;
  }
  public static final int TRADINGSESSION1_FIELD_NUMBER = 9;
  private java.lang.String tradingSession1_;
  public static final int TRADINGSESSION2_FIELD_NUMBER = 10;
  private java.lang.String tradingSession2_;
  public static final int TRADINGSESSION3_FIELD_NUMBER = 11;
  private java.lang.String tradingSession3_;
  public static final int TRADINGSESSION4_FIELD_NUMBER = 12;
  private java.lang.String tradingSession4_;
  public static final int TRADINGSESSION5_FIELD_NUMBER = 13;
  private java.lang.String tradingSession5_;
  public static final int TRADINGSESSION6_FIELD_NUMBER = 14;
  private java.lang.String tradingSession6_;
  public static final int TRADINGSESSION7_FIELD_NUMBER = 15;
  private java.lang.String tradingSession7_;

  @java.lang.Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TradePeriodStatus();
      }
      case NEW_BUILDER: {
        return new Builder(getDefaultInstance());
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "symbol_",
            "type_",
            "currentStart_",
            "currentEnd_",
            "nextStart_",
            "nextEnd_",
            "status_",
            "subStatus_",
            "tradingSession1_",
            "tradingSession2_",
            "tradingSession3_",
            "tradingSession4_",
            "tradingSession5_",
            "tradingSession6_",
            "tradingSession7_",
          };
          String info =
              "\u0000\u000f\u0000\u0000\u0001\u000f\u000f\u0000\u0000\u0000" +
              "\u0001\u0208\u0002\u0208\u0003\u0002\u0004\u0002\u0005\u0002" +
              "\u0006\u0002\u0007\u0004\b\u0004\t\u0208\n\u0208\u000b\u0208" +
              "\f\u0208\r\u0208\u000e\u0208\u000f\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<TradePeriodStatus> parser = PARSER;
        if (parser == null) {
          synchronized (TradePeriodStatus.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<TradePeriodStatus>(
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


  private static final TradePeriodStatus DEFAULT_INSTANCE;
  static {
    TradePeriodStatus defaultInstance = new TradePeriodStatus();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        TradePeriodStatus.class, defaultInstance);
  }

  public static TradePeriodStatus getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<TradePeriodStatus> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        TradePeriodStatus, Builder> implements MessageLiteOrBuilder {
    public Builder(GeneratedMessageLite lite) {
      super((TradePeriodStatus) lite);
    }
  }


  public static TradePeriodStatus getSharedDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

}
