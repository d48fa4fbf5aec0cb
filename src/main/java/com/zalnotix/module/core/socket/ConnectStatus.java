package com.zalnotix.module.core.socket;

/**
 * websocket连接状态
 */
public enum ConnectStatus {
    /*连接中*/
    Connecting,
    /*连接成功*/
    Connected,
    /*连接打开*/
    Open,
    /*关闭连接中*/
    Closing,
    /*连接关闭*/
    Closed,
    /*连接失败*/
    Failed,

}
