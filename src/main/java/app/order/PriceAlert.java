package app.order;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PriceAlert extends com.google.protobuf.GeneratedMessageLite<
    PriceAlert, PriceAlert.Builder> implements MessageLiteOrBuilder {
  private PriceAlert() {
    id_ = "";
    symbol_ = "";
    value_ = "";
  }
  public static final int ID_FIELD_NUMBER = 1;
  private java.lang.String id_;
  /**
   * <code>string id = 1;</code>
   */
  public java.lang.String getId() {
    return id_;
  }
  public static final int SYMBOL_FIELD_NUMBER = 2;
  private java.lang.String symbol_;
  /**
   * <code>string symbol = 2;</code>
   */
  public java.lang.String getSymbol() {
    return symbol_;
  }
  public static final int TYPE_FIELD_NUMBER = 3;
  private boolean type_;
  public static final int TRIGGER_FIELD_NUMBER = 4;
  private boolean trigger_;
  public static final int VALUE_FIELD_NUMBER = 5;
  private java.lang.String value_;

  @java.lang.Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PriceAlert();
      }
      case NEW_BUILDER: {
        return new Builder(getDefaultInstance());
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "id_",
            "symbol_",
            "type_",
            "trigger_",
            "value_",
          };
          String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000" +
              "\u0001\u0208\u0002\u0208\u0003\u0007\u0004\u0007\u0005\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PriceAlert> parser = PARSER;
        if (parser == null) {
          synchronized (PriceAlert.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PriceAlert>(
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


  private static final PriceAlert DEFAULT_INSTANCE;
  static {
    PriceAlert defaultInstance = new PriceAlert();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        PriceAlert.class, defaultInstance);
  }

  public static PriceAlert getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PriceAlert> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        PriceAlert, Builder> implements MessageLiteOrBuilder {
    public Builder(GeneratedMessageLite lite) {
      super((PriceAlert) lite);
    }
  }


  public static PriceAlert getSharedDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

}
