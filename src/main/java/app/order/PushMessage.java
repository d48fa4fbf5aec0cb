package app.order;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PushMessage extends GeneratedMessageLite<PushMessage, PushMessage.PushMessageBuilder> implements MessageLiteOrBuilder {
    public static final int CONTENT_FIELD_NUMBER = 3;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser<PushMessage> PARSER = null;
    public static final int SENDTIME_FIELD_NUMBER = 4;
    public static final int TITLE_FIELD_NUMBER = 2;
    private static final PushMessage DEFAULT_INSTANCE = new PushMessage();
    private String id_ = "";
    private String content_ = "";
    private long sendTime_;
    private String title_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(PushMessage.class, DEFAULT_INSTANCE);
    }

    public static PushMessage getDefault() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PushMessage();
            case NEW_BUILDER:
                return new PushMessageBuilder(getDefault());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(getDefault(),
                        "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0003",
                        new Object[]{"id_", "title_", "content_", "sendTime_"});
            case GET_DEFAULT_INSTANCE:
                return getDefault();
            case GET_PARSER:
                Parser<PushMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (PushMessage.class) {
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

    public static final class PushMessageBuilder extends GeneratedMessageLite.Builder<PushMessage, PushMessageBuilder> implements MessageLiteOrBuilder {
        public PushMessageBuilder(PushMessage lite) {
            super(lite);
        }
    }
}
