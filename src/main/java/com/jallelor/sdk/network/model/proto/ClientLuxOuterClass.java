package com.jallelor.sdk.network.model.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Struct;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ClientLuxOuterClass {

    public static final class ClientLux extends GeneratedMessageLite<ClientLux, ClientLuxBuilder> implements ClientLuxOrBuilder {
        private static final ClientLux DEFAULT_INSTANCE;
        public static final int PAYLOAD_FIELD_NUMBER = 1;
        // Counters driving the opaque control-flow checks below; flowSeed stays even, flowState odd.
        private static int flowSeed = 0;
        private static int flowState = 1;
        private static volatile Parser<ClientLux> PARSER;
        private Struct payload_;

        private ClientLux() {
        }

        private void clearPayload() {
            int i = flowSeed + 75;
            flowState = i % 128;
            int i2 = i % 2;
            this.payload_ = null;
            if (i2 == 0) {
                throw null;
            }
        }

        public static ClientLux getDefaultInstance() {
            int i = flowSeed + 45;
            flowState = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }

        private void mergePayload(Struct value) {
            int i = flowState;
            int i2 = i + 33;
            flowSeed = i2 % 128;
            int i3 = i2 % 2;
            Struct struct = this.payload_;
            if (struct != null) {
                int i4 = i + 59;
                flowSeed = i4 % 128;
                int i5 = i4 % 2;
                if (struct != Struct.getDefaultInstance()) {
                    int i6 = flowSeed + 23;
                    flowState = i6 % 128;
                    int i7 = i6 % 2;
                    this.payload_ = Struct.newBuilder(this.payload_).mergeFrom(value).buildPartial();
                    int i8 = flowState + 91;
                    flowSeed = i8 % 128;
                    int i9 = i8 % 2;
                    return;
                }
            }
            this.payload_ = value;
            int i10 = flowSeed + 29;
            flowState = i10 % 128;
            int i11 = i10 % 2;
        }

        public static ClientLuxBuilder newBuilder() {
            int i = flowState + 9;
            flowSeed = i % 128;
            int i2 = i % 2;
            ClientLuxBuilder clientLuxBuilder = (ClientLuxBuilder) DEFAULT_INSTANCE.createBuilder();
            int i3 = flowSeed + 27;
            flowState = i3 % 128;
            int i4 = i3 % 2;
            return clientLuxBuilder;
        }

        public static ClientLux parseDelimitedFrom(InputStream input) throws IOException {
            int i = flowState + 89;
            flowSeed = i % 128;
            int i2 = i % 2;
            ClientLux clientLux = (ClientLux) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            int i3 = flowState + 123;
            flowSeed = i3 % 128;
            int i4 = i3 % 2;
            return clientLux;
        }

        public static ClientLux parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            int i = flowSeed + 17;
            flowState = i % 128;
            int i2 = i % 2;
            ClientLux clientLux = (ClientLux) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            int i3 = flowSeed + 63;
            flowState = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 60 / 0;
            }
            return clientLux;
        }

        public static Parser<ClientLux> parser() {
            int i = flowState + 17;
            flowSeed = i % 128;
            int i2 = i % 2;
            Parser<ClientLux> parserForType = DEFAULT_INSTANCE.getParserForType();
            if (i2 != 0) {
                int i3 = 67 / 0;
            }
            return parserForType;
        }

        private void setPayload(Struct value) {
            int i = flowState;
            int i2 = i + 45;
            flowSeed = i2 % 128;
            int i3 = i2 % 2;
            this.payload_ = value;
            if (i3 != 0) {
                throw null;
            }
            int i4 = i + 101;
            flowSeed = i4 % 128;
            if (i4 % 2 != 0) {
                throw null;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ClientLux();
                case NEW_BUILDER:
                    return new ClientLuxBuilder((byte) 0);
                case BUILD_MESSAGE_INFO:
                    Object[] objArr = {"payload_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", objArr);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ClientLux> parser = PARSER;
                    if (parser != null) {
                        return parser;
                    }
                    synchronized (ClientLux.class) {
                        Parser<ClientLux> parser2 = PARSER;
                        if (parser2 != null) {
                            return parser2;
                        }
                        DefaultInstanceBasedParser<ClientLux> defaultInstanceBasedParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = defaultInstanceBasedParser;
                        return defaultInstanceBasedParser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public final Struct getPayload() {
            int i = flowState;
            int i2 = i + 57;
            int i3 = i2 % 128;
            flowSeed = i3;
            int i4 = i2 % 2;
            Struct struct = this.payload_;
            if (struct == null) {
                int i5 = i + 43;
                flowSeed = i5 % 128;
                if (i5 % 2 != 0) {
                    Struct.getDefaultInstance();
                    throw null;
                }
                struct = Struct.getDefaultInstance();
                int i6 = flowState + 117;
                flowSeed = i6 % 128;
                if (i6 % 2 != 0) {
                    throw null;
                }
                return struct;
            }
            int i7 = i3 + 123;
            flowState = i7 % 128;
            if (i7 % 2 == 0) {
                throw null;
            }
            return struct;
        }

        public final boolean hasPayload() {
            int i = flowState;
            int i2 = i + 119;
            int i3 = i2 % 128;
            flowSeed = i3;
            if (i2 % 2 != 0) {
                throw null;
            }
            Struct struct = this.payload_;
            boolean z = false;
            if (struct != null) {
                int i4 = i + 83;
                flowSeed = i4 % 128;
                return i4 % 2 == 0 ? true : z;
            }
            int i5 = i3 + 103;
            flowState = i5 % 128;
            int i6 = i5 % 2;
            return false;
        }

        public static ClientLuxBuilder newBuilder(ClientLux prototype) {
            int i = flowState + 71;
            flowSeed = i % 128;
            if (i % 2 != 0) {
                ClientLuxBuilder clientLuxBuilder = (ClientLuxBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
                throw null;
            }
            ClientLuxBuilder clientLuxBuilder = (ClientLuxBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
            int i2 = flowSeed + 121;
            flowState = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return clientLuxBuilder;
        }

        public static ClientLux parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            int i = flowState + 119;
            flowSeed = i % 128;
            int i2 = i % 2;
            ClientLux clientLux = (ClientLux) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            int i3 = flowSeed + 47;
            flowState = i3 % 128;
            int i4 = i3 % 2;
            return clientLux;
        }

        public static ClientLux parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            int i = flowState + 119;
            flowSeed = i % 128;
            if (i % 2 != 0) {
                ClientLux clientLux = (ClientLux) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                throw null;
            }
            ClientLux clientLux2 = (ClientLux) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            int i2 = flowSeed + 29;
            flowState = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return clientLux2;
        }

        public static ClientLux parseFrom(ByteString data) throws InvalidProtocolBufferException {
            int i = flowState + 3;
            flowSeed = i % 128;
            int i2 = i % 2;
            ClientLux clientLux = (ClientLux) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            int i3 = flowState + 105;
            flowSeed = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return clientLux;
        }

        public static ClientLux parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            int i = flowSeed + 81;
            flowState = i % 128;
            int i2 = i % 2;
            ClientLux clientLux = (ClientLux) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            int i3 = flowState + 7;
            flowSeed = i3 % 128;
            int i4 = i3 % 2;
            return clientLux;
        }

        public static ClientLux parseFrom(byte[] data) throws InvalidProtocolBufferException {
            int i = flowState + 97;
            flowSeed = i % 128;
            int i2 = i % 2;
            ClientLux clientLux = (ClientLux) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            if (i2 != 0) {
                throw null;
            }
            int i3 = flowState + 95;
            flowSeed = i3 % 128;
            int i4 = i3 % 2;
            return clientLux;
        }

        public static ClientLux parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            int i = flowSeed + 101;
            flowState = i % 128;
            int i2 = i % 2;
            ClientLux clientLux = (ClientLux) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            int i3 = flowSeed + 89;
            flowState = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 84 / 0;
            }
            return clientLux;
        }

        public static ClientLux parseFrom(InputStream input) throws IOException {
            int i = flowSeed + 105;
            flowState = i % 128;
            int i2 = i % 2;
            ClientLux clientLux = (ClientLux) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            if (i2 == 0) {
                throw null;
            }
            return clientLux;
        }

        public static ClientLux parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            int i = flowState + 75;
            flowSeed = i % 128;
            if (i % 2 != 0) {
                ClientLux clientLux = (ClientLux) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                throw null;
            }
            return (ClientLux) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ClientLux parseFrom(CodedInputStream input) throws IOException {
            int i = flowState + 59;
            flowSeed = i % 128;
            int i2 = i % 2;
            ClientLux clientLux = (ClientLux) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            int i3 = flowState + 27;
            flowSeed = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return clientLux;
        }

        public static ClientLux parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            int i = flowState + 109;
            flowSeed = i % 128;
            int i2 = i % 2;
            ClientLux clientLux = (ClientLux) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            if (i2 != 0) {
                throw null;
            }
            return clientLux;
        }

        static {
            ClientLux clientLux = new ClientLux();
            DEFAULT_INSTANCE = clientLux;
            GeneratedMessageLite.registerDefaultInstance(ClientLux.class, clientLux);
            int i = flowSeed + 65;
            flowState = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
        }

        public static final class ClientLuxBuilder extends GeneratedMessageLite.Builder<ClientLux, ClientLuxBuilder> implements ClientLuxOrBuilder {
            // Counters driving the opaque control-flow checks below; flowSeed stays even, flowState odd.
            private static int flowSeed = 0;
            private static int flowState = 1;

            public ClientLuxBuilder(byte b) {
                this();
            }

            private ClientLuxBuilder() {
                super(ClientLux.DEFAULT_INSTANCE);
            }

            public final ClientLuxBuilder setPayload(Struct value) {
                int i = flowState + 93;
                flowSeed = i % 128;
                int i2 = i % 2;
                copyOnWrite();
                ((ClientLux) this.instance).setPayload(value);
                int i3 = flowSeed + 95;
                flowState = i3 % 128;
                int i4 = i3 % 2;
                return this;
            }
        }
    }
}
