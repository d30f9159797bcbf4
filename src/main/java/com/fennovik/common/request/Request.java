/*
 * Base type for a network request identified by its URL. Subclasses build the payload, react to
 * sending and parse the reply, while ConnectionBase drives the send and receive states. Those
 * states are volatile, so a value set on the sending thread is visible to other threads that read
 * it. Whether a request can be resent depends on both the flag given at construction and the live
 * flag. Two requests are equal when their URLs are equal.
 */
package com.fennovik.common.request;

import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.receive.MessageListener;

public abstract class Request {
    /**
     * 请求URL
     */
    private String url;

    /**
     * 当前发送状态
     */
    private volatile SendStatus status;

    /**
     * 当前响应状态
     */
    private volatile RecvState recvState;

    /**
     * 优先级
     */
    private Priority priority;

    /**
     * 连接配置
     */
    private ConnectionConfig connection;

    /**
     * 标记请求是否可被重发
     */
    private boolean resendable;

    /**
     * ctor时的resendable值
     */
    private boolean initialResendable;

    /**
     * 请求发送超时
     */
    private int timeout;

    /**
     * 回调
     */
    private MessageListener callback;

    /**
     * 请求开始时间（毫秒）
     */
    private long startTime;

    /**
     * The normal-priority default is overwritten straight away by the argument, so a null priority
     * stays null. The timeout stays 5000 because no argument or method in this class changes it.
     */
    public Request(String url, Priority priority, ConnectionConfig connection, boolean resendable,
                   MessageListener callback) {
        // 默认等待状态
        status = SendStatus.wait;
        // 默认等待状态
        recvState = RecvState.wait;
        // 默认正常优先级
        this.priority = Priority.normal;
        // 默认超时时间
        timeout = 5000;
        this.url = url;
        this.priority = priority;
        this.connection = connection;
        this.resendable = resendable;
        // Fixed at construction. canResend requires both this value and the live flag, so
        // enableResend cannot make a request resendable if it was created non-resendable.
        this.initialResendable = resendable;
        this.callback = callback;
    }

    public final SendStatus getStatus() {
        return status;
    }

    public final void setStatus(SendStatus status) {
        this.status = status;
    }

    public final void setRecvState(RecvState recvState) {
        this.recvState = recvState;
    }

    public final RecvState getRecvState() {
        return recvState;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    protected Object clone() {
        Object object = null;
        try {
            // Object.clone throws CloneNotSupportedException unless the runtime class implements
            // Cloneable. Request itself does not, so null is returned unless a subclass implements
            // it.
            object = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return object;
    }

    public abstract byte[] buildPayload();

    public abstract void onReceive(byte[] payload);

    public abstract void onSend();

    public final ConnectionConfig getConnection() {
        return connection;
    }

    public final long getStartTime() {
        return startTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Request) {
            // Only the URLs are compared, so requests with different priority, connection or
            // callback are equal when they share a URL.
            return ((Request) obj).url.equals(url);
        }

        return false;
    }

    /**
     * 标记当前时间为请求发送时间
     */
    public final void markStartTime() {
        startTime = System.currentTimeMillis();
    }

    /**
     * 获取回调函数
     */
    public final MessageListener getCallback() {
        return callback;
    }

    /**
     * 检查回调是否为null
     */
    public final boolean hasNoCallback() {
        return callback == null;
    }

    /**
     * 通知回调
     */
    public final void notifyCallback() {
        // Throws NullPointerException when no callback was given, so check hasNoCallback first.
        callback.deliver(this);
    }

    public final Priority getPriority() {
        return priority;
    }

    public final boolean canResend() {
        // For example, a request created with false and then given enableResend evaluates false &&
        // true, which is false.
        return initialResendable && resendable;
    }

    /**
     * 发送前复位发送与接收状态，同一请求再次发送时也能收到回调
     */
    public final void prepareSend() {
        status = SendStatus.wait;
        recvState = RecvState.wait;
    }

    public final void enableResend() {
        resendable = true;
    }
}
