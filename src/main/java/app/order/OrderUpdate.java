package app.order;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class OrderUpdate extends
    GeneratedMessageLite<OrderUpdate, OrderUpdate.Builder> implements
    MessageLiteOrBuilder {
  public OrderUpdate() {
    symbol_ = "";
    orderId_ = "";
    price_ = "";
  }
  public static final int SYMBOL_FIELD_NUMBER = 1;
  private String symbol_;

  public final String getSymbol() {
    return symbol_;
  }

  public static final int ORDERID_FIELD_NUMBER = 2;
  private String orderId_;

  public final String getOrderId() {
    return orderId_;
  }

  public static final int PRICE_FIELD_NUMBER = 3;
  private String price_;

  public final String getPrice() {
    return price_;
  }

  public static final int UPDATETIME_FIELD_NUMBER = 4;
  private long updateTime_;
  
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new OrderUpdate();
      }
      case NEW_BUILDER: {
        return new Builder(getDefaultInstance());
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "symbol_",
            "orderId_",
            "price_",
            "updateTime_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\u0208\u0004\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<OrderUpdate> parser = PARSER;
        if (parser == null) {
          synchronized (OrderUpdate.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<OrderUpdate>(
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


  private static final OrderUpdate DEFAULT_INSTANCE;
  static {
    OrderUpdate defaultInstance = new OrderUpdate();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      OrderUpdate.class, defaultInstance);
  }

  public static OrderUpdate getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<OrderUpdate> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        OrderUpdate, Builder> implements
      MessageLiteOrBuilder {
    public Builder(GeneratedMessageLite lite) {
      super((OrderUpdate) lite);
    }

  }

  public static OrderUpdate getInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public final long getUpdateTime() {
    return updateTime_;
  }
}
