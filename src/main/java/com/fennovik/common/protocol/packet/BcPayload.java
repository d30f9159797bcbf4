/*
 * Field holder for function 2, subfunction 7052. It has fourteen leading scalars, then String
 * arrays that stay null until the codec or a caller fills them. The constructor fixes both numbers
 * and forwards the tag and version.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7052；字段由编解码器读写。
 */
public class BcPayload extends ResponseData {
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
	/**
	 * orderL2, titlesM and orderN2 are shorts while the fields before them are strings, so they
	 * read as 0 rather than null until set.
	 */
	public short orderL2;
	public short titlesM;
	public short orderN2;
	public String[] codes;
	public String[] names;
	public String[] kinds;
	public String[] labels;
	public String[] titlesS2;
	public String[] types;
	public String[] marks;
	public String[] notes;
	public String[] sources;
	public String[] prices;
	public String[] dates;
	public String[] ids;
	public String[] extras;

	public BcPayload(String tag, int version) {
		super(tag, 2, 7052, version, true, false);
	}
}
