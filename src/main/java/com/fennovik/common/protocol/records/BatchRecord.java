/*
 * Holds a batch request with parallel per-entry arrays indexed up to count, and the response's
 * total with its offsets, weights and owners arrays, which the codec allocates when decoding.
 */
package com.fennovik.common.protocol.records;

import com.fennovik.common.protocol.ResponseData;

public class BatchRecord extends ResponseData{
	public String code;
	
	public String name;
	
	public String type;
	
	/**
	 * 请求中的条目数
	 */
	public short count;
	
	public int[] ids;
	
	public short[] flags;
	
	public int[] sizes;
	
	public String[] labels;
	
	public String[] values;
	
	public String[] units;
	
	public String[] notes;
	
	public String[] tags;
	
	/**
	 * 仅在版本大于0时发送
	 */
	public short[] levels;
	
	/**
	 * 返回的条目数
	 */
	public short total;
	
	public int[] offsets;
	
	public short[] weights;
	
	public String[] owners;
	
	public BatchRecord(String guid) {
		super(guid, (short)3, (short)35, 1, true, false);
	}
}
