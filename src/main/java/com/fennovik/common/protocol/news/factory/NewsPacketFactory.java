/*
 * Builds news requests for server index 2. Each call creates a new packet and fills it with the
 * menu code, the caller's page index and a fixed page size of 20. The customer level goes into the
 * packet's keyword field. The result is a PacketRequest at normal priority that carries the
 * caller's listener and tag. The tag is given to both the packet and the request, so the two share
 * one label.
 */
package com.fennovik.common.protocol.news.factory;

import com.fennovik.common.net.receive.MessageListener;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.news.InfoDetailResponse;
import com.fennovik.common.protocol.news.NewsSubscriptionPacket;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;

/**
 * 资讯请求：栏目与页码填入报文，发往资讯服务器（标志2）。
 */
public final class NewsPacketFactory {
	/** 每页条数 */
	private static final int PAGE_SIZE = 20;
	/** 资讯服务器 */
	private static final int NEWS_SERVER = 2;

	private NewsPacketFactory() {
	}

	/**
	 * 栏目下的资讯列表
	 *
	 * @param menuCode 栏目
	 * @param customerLevel 客户级别，作查询关键字发送
	 * @param version 请求版本
	 */
	public static PacketRequest buildZixunList(String menuCode, String customerLevel, int pageIndex,
			MessageListener listener, String tag, int version) {
		// pageIndex is passed through unchanged, so the base index is whatever the server expects.
		NewsSubscriptionPacket packet = new NewsSubscriptionPacket(tag, version);
		packet.menuId = menuCode;
		packet.pageIndex = pageIndex;
		packet.pageSize = PAGE_SIZE;
		packet.keyword = customerLevel;
		return new PacketRequest(tag, Priority.normal, packet, ConnectionConfig.createByIndex(NEWS_SERVER), false,
				listener);
	}

	/**
	 * 栏目的资讯正文
	 */
	public static PacketRequest buildHqwb(String menuCode, String customerLevel, int pageIndex,
			MessageListener listener, String tag, int version) {
		// The fields are filled exactly as in buildZixunList; only the packet class differs, and
		// with it the sub-function (7042).
		InfoDetailResponse packet = new InfoDetailResponse(tag, version);
		packet.menuId = menuCode;
		packet.pageIndex = pageIndex;
		packet.pageSize = PAGE_SIZE;
		packet.keyword = customerLevel;
		return new PacketRequest(tag, Priority.normal, packet, ConnectionConfig.createByIndex(NEWS_SERVER), false,
				listener);
	}
}
