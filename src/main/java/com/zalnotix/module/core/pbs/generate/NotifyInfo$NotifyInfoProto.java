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

public final class NotifyInfo$NotifyInfoProto
  extends GeneratedMessageLite<NotifyInfo$NotifyInfoProto, NotifyInfo$NotifyInfoProto.NotifyInfoBuilder>
  implements MessageLiteOrBuilder
{
  public static final int CONTENT_FIELD_NUMBER = 3;
  public static final int ID_FIELD_NUMBER = 1;
  private static volatile Parser<NotifyInfo$NotifyInfoProto> PARSER;
  public static final int SENDTIME_FIELD_NUMBER = 4;
  public static final int TITLE_FIELD_NUMBER = 2;
  private static final NotifyInfo$NotifyInfoProto DEFAULT_INSTANCE = new NotifyInfo$NotifyInfoProto();
  private long sendTime_;
  private String id_ = "";
  private String title_ = "";
  private String content_ = "";
  
  static
  {
    GeneratedMessageLite.registerDefaultInstance(NotifyInfo$NotifyInfoProto.class, DEFAULT_INSTANCE);
  }
  
  private NotifyInfo$NotifyInfoProto() {}
  
  public static NotifyInfo$NotifyInfoProto defaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  private void clearContent()
  {
    this.content_ = getDefaultInstance().getContent();
  }
  
  private void clearId()
  {
    this.id_ = getDefaultInstance().getId();
  }
  
  private void clearSendTime()
  {
    this.sendTime_ = 0L;
  }
  
  private void clearTitle()
  {
    this.title_ = getDefaultInstance().getTitle();
  }
  
  public static NotifyInfo$NotifyInfoProto getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public static NotifyInfoBuilder newBuilder()
  {
    return (NotifyInfoBuilder)DEFAULT_INSTANCE.createBuilder();
  }
  
  public static NotifyInfo$NotifyInfoProto parseDelimitedFrom(InputStream input)
    throws IOException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  
  public static NotifyInfo$NotifyInfoProto parseFrom(ByteBuffer buffer)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
  }
  
  public static Parser<NotifyInfo$NotifyInfoProto> parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  private void setContent(String value)
  {
    value.getClass();
    this.content_ = value;
  }
  
  private void setContentBytes(ByteString bytes)
  {
    AbstractMessageLite.checkByteStringIsUtf8(bytes);
    this.content_ = bytes.toStringUtf8();
  }
  
  private void setId(String value)
  {
    value.getClass();
    this.id_ = value;
  }
  
  private void setIdBytes(ByteString bytes)
  {
    AbstractMessageLite.checkByteStringIsUtf8(bytes);
    this.id_ = bytes.toStringUtf8();
  }
  
  private void setSendTime(long value)
  {
    this.sendTime_ = value;
  }
  
  private void setTitle(String value)
  {
    value.getClass();
    this.title_ = value;
  }
  
  private void setTitleBytes(ByteString bytes)
  {
    AbstractMessageLite.checkByteStringIsUtf8(bytes);
    this.title_ = bytes.toStringUtf8();
  }
  
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
  {
    switch (method)
    {
    case NEW_MUTABLE_INSTANCE: 
      return new NotifyInfo$NotifyInfoProto();
    case NEW_BUILDER: 
      return new NotifyInfoBuilder();
    case BUILD_MESSAGE_INFO: 
    {
      Object[] fields = new Object[4];
      fields[0] = "id_";
      fields[1] = "title_";
      fields[2] = "content_";
      fields[3] = "sendTime_";
      // Encoded field layout used by the lite runtime's schema
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0003", fields);
    }
    case GET_DEFAULT_INSTANCE: 
      return DEFAULT_INSTANCE;
    case GET_PARSER: 
    {
      // Lazily create the parser with double-checked locking
      Parser<NotifyInfo$NotifyInfoProto> parser = PARSER;
      if (parser == null) {
        synchronized (NotifyInfo$NotifyInfoProto.class)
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
  
  public String getContent()
  {
    return this.content_;
  }
  
  public ByteString getContentBytes()
  {
    return ByteString.copyFromUtf8(this.content_);
  }
  
  public String getId()
  {
    return this.id_;
  }
  
  public ByteString getIdBytes()
  {
    return ByteString.copyFromUtf8(this.id_);
  }
  
  public long getSendTime()
  {
    return this.sendTime_;
  }
  
  public String getTitle()
  {
    return this.title_;
  }
  
  public ByteString getTitleBytes()
  {
    return ByteString.copyFromUtf8(this.title_);
  }
  
  public static NotifyInfoBuilder newBuilder(NotifyInfo$NotifyInfoProto prototype)
  {
    return (NotifyInfoBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
  }
  
  public static NotifyInfo$NotifyInfoProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry)
    throws IOException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
  }
  
  public static NotifyInfo$NotifyInfoProto parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
  }
  
  public static NotifyInfo$NotifyInfoProto parseFrom(ByteString bytes)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }
  
  public static NotifyInfo$NotifyInfoProto parseFrom(ByteString bytes, ExtensionRegistryLite registry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
  }
  
  public static NotifyInfo$NotifyInfoProto parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static NotifyInfo$NotifyInfoProto parseFrom(byte[] data, ExtensionRegistryLite registry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
  }
  
  public static NotifyInfo$NotifyInfoProto parseFrom(InputStream input)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static NotifyInfo$NotifyInfoProto parseFrom(InputStream input, ExtensionRegistryLite registry)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
  }
  
  public static NotifyInfo$NotifyInfoProto parseFrom(CodedInputStream input)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static NotifyInfo$NotifyInfoProto parseFrom(CodedInputStream input, ExtensionRegistryLite registry)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
  }
  
  public static final class NotifyInfoBuilder
    extends GeneratedMessageLite.Builder<NotifyInfo$NotifyInfoProto, NotifyInfoBuilder>
    implements MessageLiteOrBuilder
  {
    public NotifyInfoBuilder()
    {
      super(NotifyInfo$NotifyInfoProto.defaultInstance());
    }
  }
}
