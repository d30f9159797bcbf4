/*
 * Holds the fields of function 3, sub-function 7042. NewsPacketFactory.buildHqwb fills menuId,
 * pageIndex, pageSize and keyword before sending.
 */
package com.fennovik.common.protocol.news;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号3，子功能号7042；字段由编解码器读写。
 */
public class InfoDetailResponse extends ResponseData {
	public String menuId;
	public int pageIndex;
	public int pageSize;
	public String keyword;
	public String title;
	public String content;
	public int count;
	public String time;
	public String source;

	public InfoDetailResponse(String tag, int version) {
		super(tag, 3, 7042, version, false, false);
	}
}
