/*
 * Holds the five search strings NewsSearchCodec writes, and the count plus the title, source and
 * time arrays it fills, each count entries long.
 */
package com.fennovik.common.protocol.news;

import com.fennovik.common.protocol.ResponseData;

public class NewsSearchPacket extends ResponseData {

	public NewsSearchPacket(String uniqueID) {
		super(uniqueID, (short) 4, (short) 2002, 1,
		      false, false);
	}

	public String menuId;// 资讯菜单栏目ID
	public String customerLevel;// 客户级别
	public String startDate; // 起始日期
	public String endDate; // 结束日期
	public String keyword; // 关键字

	public short count;
	public String[] titles;
	public String[] sources;
	public String[] times;
}
