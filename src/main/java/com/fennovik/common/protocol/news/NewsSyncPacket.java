/*
 * Holds the fields of function 3, sub-function 7044 for its registered codec. The version is
 * always 0 and the body is sent unencrypted, so any field assigned here travels under whatever
 * protection the frame codec applies for encrypt flag 0.
 */
package com.fennovik.common.protocol.news;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号3，子功能号7044；字段由编解码器读写。
 */
public class NewsSyncPacket extends ResponseData {
	public String menuId;
	public String customerLevel;
	public String code;
	public String name;
	public byte type;
	public String key;
	public byte mode;
	public String params;
	public String options;
	public String content;
	public String attachment;
	public String remark;
	public String groupName;
	public String value;
	public String cpId;
	public String branchCode;
	public String idNumber;
	public String phone;
	public byte idType;
	public String date;
	public byte accountType;
	public String address;
	public String manager;
	public String reserved1;
	public String reserved2;
	public String state;
	public String info;

	public NewsSyncPacket(String tag) {
		super(tag, 3, 7044, 0, false, false);
	}
}
