/*
 * Holds a news query keyed by stock, market and sector, with optional code and name pairs, plus
 * the returned news text.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 新闻资讯信息
 * 
 */
public class NewsRecord extends ResponseData {

    /** 关联个股代码 */
    public String stockCode;

    /** 关联个股名称 */
    public String stockName;

    /** 市场代码 */
    public String marketCode;

    /** 板块 */
    public String sector;

    /** 个数 */
    public short  count;

    /**
     * codes and names are paired by index, and the codec sends count entries from each.
     */
    public String[]  codes;

    public String[]  names;

    /** 新闻资讯内容 */
    public String     summary;

    public NewsRecord(final String mode) {
        super(mode, (short) 2, (short) 160, 0, true, false);
    }
}
