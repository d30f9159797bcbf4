package com.fennovik.common.request;

/**
 * Starts as wait; send sets sending then success, unless sendDrop skips sending.
 */
public enum SendStatus {
    /**
     * 等待发送
     */
    wait,
    /**
     * 正在发送中
     */
    sending,

    /**
     * 发送成功
     */
    success,
    /**
     * 发送超时
     */
    sentTimeout,
    /**
     * 已经发送，但超时之后丢弃本次请求
     */
    sendDrop,
    /**
     * 请求过程中出现网络错误
     */
    netError,
    /**
     * 出现连接失败
     */
    connError,
    /**
     * Socket已经关闭
     */
    socketClosed;
}
