/*
 * Field holder for function 2, subfunction 7059. It has ten scalar strings, then one short, then a
 * long run of String arrays that stay null until filled. The class has no logic: the codec writes
 * and reads the members directly. The constructor forwards the tag and version and fixes both
 * numbers.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7059；字段由编解码器读写。
 */
public class BuPayload extends ResponseData {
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
	/**
	 * The only numeric field in the class, a short capped at 32767 and 0 by default. Nothing here
	 * compares it with the lengths of the arrays that follow.
	 */
	public short titlesK;
	public String[] orderL2;
	public String[] titlesM;
	public String[] orderN2;
	public String[] codes;
	public String[] kinds;
	public String[] labels;
	public String[] marks;
	public String[] titlesS2;
	public String[] types;
	public String[] sources;
	public String[] prices;
	public String[] dates;
	public String[] comments;
	public String[] owners;
	public String[] extras;
	/**
	 * Rates, totals, limits, ratios, shares and weights are all held as text, so no numeric
	 * conversion happens in this class.
	 */
	public String[] units;
	public String[] rates;
	public String[] totals;
	public String[] limits;
	public String[] ratios;
	public String[] shares;
	public String[] weights;
	public String[] scores;
	public String[] tips;
	public String[] hints;
	public String[] tokens;
	public String[] aliases;
	public String[] l;
	public String[] m;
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
	public String i;

	/**
	 * The tag and version come from the caller, while the function number, subfunction and both
	 * flags are fixed.
	 */
	public BuPayload(String tag, int version) {
		super(tag, 2, 7059, version, true, false);
	}
}
