package app.order;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class OrderInfo2 extends com.google.protobuf.GeneratedMessageLite<
    OrderInfo2, OrderInfo2.Builder> implements MessageLiteOrBuilder {
  private OrderInfo2() {
    symbol_ = "";
    orderId_ = "";
    type_ = "";
    status_ = "";
    quantity_ = "";
    price_ = "";
    stopLoss_ = "";
    takeProfit_ = "";
    trailingStops_ = "";
    volume_ = "";
    leverage_ = "";
    swaps_ = "";
  }
  public static final int SYMBOL_FIELD_NUMBER = 1;
  private java.lang.String symbol_;
  /**
   * <code>string symbol = 1;</code>
   */
  public java.lang.String getSymbol() {
    return symbol_;
  }
  public static final int ORDERID_FIELD_NUMBER = 2;
  private java.lang.String orderId_;
  /**
   * <code>string orderId = 2;</code>
   */
  public java.lang.String getOrderId() {
    return orderId_;
  }
  public static final int TYPE_FIELD_NUMBER = 3;
  private java.lang.String type_;
  /**
   * <code>string type = 3;</code>
   */
  public java.lang.String getType() {
    return type_;
  }
  public static final int STATUS_FIELD_NUMBER = 4;
  private java.lang.String status_;
  /**
   * <code>string status = 4;</code>
   */
  public java.lang.String getStatus() {
    return status_;
  }
  public static final int QUANTITY_FIELD_NUMBER = 5;
  private java.lang.String quantity_;
  /**
   * <code>string quantity = 5;</code>
   */
  public java.lang.String getQuantity() {
    return quantity_;
  }
  public static final int PRICE_FIELD_NUMBER = 6;
  private java.lang.String price_;
  /**
   * <code>string price = 6;</code>
   */
  public java.lang.String getPrice() {
    return price_;
  }
  public static final int ORDERTIME_FIELD_NUMBER = 7;
  private long orderTime_;
  /**
   * <code>int64 orderTime = 7;</code>
   */
  public long getOrderTime() {
    return orderTime_;
  }
  public static final int ORDER_DIRECTION_FIELD_NUMBER = 8;
  private boolean orderDirection_;
  /**
   * <code>bool order_direction = 8;</code>
   */
  public boolean getOrderDirection() {
    return orderDirection_;
  }
  public static final int STOPLOSS_FIELD_NUMBER = 9;
  private java.lang.String stopLoss_;
  /**
   * <code>string stopLoss = 9;</code>
   */
  public java.lang.String getStopLoss() {
    return stopLoss_;
  }
  public static final int TAKEPROFIT_FIELD_NUMBER = 10;
  private java.lang.String takeProfit_;
  /**
   * <code>string takeProfit = 10;</code>
   */
  public java.lang.String getTakeProfit() {
    return takeProfit_;
  }
  public static final int TRAILINGSTOPS_FIELD_NUMBER = 11;
  private java.lang.String trailingStops_;
  /**
   * <code>string trailingStops = 11;</code>
   */
  public java.lang.String getTrailingStops() {
    return trailingStops_;
  }
  public static final int VOLUME_FIELD_NUMBER = 12;
  private java.lang.String volume_;
  /**
   * <code>string volume = 12;</code>
   */
  public java.lang.String getVolume() {
    return volume_;
  }
  public static final int LEVERAGE_FIELD_NUMBER = 13;
  private java.lang.String leverage_;
  /**
   * <code>string leverage = 13;</code>
   */
  public java.lang.String getLeverage() {
    return leverage_;
  }
  public static final int ORDER_PRICE_TYPE_FIELD_NUMBER = 14;
  private int orderPriceType_;
  /**
   * <code>int32 order_price_type = 14;</code>
   */
  public int getOrderPriceType() {
    return orderPriceType_;
  }
  public static final int SWAPS_FIELD_NUMBER = 15;
  private java.lang.String swaps_;
  /**
   * <code>string swaps = 15;</code>
   */
  public java.lang.String getSwaps() {
    return swaps_;
  }
  public static final int CLOSEREASON_FIELD_NUMBER = 16;
  private int closeReason_;
  /**
   * <code>int32 closeReason = 16;</code>
   */
  public int getCloseReason() {
    return closeReason_;
  }

  @java.lang.Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new OrderInfo2();
      }
      case NEW_BUILDER: {
        return new Builder(getDefaultInstance());
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "symbol_",
            "orderId_",
            "type_",
            "status_",
            "quantity_",
            "price_",
            "orderTime_",
            "orderDirection_",
            "stopLoss_",
            "takeProfit_",
            "trailingStops_",
            "volume_",
            "leverage_",
            "orderPriceType_",
            "swaps_",
            "closeReason_",
          };
          String info =
              "\u0000\u0010\u0000\u0000\u0001\u0010\u0010\u0000\u0000\u0000" +
              "\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208" +
              "\u0006\u0208\u0007\u0002\b\u0007\t\u0208\n\u0208\u000b\u0208" +
              "\f\u0208\r\u0208\u000e\u0004\u000f\u0208\u0010\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<OrderInfo2> parser = PARSER;
        if (parser == null) {
          synchronized (OrderInfo2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<OrderInfo2>(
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


  private static final OrderInfo2 DEFAULT_INSTANCE;
  static {
    OrderInfo2 defaultInstance = new OrderInfo2();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        OrderInfo2.class, defaultInstance);
  }

  public static OrderInfo2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<OrderInfo2> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        OrderInfo2, Builder> implements MessageLiteOrBuilder {
    public Builder(GeneratedMessageLite lite) {
      super((OrderInfo2) lite);
    }}


  public static OrderInfo2 getSharedDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

}
