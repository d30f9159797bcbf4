/*
 * Holds the query fields NewsSubscriptionCodec writes and the per-row arrays it fills, all sized
 * by totalCount.
 */
package com.fennovik.common.protocol.news;

import com.fennovik.common.protocol.ResponseData;

import java.util.List;

public class NewsSubscriptionPacket extends ResponseData {

	public NewsSubscriptionPacket(String uniqueID, int version) {
		super(uniqueID, (short) 4, (short) 3001, version,
		      true, false);
	}
	
	public String menuId;// 资讯菜单栏目ID,公共
	public int pageIndex;// 当前页码,公共
	public int pageSize;// 每页记录数目,公共
	public String keyword;// 查询关键字,公共
	public short sortType; // 排序方式 (后续版本增加),公共

	public int totalCount;
	public String[] titles;
	public String[] urls; // url
	public byte[] flags; // 标志
	public String[] summaries; // 摘要
	/**
	 * Each element is a Map parsed from the matching summary, present only when the server version
	 * is above 0.
	 */
	public List subscriptions;// 为摘要对象，key，value形式

	public String[] sources; // 摘要横排来源
	public String[] dates; // 摘要横排日期
	public short[] levels; // 客户级别
	
	 boolean pending = false;
}
