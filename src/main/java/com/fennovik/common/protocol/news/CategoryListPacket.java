/*
 * Holds the fields of function 3, sub-function 7041, read and written by the codec registered for
 * this class. The body is neither encrypted nor compressed.
 */
package com.fennovik.common.protocol.news;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号3，子功能号7041；字段由编解码器读写。
 */
public class CategoryListPacket extends ResponseData {
	public String menuId;
	public String customerLevel;
	public short count;
	public String[] ids;
	public String[] codes;
	public String[] names;
	public String[] descriptions;
	public int recordCount;
	public String[] d;
	public String[] e;
	public String[] f;
	public String[] g;
	public String q;

	public CategoryListPacket(String tag, int version) {
		super(tag, 3, 7041, version, false, false);
	}
}
