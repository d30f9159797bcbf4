/*
 * Holds the fields of function 2, sub-function 7048 for its registered codec. The numbered field1
 * to field42 members and the single-letter arrays are just public slots. Reading and writing them
 * depends entirely on that codec's order. maxCount and rowCount are int, so they default to 0
 * until assigned.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7048；字段由编解码器读写。
 */
public class ArrayRecord extends ResponseData {
	public String field1;
	public String field2;
	public String field3;
	public String field4;
	public String field5;
	public String field6;
	public String field7;
	public String field8;
	public String field9;
	public String field10;
	public String field11;
	public int field12;
	public short field13;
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
	public String[] field41;
	public String[] field42;
	public String requestType;
	public String accountNumber;
	public String sessionKey;
	public String extraFlag;
	public String accountAttribute;
	public String positionString;
	public String stockCode;
	public String marketCode;
	public String secondAccount;
	public String secondSessionKey;
	public int maxCount;
	public int rowCount;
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

	public ArrayRecord(String tag) {
		// The version is fixed at 0 and the frame is built with encrypt byte 1 and compress byte
		// 0.
		super(tag, 2, 7048, 0, true, false);
	}
}
