/*
 * Field holder for function 2, subfunction 7058. It has twelve leading strings, one short, then
 * many String arrays, followed by a scalar and two counts. Everything is public and has no checks.
 * The constructor forwards the tag and version.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7058；字段由编解码器读写。
 */
public class BsPayload extends ResponseData {
	public String titlesA;
	public String orderB2;
	public String titlesC;
	public String orderD;
	public String titlesE;
	public String orderF;
	public String titlesG;
	public String orderH2;
	public String titlesI;
	public String orderJ2;
	public String titlesK;
	public String orderL2;
	/**
	 * The one short among the leading fields, defaulting to 0, while its neighbours default to
	 * null.
	 */
	public short titlesM;
	public String[] orderN2;
	public String[] names;
	public String[] codes;
	public String[] kinds;
	public String[] marks;
	public String[] titlesS2;
	public String[] types;
	public String[] sources;
	public String[] prices;
	public String[] dates;
	public String[] comments;
	public String[] owners;
	public String[] extras;
	public String[] n;
	public String[] o;
	public String[] p;
	public String[] q;
	public String[] r;
	public String[] s;
	public String[] t;
	public String[] u;
	public String[] v;
	public String[] w;
	public String[] x;
	public String[] y;
	public String[] z;
	public String l;

	/**
	 * rowCount is a short and recordCount an int, so their ceilings are 32767 and 2147483647.
	 * Neither is linked here to any array length.
	 */
	public short rowCount;
	public int recordCount;
	public BsPayload(String tag, int version) {
		super(tag, 2, 7058, version, true, false);
	}
}
