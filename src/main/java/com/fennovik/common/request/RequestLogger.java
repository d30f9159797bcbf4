/*
 * Formats debug lines that describe a request and its connection, sending them through a Logger
 * fetched once when the class loads. Both methods read the request's ConnectionConfig, so that
 * config must not be null.
 */
package com.fennovik.common.request;

import com.fennovik.common.log.Logger;
import com.fennovik.common.net.config.ServerConfig;
import com.fennovik.common.request.connection.ConnectionBase;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.util.DateUtils;

import java.util.Date;

public final class RequestLogger {
    /**
     * Fetched once at class load, so a Logger installed later through setInstance is not used by
     * this class.
     */
    private static Logger log = Logger.getInstance();

    public static final void logConnection(Request req, ConnectionBase conn, String tag, String step, String comment) {
        ConnectionConfig conf = req.getConnection();
        ServerConfig svr = conf.getServer();
        // ut is the number of milliseconds since markStartTime. Before markStartTime runs, the
        // start time is 0, so ut is the full epoch time and sTime is the epoch date. The request
        // hash is printed in hex, and the connection hash in decimal, or as empty when conn is
        // null.
        log.debug(tag, String.format("[HC:%s][st:%s][url:%s][F:%s][connhcode:%s][sTime:%s][ut:%s][%s][step:%s]",
                Integer.toHexString(req.hashCode()), svr.getFlags(), svr.getUrl(), req.getUrl(),
                conn != null ? conn.hashCode() : "",
                DateUtils.formatDate(new Date(req.getStartTime())), System.currentTimeMillis() - req.getStartTime(),
                step, comment));
    }

    /**
     * 记录请求的当前状态
     *
     * @param req     请求对象
     */
    public static final void logRequest(Request req, String url, String flg, String tick) {
        ConnectionConfig conn = req.getConnection();
        ServerConfig svr = conn.getServer();
        // When the config has no server, an empty catalog is logged and formatting continues.
        String catalog = svr == null ? "" : svr.getUrl();
        // 线程名称
        String threadName = Thread.currentThread().getName();
        String txt = String.format("[%s][HC:%s][FG:%s][L:%s][SS:%s][RS:%s][CT:%s][UL:%s][TO:%s][td:%s][%s]", flg,
                Integer.toHexString(req.hashCode()), req.getUrl(), req.getPriority(), req.getStatus(), req.getRecvState(),
                conn.getRetryCount(), catalog, conn.getTimeout(), threadName, tick);

        log.debug(url, txt);
    }
}
