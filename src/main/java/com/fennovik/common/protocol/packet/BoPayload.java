/*
 * Scalar strings only, for function 2, subfunction 7056. The constructor forwards the tag and
 * version and fixes both numbers.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7056；字段由编解码器读写。
 */
public class BoPayload extends ResponseData {
	public String titlesA;
	public String orderB2;
	public String titlesC;
	/**
	 * orderD4 and the later orderD are two distinct fields, so setting one leaves the other
	 * unchanged.
	 */
	public String orderD4;
	public String titlesE;
	public String orderF;
	public String titlesG;
	public String orderH2;
	public String titlesI;
	public String orderJ2;
	public String titlesK;
	public String orderL2;
	public String titlesM;
	public String orderN2;
	/**
	 * Here codes, kinds, labels, marks and types are single strings, not the arrays that carry the
	 * same names in other messages of this package.
	 */
	public String codes;
	public String kinds;
	public String labels;
	public String marks;
	public String titlesS2;
	public String types;
	public String origins;
	public String destinations;
	public String carriers;
	public String comments;
	public String orderD;
	public String orderG;

	public BoPayload(String tag, int version) {
		super(tag, 2, 7056, version, true, false);
	}
}
