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
	public String[] h;
	public String[] u;
	public String[] i;
	public String[] j;
	public String[] k;
	public String[] l;
	public String[] m;
	public String[] n;
	public String[] o;
	public String[] p;
	public String[] q;
	public String[] r;
	public String[] s;
	public String[] t;
	public String[] v;
	public String[] g;
	public String[] x;
	public String[] w;
	public String[] y;
	public String[] z;
	public String[] f;
	public String[] d;
	public String[] e;

	public CategoryListPacket(String tag, int version) {
		super(tag, 3, 7041, version, false, false);
	}
}
