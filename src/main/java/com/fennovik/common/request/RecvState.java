/*
 * States of a request's reply: waiting, received, or dropped after a timeout.
 */
package com.fennovik.common.request;

public enum RecvState {
    /**
     * 等待返回
     */
    wait,
    /**
     * 已经收到返回包
     */
    received,
    /**
     * 已经超时收到返回包，丢弃该包
     */
    receiveDrop
}
