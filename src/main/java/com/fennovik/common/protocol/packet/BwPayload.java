/*
 * Field holder for function 2, subfunction 7060. It has seven leading strings, one short, then
 * only String arrays, all null until assigned. The constructor forwards the tag and version.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7060；字段由编解码器读写。
 */
public class BwPayload extends ResponseData {
	public String titlesA;
	public String orderB2;
	public String titlesC;
	public String orderD;
	public String titlesE;
	public String orderF;
	public String titlesG;
	/**
	 * orderH2 is the single short and defaults to 0. The arrays after it have no length tied to it
	 * in this class.
	 */
	public short orderH2;
	public String[] titlesI;
	public String[] orderJ2;
	public String[] titlesK;
	public String[] orderL2;
	public String[] titlesM;
	public String[] orderN2;
	public String[] codes;
	public String[] kinds;
	public String[] labels;
	public String[] marks;
	public String[] titlesS2;
	public String[] extras;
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

	public BwPayload(String tag, int version) {
		super(tag, 2, 7060, version, true, false);
	}
}
