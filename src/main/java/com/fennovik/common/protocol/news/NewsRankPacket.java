/*
 * Carries the three request strings NewsRankCodec writes and the parallel ranking arrays it
 * decodes, each count entries long when count is positive.
 */
package com.fennovik.common.protocol.news;

import com.fennovik.common.protocol.ResponseData;

public class NewsRankPacket extends ResponseData {

	public NewsRankPacket(String uniqueID) {
		super(uniqueID, (short) 4, (short) 2020, 0, true, false);
	}

	public String menuId;// 资讯菜单栏目ID,公共
	public String customerLevel;// 客户级别
	public String title; // 代码或名称

	public short count; // 记录数目
	public String[] ids;
	public String[] names;
	public String[] urls;
	public String[] dates;
}
