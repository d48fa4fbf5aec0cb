package app.order;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SocketPushMessage extends com.google.protobuf.GeneratedMessageLite<
    SocketPushMessage, SocketPushMessage.Builder> implements MessageLiteOrBuilder {
  private SocketPushMessage() {
  }
  private int bodyCase_ = 0;
  private Object body_;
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
    private BodyCase(int value) {
      this.value = value;
    }
    @Deprecated
    public static BodyCase valueOf(int value) {
      return forNumber(value);
    }

    public static BodyCase forNumber(int value) {
      switch (value) {
        case 2: return QUOTATIONPROTO;
        case 3: return QUOTATIONREMINDERPROTO;
        case 4: return BALANCEPROTO;
        case 5: return ORDERSTATUSPROTO;
        case 6: return TRADEPERIODSTATUSPROTO;
        case 7: return NOTIFYINFOPROTO;
        case 8: return LOGININFOPROTO;
        case 10: return TRAILINGSTOPSPROTO;
        case 0: return BODY_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  public BodyCase getBodyCase() {
    return BodyCase.forNumber(
        bodyCase_);
  }

  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;

  public static final int QUOTATIONPROTO_FIELD_NUMBER = 2;
  public app.order.QuoteInfo getQuotationProto() {
    if (bodyCase_ == 2) {
      return (app.order.QuoteInfo) body_;
    }
    return app.order.QuoteInfo.getSharedDefaultInstance();
  }

  public static final int QUOTATIONREMINDERPROTO_FIELD_NUMBER = 3;
  public app.order.PriceAlert getQuotationReminderProto() {
    if (bodyCase_ == 3) {
      return (app.order.PriceAlert) body_;
    }
    return app.order.PriceAlert.getSharedDefaultInstance();
  }

  public static final int BALANCEPROTO_FIELD_NUMBER = 4;
  public app.order.AccountBalance getBalanceProto() {
    if (bodyCase_ == 4) {
      return (app.order.AccountBalance) body_;
    }
    return app.order.AccountBalance.getEmpty();
  }

  public static final int ORDERSTATUSPROTO_FIELD_NUMBER = 5;
  public app.order.OrderInfo2 getOrderStatusProto() {
    if (bodyCase_ == 5) {
      return (app.order.OrderInfo2) body_;
    }
    return app.order.OrderInfo2.getSharedDefaultInstance();
  }

  public static final int TRADEPERIODSTATUSPROTO_FIELD_NUMBER = 6;
  public app.order.TradePeriodStatus getTradePeriodStatusProto() {
    if (bodyCase_ == 6) {
      return (app.order.TradePeriodStatus) body_;
    }
    return app.order.TradePeriodStatus.getSharedDefaultInstance();
  }

  public static final int NOTIFYINFOPROTO_FIELD_NUMBER = 7;

  public static final int LOGININFOPROTO_FIELD_NUMBER = 8;
  public app.order.SessionInfo getLoginInfoProto() {
    if (bodyCase_ == 8) {
      return (app.order.SessionInfo) body_;
    }
    return app.order.SessionInfo.getEmpty();
  }

  public static final int TRAILINGSTOPSPROTO_FIELD_NUMBER = 10;
  public app.order.OrderUpdate getTrailingStopsProto() {
    if (bodyCase_ == 10) {
      return (app.order.OrderUpdate) body_;
    }
    return app.order.OrderUpdate.getInstance();
  }

  public static app.order.SocketPushMessage parseFrom(byte[] body) throws InvalidProtocolBufferException {

    SocketPushMessage pushMessage2 = parseFrom(DEFAULT_INSTANCE, body);

    return pushMessage2;
  }

  @java.lang.Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SocketPushMessage();
      }
      case NEW_BUILDER: {
        return new Builder(getDefaultInstance());
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "body_",
            "bodyCase_",
            "version_",
            app.order.QuoteInfo.class,
            app.order.PriceAlert.class,
            app.order.AccountBalance.class,
            app.order.OrderInfo2.class,
            app.order.TradePeriodStatus.class,
            app.order.PushMessage.class,
            app.order.SessionInfo.class,
            app.order.OrderUpdate.class,
          };
          String info =
              "\u0000\t\u0001\u0000\u0001\n\t\u0000\u0000\u0000\u0001\u0004" +
              "\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<" +
              "\u0000\u0007<\u0000\b<\u0000\n<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<SocketPushMessage> parser = PARSER;
        if (parser == null) {
          synchronized (SocketPushMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SocketPushMessage>(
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


  private static final SocketPushMessage DEFAULT_INSTANCE;
  static {
    SocketPushMessage defaultInstance = new SocketPushMessage();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        SocketPushMessage.class, defaultInstance);
  }

  public static SocketPushMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<SocketPushMessage> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        SocketPushMessage, Builder> implements MessageLiteOrBuilder {
    public Builder(GeneratedMessageLite lite) {
      super((SocketPushMessage) lite);
    }
  }

}
