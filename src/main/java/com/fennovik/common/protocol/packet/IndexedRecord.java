/*
 * Field holder for function 2, subfunction 7073, with fixed version 0. It has eight leading
 * strings, a short, then forty String arrays, account and trade strings, an int row count, and
 * numbered column arrays. getRowCount and getCount both expose the int count. The codec fills the
 * public members directly, and nothing here checks that the arrays match the count.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7073；字段由编解码器读写。
 */
public class IndexedRecord extends ResponseData {
	public String field1;
	public String field2;
	public String field3;
	public String field4;
	public String field5;
	public String field6;
	public String field7;
	public String field8;
	/**
	 * field9 is a short, capped at 32767 and 0 by default, and is separate from rowCount below.
	 */
	public short field9;
	public String[] field10;
	public String[] field11;
	public String[] field12;
	public String[] field13;
	public String[] field14;
	public String[] field15;
	public String[] field16;
	public String[] field17;
	public String[] field18;
	public String[] field19;
	public String[] field20;
	public String[] field21;
	public String[] field22;
	public String[] field23;
	public String[] field24;
	public String[] field25;
	public String[] field26;
	public String[] field27;
	public String[] field28;
	public String[] field29;
	public String[] field30;
	public String[] field31;
	public String[] field32;
	public String[] field33;
	public String[] field34;
	public String[] field35;
	public String[] field36;
	public String[] field37;
	public String[] field38;
	public String[] field39;
	public String[] field40;
	public String accountCode;
	public String stockAccount;
	public String accountType;
	public String clientSessionToken;
	public String exchangeType;
	public String stockCode;
	public String quantity;
	public String yxm;
	/**
	 * An int and the only value both accessors return. It defaults to 0 until the codec or a
	 * caller sets it.
	 */
	public int rowCount;
	public String[] column0;
	public String[] column1;
	public String[] column2;
	public String[] column3;
	public String[] column4;
	public String[] column5;
	public String[] column6;
	public String[] column7;
	public String[] column8;
	public String[] column9;
	public String[] column10;
	public String[] column11;
	public String[] column12;
	public String[] column13;
	public String[] column14;
	public String[] column15;
	public String[] column16;
	public String[] column17;
	public String[] column18;
	public String[] column19;
	public String[] column20;
	public String[] column21;
	public String[] column22;
	public String[] column23;
	public String[] column24;
	public String[] column25;
	public String[] column26;
	public String[] column27;
	public String[] column28;
	public String[] column29;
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
	public String[] u;
	public String[] v;
	public String[] w;
	public String[] x;
	public String[] y;
	public String[] z;

	public IndexedRecord(String tag) {
		super(tag, 2, 7073, 0, true, false);
	}

	/** 记录数 */
	public final int getRowCount() {
		// Reads the public rowCount field directly, so a caller that changes the field changes the
		// result.
		return rowCount;
	}

	public final int getCount() {
		// Returns the same rowCount as getRowCount, so the two methods always agree. field9 is
		// never consulted.
		return rowCount;
	}
}
