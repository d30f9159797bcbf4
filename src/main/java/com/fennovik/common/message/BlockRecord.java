/*
 * Holds one decoded block message; the codec sets its String fields, and they have no behaviour.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7007；字段由编解码器读写。
 */
public class BlockRecord extends ResponseData {
	public String blockCode;
	public String blockName;
	public String marketCode;
	public String parentCode;
	/**
	 * stockCount is a String, and stockCodes and stockNames are single Strings, not arrays, so any
	 * splitting or counting is left to the reader.
	 */
	public String stockCount;
	public String stockCodes;
	public String stockNames;
	public String remark;
	public String source;
	public String summary;
	public String updateTime;
	public String market;
	public String accountId;
	public String branchCode;
	public String clientId;
	public String value1;
	public String value2;
	public String sessionKey;
	public String value4;
	public String value5;
	public String code;
	public String message;

	public BlockRecord(String tag) {
		super(tag, 2, 7007, 0, true, false);
	}
}
