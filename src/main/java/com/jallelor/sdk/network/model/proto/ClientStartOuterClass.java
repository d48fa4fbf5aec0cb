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

public final class ClientStartOuterClass {

    public static final class ClientStart extends GeneratedMessageLite<ClientStart, ClientStartBuilder> implements ClientStartOrBuilder {
        // Counters stepped on each call; their parity selects the deliberately failing branches.
        private static int scratchIndex;
        private static volatile Parser<ClientStart> PARSER;
        public static final int PAYLOAD_FIELD_NUMBER = 1;
        private static final ClientStart DEFAULT_INSTANCE = new ClientStart();
        private static int scratchResult = 1;
        private Struct payload_;

        private void clearPayload() {
            int i = scratchIndex;
            int i1 = (i ^ 51) - ~((i & 51) << 1) - 1;
            int i2 = i1 % 128;
            scratchResult = i2;
            this.payload_ = null;
            if (i1 % 2 == 0) {
                throw null;
            }
            int i3 = ((i2 | 83) << 1) - (i2 ^ 83);
            scratchIndex = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
        }

        private ClientStart() {
        }

        private void setPayload(Struct struct) {
            int i = scratchResult;
            int i1 = (i & 37) + (37 | i);
            scratchIndex = i1 % 128;
            this.payload_ = struct;
            if (i1 % 2 != 0) {
                throw null;
            }
            scratchIndex = (((i ^ 93) - (~((i & 93) << 1))) - 1) % 128;
        }

        private void mergePayload(Struct struct) {
            int i = scratchIndex;
            int i1 = (i ^ 79) + ((i & 79) << 1);
            scratchResult = i1 % 128;
            Struct struct2 = this.payload_;
            boolean replace = struct2 == null;
            if (!replace) {
                int i2 = i + 71;
                scratchResult = i2 % 128;
                if (i2 % 2 == 0) {
                    Struct defaultInstance = Struct.getDefaultInstance();
                    int i3 = 70 / 0;
                    replace = struct2 == defaultInstance;
                } else {
                    replace = struct2 == Struct.getDefaultInstance();
                }
            }
            if (replace) {
                this.payload_ = struct;
                int i4 = scratchIndex;
                scratchResult = (((i4 | 103) << 1) - (i4 ^ 103)) % 128;
            } else {
                int i5 = scratchResult;
                scratchIndex = ((i5 & 33) + (i5 | 33)) % 128;
                this.payload_ = Struct.newBuilder(this.payload_).mergeFrom(struct).buildPartial();
                int i6 = scratchIndex;
                scratchResult = (((i6 | 93) << 1) - (i6 ^ 93)) % 128;
            }
        }

        public static ClientStart parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            int i = scratchIndex;
            scratchResult = ((i & 43) + (i | 43)) % 128;
            ClientStart clientStart = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
            int i2 = scratchResult;
            scratchIndex = (((i2 | 39) << 1) - (i2 ^ 39)) % 128;
            return clientStart;
        }

        public final Struct getPayload() {
            int i = scratchIndex;
            int i1 = (i ^ 31) + ((i & 31) << 1);
            scratchResult = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
            Struct struct = this.payload_;
            if (struct == null) {
                Struct defaultInstance = Struct.getDefaultInstance();
                int i2 = scratchIndex;
                int i3 = (i2 & 43) + (i2 | 43);
                scratchResult = i3 % 128;
                if (i3 % 2 == 0) {
                    int i4 = 88 / 0;
                }
                return defaultInstance;
            }
            scratchResult = (i + 13) % 128;
            return struct;
        }

        public static final class ClientStartBuilder extends GeneratedMessageLite.Builder<ClientStart, ClientStartBuilder> implements ClientStartOrBuilder {
            private static int scratchIndex;
            private static int scratchResult = 1;

            public ClientStartBuilder(byte b) {
                this();
            }

            public final ClientStartBuilder setPayload(Struct struct) {
                int i = scratchIndex;
                scratchResult = (((i | 105) << 1) - (i ^ 105)) % 128;
                copyOnWrite();
                this.instance.setPayload(struct);
                int i2 = scratchResult + 77;
                scratchIndex = i2 % 128;
                if (i2 % 2 != 0) {
                    throw null;
                }
                return this;
            }

            private ClientStartBuilder() {
                super(ClientStart.DEFAULT_INSTANCE);
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(ClientStart.class, DEFAULT_INSTANCE);
            int i = scratchIndex;
            int i1 = (i ^ 31) + ((i & 31) << 1);
            scratchResult = i1 % 128;
            if (i1 % 2 == 0) {
                int i2 = 26 / 0;
            }
        }

        public final boolean hasPayload() {
            int i = scratchIndex;
            int i1 = (i ^ 12) + ((i & 12) << 1) - 1;
            int i2 = i1 % 128;
            scratchResult = i2;
            if (i1 % 2 == 0) {
                throw null;
            }
            if (this.payload_ != null) {
                scratchIndex = ((i2 & 121) + (i2 | 121)) % 128;
                return true;
            }
            int i3 = (i ^ 123) + ((i & 123) << 1);
            scratchResult = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return false;
        }

