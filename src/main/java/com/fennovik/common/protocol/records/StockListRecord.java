/*
 * Holds a stock list request (code, name, title, count, status, width, height) and the decoded
 * response: the depth, per-record arrays and a trailing weight.
 */
package com.fennovik.common.protocol.records;

import com.fennovik.common.protocol.ResponseData;

public class StockListRecord extends ResponseData{
	public String code;
	
	public String name;
	
	public String title;
	
	public int count;
	
	public byte status;
	
	public short width;
	
	public short height;
	
	/**
	 * 返回的记录数
	 */
	public short depth;
	
	public int[] ids;
	
	public String[] labels;
	
	public String[] names;
	
	public String[] titles;
	
	public short[] levels;
	
	/**
	 * 仅在子版本大于0时解析
	 */
	public String[] owners;
	
	/**
	 * 仅在子版本大于0时解析
	 */
	public String[] notes;
	
	public short weight;
	
	public StockListRecord(String guid) {
		super(guid, (short)3, (short)38, 1, true, false);
	}
}
