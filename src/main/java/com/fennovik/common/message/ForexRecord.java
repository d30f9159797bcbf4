/*
 * Holds a foreign-exchange query's identifying strings, the parallel per-row arrays of the reply,
 * and its title and source.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/** 外汇信息 */
public class ForexRecord extends ResponseData {

    /** 汇率代码 */
    public String code;

    /** 汇率名称 */
    public String name;

    /** 市场代码 */
    public String market;

    /** 汇率类型 */
    public String type;

    /** 扩展信息 */
    public String remark;

    /** 返回记录条数 */
    public short  count;

    /** 汇率代码 */
    public String[]  ids;

    /** 汇率名称 */
    public String[]  labels;

    /** 当前价格 */
    public String[]  values;

    /** 最近涨跌 */
    public String[]  units;

    /** 标题信息 */
    public String title;

    /** 数据来源 */
    public String     source;

    /**
     * Only mode varies between instances, and all the other header arguments are fixed for this
     * record type.
     */
    public ForexRecord(final String mode) {
        super(mode, (short) 2, (short) 605, 0, true, false);
    }
}
