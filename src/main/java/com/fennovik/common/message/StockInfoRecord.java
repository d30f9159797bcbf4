/*
 * Holds a stock detail query of four identifying strings and the reply's key/value pairs, stored
 * as two index-aligned arrays.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 证券详细资料
 * 
 */
public class StockInfoRecord extends ResponseData {

    /** 证券代码 */
    public String stockCode;

    /** 证券名称 */
    public String stockName;

    /** 市场代码 */
    public String marketCode;

    /** 证券类型 */
    public String stockType;

    /** 返回记录数 */
    public short count;

    /** 键 */
    public String[]  keys;

    /** 值 */
    public String[]  values;

    /**
     * Only mode varies between instances, and the other header arguments are fixed.
     */
    public StockInfoRecord(final String mode) {
        super(mode, (short) 2, (short) 610, 0, true, false);
    }
}
