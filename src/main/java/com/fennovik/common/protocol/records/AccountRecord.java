/*
 * Carries the account code, name, market, sector and remark sent in a request, plus the level,
 * address, phone and email that AccountRecordCodec fills from the response body.
 */
package com.fennovik.common.protocol.records;

import com.fennovik.common.protocol.ResponseData;

public class AccountRecord extends ResponseData{
	/**
	 * 帐号
	 */
	public String code;
	
	/**
	 * 姓名
	 */
	public String name;
	
	/**
	 * 市场
	 */
	public String market;
	
	/**
	 * 板块
	 */
	public String sector;
	
	/**
	 * 备注
	 */
	public String remark;
	
	/**
	 * 等级
	 */
	public byte level;
	
	/**
	 * 地址
	 */
	public String address;
	
	/**
	 * 电话号码
	 */
	public String phone;
	
	/**
	 * 邮箱
	 */
	public String email;
	
	public AccountRecord(String guid) {
		super(guid, (short)3, (short)11, 0, false, true);
	}
}
