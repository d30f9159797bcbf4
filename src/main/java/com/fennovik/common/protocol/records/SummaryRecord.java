/*
 * Holds a summary request (code, name, title, count) and the decoded records; the protected
 * constructor lets only subclasses or the package create it.
 */
package com.fennovik.common.protocol.records;

import com.fennovik.common.protocol.ResponseData;

public class SummaryRecord extends ResponseData{
	public String code;
	
	public String name;
	
	public String title;
	
	public int count;
	
	/**
	 * 返回的记录数
	 */
	public short kind;
	
	public int[] ids;
	
	public String[] names;
	
	public String[] titles;
	
	public String[] values;
	
	protected SummaryRecord() {
		super(null, (short)0, (short)0, 0, false, false);
	}
	
}
