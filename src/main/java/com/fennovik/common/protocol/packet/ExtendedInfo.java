/*
 * Forty scalar strings for function 2, subfunction 7068, all null until set. Unlike most messages
 * here, the constructor accepts a version, and getFlag exposes it.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7068；字段由编解码器读写。
 */
public class ExtendedInfo extends ResponseData {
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
	public String field12;
	public String field13;
	public String field14;
	public String field15;
	public String field16;
	public String field17;
	public String field18;
	public String field19;
	public String field20;
	public String field21;
	public String field22;
	public String field23;
	public String field24;
	public String field25;
	public String field26;
	public String field27;
	public String field28;
	public String field29;
	public String field30;
	public String field31;
	public String field32;
	public String field33;
	public String field34;
	public String field35;
	public String field36;
	public String field37;
	public String field38;
	public String field39;
	public String field40;

	/**
	 * The version passed here is the value getFlag later returns.
	 */
	public ExtendedInfo(String tag, int version) {
		super(tag, 2, 7068, version, true, false);
	}

	/** 请求版本，大于0时多写field15 */
	public final int getFlag() {
		// Simply returns the version held by ResponseData. Nothing in this class changes it after
		// construction.
		return getVersion();
	}
}
