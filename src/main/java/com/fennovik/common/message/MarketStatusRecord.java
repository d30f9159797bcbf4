/*
 * Carries the login fields, paging start and query size of a market status request, plus the two
 * paging keys returned in the reply.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/** 市场状态 */
public class MarketStatusRecord extends ResponseData {

    /** 请求代码 */
    public String requestId;

    /** 会话标识 */
    public String sessionId;

    /** 用户名 */
    public String userName;

    /** 密码 */
    public String password;

    /** 客户端版本 */
    public String clientVersion;

    /** 初始位置 */
    public short  startIndex;

    /** 请求个数 */
    public short  queryCount;

    /** 最后一条记录键值 */
    public String nextKey;

    /** 上次请求最后记录键值 */
    public String lastKey;

    /**
     * Only mode varies between instances, and the other header arguments are fixed.
     */
    public MarketStatusRecord(final String mode) {
        super(mode, (short) 2, (short) 617, 0, true, false);
    }
}
