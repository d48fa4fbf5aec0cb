/*
 * Receives socket events: open, close, failure, and each text frame or decoded protobuf push
 * message.
 */
package com.zalnotix.module.core.socket;

import app.order.SocketPushMessage;

/**
 * 普通文本和byte消息回调
 */
public interface WebSocketCallback{
    void onOpen();

    void onClose();

    void onMessage(String text);

    void onMessage(SocketPushMessage text);

    void onFailure(Throwable t);
}
