package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7062；字段由编解码器读写。
 */
public class CaPayload extends ResponseData {
	public String titlesA;
	public String orderB2;
	public String titlesC;
	public String orderD;
	public short titlesE;
	public String[] codes;
	public String[] names;
	public String[] kinds;
	public String[] labels;
	public String[] marks;
	public String[] types;
	public String[] sources;
	public String[] prices;
	public String[] dates;
	public String[] owners;
	public String[] comments;
	public String[] extras;
	public String[] tags;
	public String[] titlesS2;
	public String[] units;
	public String[] rates;
	public String[] totals;
	public String[] limits;
	public String[] ratios;
	public String[] titlesK;
	public String category;
	public String account;
	public String memo;
	public String sessionKey;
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

	public CaPayload(String tag) {
		super(tag, 2, 7062, 0, true, false);
	}
}
