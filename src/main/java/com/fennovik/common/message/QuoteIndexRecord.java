/*
 * Holds an indexed record set for function 2, sub-function 7024: two short counts, each followed
 * by its own String arrays.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7024；字段由编解码器读写。
 */
public class QuoteIndexRecord extends ResponseData {
	public String code;
	public String name;
	public String market;
	public String type;
	public short count;
	public String[] ids;
	public String[] labels;
	public String[] values;
	public String[] units;
	public String[] remark;
	public short recordCount;
	public String[] questionCodes;
	public String[] questionTitles;
	public String[] optionCodes;
	public String[] optionTexts;

	/**
	 * Passes the caller's version along with the fixed message numbers.
	 */
	public QuoteIndexRecord(String tag, int version) {
		super(tag, 2, 7024, version, true, false);
	}
}
