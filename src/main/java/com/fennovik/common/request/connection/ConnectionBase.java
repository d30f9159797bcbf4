/*
 * Runs one send-and-receive round for the attached request, leaving the transport to subclasses
 * through sendData, receive and onError. attach must be called before send, because send reads the
 * request and attach also registers this connection in the request's config. After a failure, a
 * resendable request either moves to the next registered server or is sent again. Every path
 * through send ends by passing the request to MessageDispatcher. Because the branch reads the
 * status after onError returns, subclasses choose the outcome by setting connError or socketClosed
 * there.
 */
package com.fennovik.common.request.connection;

import android.util.Log;

import com.fennovik.common.request.Request;
import com.fennovik.common.request.SendStatus;
import com.fennovik.common.net.config.ServerConfig;
import com.fennovik.common.net.config.ServerRegistry;
import com.fennovik.common.net.receive.MessageDispatcher;

public abstract class ConnectionBase {
    protected ConnectionConfig connConf;
    protected Request request;

    protected abstract void sendData() throws ConnectionException;

    protected abstract byte[] receive() throws ConnectionException;

    protected abstract void onError(ConnectionException e);

    public final void attach(Request request) {
        this.request = request;
        connConf = request.getConnection();
        connConf.setConnection(this);
    }

    public abstract void disconnect();

    /**
     * 发送数据
     */
    public final void send() {
        // 判断是否需要发送
        if (request.getStatus() == SendStatus.sendDrop) {
            // A request already marked sendDrop is dispatched without being sent.
            MessageDispatcher.getInstance().dispatch(request);
            return;
        }

        // 开始发送
        request.setStatus(SendStatus.sending);
        // The start time is taken before onSend and sendData, so the elapsed time covers both.
        request.markStartTime();
        // 组包发送
        request.onSend();
        try {
            this.sendData();
            // This marks only the send as successful. If receive then fails, the catch block sees
            // status success unless onError changes it.
            request.setStatus(SendStatus.success);

            /* 接收 */
            byte[] data = receive();
            request.onReceive(data);
        } catch (ConnectionException e) {
            onError(e);

            // 连接失败或Socket关闭时切换服务器，其他错误则重发
            if (request.canResend() && ((request.getStatus() == SendStatus.connError)
                    || (request.getStatus() == SendStatus.socketClosed))) {
                changeServer();
            } else if (request.canResend()) {
                reSendMsg();
            }
        }
        MessageDispatcher.getInstance().dispatch(request);
    }

    private final void changeServer() {
        Log.d("HttpPostClientConnection", "changeServer");
        // 标志为8或256的服务器不切换
        int curFlags = request.getConnection().getServer().getFlags();
        // Only flags exactly equal to 8 or 256 match. A combined value such as 264 does not match,
        // so that server can still be switched.
        boolean curServer = curFlags == 8 || curFlags == 256;
        if (!curServer) {
            // 当前服务器已登记时才切换
            boolean isRetryNcServer = ServerRegistry.getInstance().contains(request.getConnection().getServer());
            if (!isRetryNcServer) {
                return;
            }
            // 切换到同标志的服务器后重发
            ServerConfig server = ServerRegistry.getInstance().nextServer(request.getConnection().getServer());
            request.getConnection().setServer(server);
            request.setStatus(SendStatus.sending);
            request.markStartTime(); // 标记导数据发送时间
            request.onSend();
            try {
                Log.d("HttpPostClientConnection", "切换");
                // 重发
                this.sendData();
                request.setStatus(SendStatus.success);
                byte[] data = receive();

                // 接收
                request.onReceive(data);
            } catch (ConnectionException e) {
                // A failure at this point ends the attempts, and no further switch or resend
                // follows.
                onError(e);

            }
        }
    }

    /**
     * 重新发送请求
     */
    private final void reSendMsg() {
        Log.d("HttpPostClientConnection", "reSendMsg");
        // 标志为8或256的服务器不重发
        int curFlags = request.getConnection().getServer().getFlags();
        // Uses the same exact-match check on flags 8 or 256 as changeServer.
        boolean curServer = curFlags == 8 || curFlags == 256;
        if (curServer) {
            return;
        }
        // 开始发送
        request.setStatus(SendStatus.sending);
        request.markStartTime(); // 标记到数据发送时间
        request.onSend();
        try {
            Log.d("HttpPostClientConnection", "重发");
            // 重发
            this.sendData();
            request.setStatus(SendStatus.success);
            byte[] data = receive();

            // 接收
            request.onReceive(data);
        } catch (ConnectionException e) {
            // 重发失败则切换服务器
            onError(e);
            // changeServer runs whatever status onError set, unlike the status check in send.
            changeServer();

        }
    }
}
