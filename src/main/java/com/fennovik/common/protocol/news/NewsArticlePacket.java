/*
 * Holds the fields of function 3, sub-function 7043. The constructor fixes the request version at
 * 0 and turns encryption and compression off.
 */
package com.fennovik.common.protocol.news;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号3，子功能号7043；字段由编解码器读写。
 */
public class NewsArticlePacket extends ResponseData {
	public String menuId;
	public String customerLevel;
	public short count;
	public String[] recordIds;
	public String[] columnCodes;
	public String[] titles;
	public String[] dates;
	public String[] remarks;
	public String message;
	public String[] items;
	public String text;

	public String[] links;
	public NewsArticlePacket(String tag) {
		super(tag, 3, 7043, 0, false, false);
	}
}
