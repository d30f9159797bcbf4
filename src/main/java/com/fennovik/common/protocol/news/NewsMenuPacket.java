package com.fennovik.common.protocol.news;

import com.fennovik.common.protocol.ResponseData;

/**
 * 读取资讯菜单4002包
 * 
 * 请求: menuId客户级别 应答: 解码
 * 
 */
public class NewsMenuPacket extends ResponseData {

	public NewsMenuPacket(String uniqueID) {
		super(uniqueID, (short) 4, (short) 4002, 0, true, false);
	}

	public String menuId; //列表ID
	public String customerLevel; //客户级别
	public String code; // 代码
	public String name; // 名称
	/**
	 * count also sets how many key, value and type entries encode sends.
	 */
	public short count; // 资讯页面数目

	public String[] keys; // 栏目键值
	public String[] values;
	public String[] types;
	public String extra;
}