        public static ClientStartBuilder newBuilder(ClientStart clientStart) {
            int i = scratchIndex;
            scratchResult = ((i ^ 91) + ((i & 91) << 1)) % 128;
            ClientStartBuilder builder = DEFAULT_INSTANCE.createBuilder(clientStart);
            int i2 = scratchResult;
            int i3 = (i2 & 37) + (i2 | 37);
            scratchIndex = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 45 / 0;
            }
            return builder;
        }

        public static ClientStart getDefaultInstance() {
            int i = scratchIndex;
            scratchResult = ((i & 71) + (i | 71)) % 128;
            ClientStart clientStart = DEFAULT_INSTANCE;
            int i2 = scratchResult;
            scratchIndex = ((((i2 & 5) + (i2 | 5)) + 1) - 1) % 128;
            return clientStart;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new ClientStart();
                case NEW_BUILDER:
                    return new ClientStartBuilder((byte) 0);
                case BUILD_MESSAGE_INFO:
                    Object[] objArr = {"payload_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", objArr);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ClientStart> parser = PARSER;
                    if (parser == null) {
                        synchronized (ClientStart.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        public static ClientStartBuilder newBuilder() {
            int i = scratchResult;
            scratchIndex = ((i ^ 67) + ((i & 67) << 1)) % 128;
            ClientStartBuilder builder = DEFAULT_INSTANCE.createBuilder();
            int i2 = scratchIndex;
            int i3 = (i2 ^ 71) + ((i2 & 71) << 1);
            scratchResult = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return builder;
        }

        public static ClientStart parseDelimitedFrom(InputStream inputStream) throws IOException {
            int i = scratchIndex;
            scratchResult = (((i | 79) << 1) - (i ^ 79)) % 128;
            ClientStart clientStart = GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
            int i2 = scratchIndex;
            int i3 = ((i2 & 118) + (i2 | 118)) - 1;
            scratchResult = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return clientStart;
        }

        public static ClientStart parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            int i = scratchIndex;
            int i1 = (i & 11) + (i | 11);
            scratchResult = i1 % 128;
            ClientStart clientStart = GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
            if (i1 % 2 == 0) {
                int i2 = 22 / 0;
            }
            int i3 = scratchIndex;
            scratchResult = ((i3 ^ 115) + ((i3 & 115) << 1)) % 128;
            return clientStart;
        }

        public static ClientStart parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            int i = scratchResult;
            scratchIndex = (((i + 59) + 1) - 1) % 128;
            ClientStart clientStart = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
            int i2 = scratchIndex;
            scratchResult = (((i2 | 3) << 1) - (i2 ^ 3)) % 128;
            return clientStart;
        }

        public static ClientStart parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            int i = scratchIndex;
            int i1 = ((i | 98) << 1) - (i ^ 98) - 1;
            scratchResult = i1 % 128;
            ClientStart clientStart = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
            if (i1 % 2 == 0) {
                int i2 = 83 / 0;
            }
            int i3 = scratchIndex;
            int i4 = (i3 ^ 65) + ((i3 & 65) << 1);
            scratchResult = i4 % 128;
            if (i4 % 2 == 0) {
                throw null;
            }
            return clientStart;
        }

        public static ClientStart parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            int i = scratchResult;
            scratchIndex = ((i ^ 23) + ((i & 23) << 1)) % 128;
            ClientStart clientStart = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
            int i2 = scratchIndex;
            scratchResult = (((i2 | 47) << 1) - (i2 ^ 47)) % 128;
            return clientStart;
        }

        public static ClientStart parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            int i = scratchResult;
            scratchIndex = ((i ^ 71) + ((i & 71) << 1)) % 128;
            ClientStart clientStart = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
            int i2 = scratchIndex;
            int i3 = (i2 & 82) + (i2 | 82) - 1;
            scratchResult = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return clientStart;
        }

        public static ClientStart parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            int i = scratchResult;
            scratchIndex = ((i ^ 55) + ((i & 55) << 1)) % 128;
            ClientStart clientStart = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
            int i2 = scratchResult;
            int i3 = (i2 & 85) + (i2 | 85);
            scratchIndex = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return clientStart;
        }

        public static ClientStart parseFrom(InputStream inputStream) throws IOException {
            int i = scratchIndex;
            scratchResult = ((i ^ 81) + ((i & 81) << 1)) % 128;
            ClientStart clientStart = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
            int i2 = scratchIndex + 7;
            scratchResult = i2 % 128;
            return clientStart;
        }

        public static ClientStart parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            int i = scratchIndex;
            scratchResult = (((i | 55) << 1) - (i ^ 55)) % 128;
            ClientStart clientStart = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
            int i2 = scratchIndex;
            scratchResult = ((i2 & 37) + (i2 | 37)) % 128;
            return clientStart;
        }

        public static ClientStart parseFrom(CodedInputStream codedInputStream) throws IOException {
            int i = scratchIndex;
            int i1 = (i & 126) + (i | 126) - 1;
            scratchResult = i1 % 128;
            ClientStart clientStart = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
            if (i1 % 2 == 0) {
                int i2 = 65 / 0;
            }
            return clientStart;
        }

        public static ClientStart parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            int i = scratchIndex;
            scratchResult = ((i ^ 99) + ((i & 99) << 1)) % 128;
            ClientStart clientStart = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
            int i2 = scratchIndex;
            int i3 = ((i2 | 73) << 1) - (i2 ^ 73);
            scratchResult = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return clientStart;
        }
    }
}
