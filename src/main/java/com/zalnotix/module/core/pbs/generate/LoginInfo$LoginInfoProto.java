package com.zalnotix.module.core.pbs.generate;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LoginInfo$LoginInfoProto
  extends GeneratedMessageLite<LoginInfo$LoginInfoProto, LoginInfo$LoginInfoProto.LoginInfoBuilder>
  implements MessageLiteOrBuilder
{
  public static final int IP_FIELD_NUMBER = 2;
  private static volatile Parser<LoginInfo$LoginInfoProto> PARSER;
  public static final int SYSTEM_FIELD_NUMBER = 1;
  public static final int TIME_FIELD_NUMBER = 4;
  public static final int TYPE_FIELD_NUMBER = 3;
  private static final LoginInfo$LoginInfoProto DEFAULT_INSTANCE = new LoginInfo$LoginInfoProto();
  private long time_;
  private int type_;
  private String system_ = "";
  private String ip_ = "";
  
  static
  {
    GeneratedMessageLite.registerDefaultInstance(LoginInfo$LoginInfoProto.class, DEFAULT_INSTANCE);
  }
  
  private LoginInfo$LoginInfoProto() {}
  
  public static LoginInfo$LoginInfoProto defaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  private void clearIp()
  {
    this.ip_ = getDefaultInstance().getIp();
  }
  
  private void clearSystem()
  {
    this.system_ = getDefaultInstance().getSystem();
  }
  
  private void clearTime()
  {
    this.time_ = 0L;
  }
  
  private void clearType()
  {
    this.type_ = 0;
  }
  
  public static LoginInfo$LoginInfoProto getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public static LoginInfoBuilder newBuilder()
  {
    return (LoginInfoBuilder)DEFAULT_INSTANCE.createBuilder();
  }
  
  public static LoginInfo$LoginInfoProto parseDelimitedFrom(InputStream input)
    throws IOException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  
  public static LoginInfo$LoginInfoProto parseFrom(ByteBuffer buffer)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
  }
  
  public static Parser<LoginInfo$LoginInfoProto> parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  private void setIp(String value)
  {
    value.getClass();
    this.ip_ = value;
  }
  
  private void setIpBytes(ByteString bytes)
  {
    AbstractMessageLite.checkByteStringIsUtf8(bytes);
    this.ip_ = bytes.toStringUtf8();
  }
  
  private void setSystem(String value)
  {
    value.getClass();
    this.system_ = value;
  }
  
  private void setSystemBytes(ByteString bytes)
  {
    AbstractMessageLite.checkByteStringIsUtf8(bytes);
    this.system_ = bytes.toStringUtf8();
  }
  
  private void setTime(long value)
  {
    this.time_ = value;
  }
  
  private void setType(int value)
  {
    this.type_ = value;
  }
  
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
  {
    switch (method)
    {
    case NEW_MUTABLE_INSTANCE: 
      return new LoginInfo$LoginInfoProto();
    case NEW_BUILDER: 
      return new LoginInfoBuilder();
    case BUILD_MESSAGE_INFO: 
    {
      Object[] fields = new Object[4];
      fields[0] = "system_";
      fields[1] = "ip_";
      fields[2] = "type_";
      fields[3] = "time_";
      // Encoded field layout used by the lite runtime's schema
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u0003", fields);
    }
    case GET_DEFAULT_INSTANCE: 
      return DEFAULT_INSTANCE;
    case GET_PARSER: 
    {
      // Lazily create the parser with double-checked locking
      Parser<LoginInfo$LoginInfoProto> parser = PARSER;
      if (parser == null) {
        synchronized (LoginInfo$LoginInfoProto.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      }
      return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: 
      return Byte.valueOf((byte)1);
    case SET_MEMOIZED_IS_INITIALIZED: 
      return null;
    default: 
      throw new UnsupportedOperationException();
    }
  }
  
  public String getIp()
  {
    return this.ip_;
  }
  
  public ByteString getIpBytes()
  {
    return ByteString.copyFromUtf8(this.ip_);
  }
  
  public String getSystem()
  {
    return this.system_;
  }
  
  public ByteString getSystemBytes()
  {
    return ByteString.copyFromUtf8(this.system_);
  }
  
  public long getTime()
  {
    return this.time_;
  }
  
  public int getType()
  {
    return this.type_;
  }
  
  public static LoginInfoBuilder newBuilder(LoginInfo$LoginInfoProto prototype)
  {
    return (LoginInfoBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
  }
  
  public static LoginInfo$LoginInfoProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry)
    throws IOException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
  }
  
  public static LoginInfo$LoginInfoProto parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
  }
  
  public static LoginInfo$LoginInfoProto parseFrom(ByteString bytes)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }
  
  public static LoginInfo$LoginInfoProto parseFrom(ByteString bytes, ExtensionRegistryLite registry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
  }
  
  public static LoginInfo$LoginInfoProto parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static LoginInfo$LoginInfoProto parseFrom(byte[] data, ExtensionRegistryLite registry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
  }
  
  public static LoginInfo$LoginInfoProto parseFrom(InputStream input)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static LoginInfo$LoginInfoProto parseFrom(InputStream input, ExtensionRegistryLite registry)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
  }
  
  public static LoginInfo$LoginInfoProto parseFrom(CodedInputStream input)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static LoginInfo$LoginInfoProto parseFrom(CodedInputStream input, ExtensionRegistryLite registry)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
  }
  
  public static final class LoginInfoBuilder
    extends GeneratedMessageLite.Builder<LoginInfo$LoginInfoProto, LoginInfoBuilder>
    implements MessageLiteOrBuilder
  {
    public LoginInfoBuilder()
    {
      super(LoginInfo$LoginInfoProto.defaultInstance());
    }
  }
}
