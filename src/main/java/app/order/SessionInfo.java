package app.order;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SessionInfo extends GeneratedMessageLite<SessionInfo, SessionInfo.SessionInfoBuilder> implements MessageLiteOrBuilder {
    public static final int IP_FIELD_NUMBER = 2;
    private static volatile Parser<SessionInfo> PARSER = null;
    public static final int SYSTEM_FIELD_NUMBER = 1;
    public static final int TIME_FIELD_NUMBER = 4;
    public static final int TYPE_FIELD_NUMBER = 3;
    private static final SessionInfo DEFAULT_INSTANCE = new SessionInfo();

    private String ip_ = "";
    private String system_ = "";
    private long time_;
    private int type_;

    static {
        GeneratedMessageLite.registerDefaultInstance(SessionInfo.class, DEFAULT_INSTANCE);
    }

    public static SessionInfo getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static SessionInfo getEmpty() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new SessionInfo();
            case NEW_BUILDER:
                return new SessionInfoBuilder(getDefault());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(getDefault(),
                        "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u0003",
                        new Object[]{"system_", "ip_", "type_", "time_"});
            case GET_DEFAULT_INSTANCE:
                return getDefault();
            case GET_PARSER:
                Parser<SessionInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (SessionInfo.class) {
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

    public final String getSystem() {
        return this.system_;
    }

    public final int getType() {
        return this.type_;
    }

    public static final class SessionInfoBuilder extends GeneratedMessageLite.Builder<SessionInfo, SessionInfoBuilder> implements MessageLiteOrBuilder {
        public SessionInfoBuilder(SessionInfo lite) {
            super(lite);
        }
    }
}
