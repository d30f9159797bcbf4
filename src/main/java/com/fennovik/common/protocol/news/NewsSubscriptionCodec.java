/*
 * Encodes a paged keyword query and decodes a versioned list of rows. The request's own version
 * decides whether the sort type is written. The server version in the reply decides which fields
 * each row carries, and summaries are also parsed into key/value maps.
 */
package com.fennovik.common.protocol.news;

import com.fennovik.common.log.Logger;
import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;
import com.fennovik.common.util.TextUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class NewsSubscriptionCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData response) {
		NewsSubscriptionPacket p = (NewsSubscriptionPacket) response;
		ByteWriter writer = new ByteWriter();
		writer.writeString(p.menuId, false);//资讯菜单栏目ID
		writer.writeInt(p.pageIndex);// 当前页码
		writer.writeInt(p.pageSize);// 每页记录数目
		writer.writeString(p.keyword, false);// 查询关键字

		// Only versions 3 and up append the sort type.
		if (p.getVersion() >= 3) {
			writer.writeShort(p.sortType); //排序方式
		}
		return writer.toByteArray();
	}

	@Override
	protected final void decode(ResponseData response) {
		NewsSubscriptionPacket p = (NewsSubscriptionPacket) response;
		ByteReader reader = new ByteReader(p.getData());
		// 跳过首部字段
		reader.readInt();
		// 获取数据
		p.totalCount = reader.readShort();

		// Every array is sized by totalCount, even when ver leaves it unfilled.
		p.titles = new String[p.totalCount];
		p.urls = new String[p.totalCount];
		p.flags = new byte[p.totalCount];

		int ver = p.getServerVersion();//版本号
		Logger.getInstance().debug("Zixun", String.format(
				"资讯3001,下发版本号%s", Integer.valueOf(ver)));
		
		p.summaries = new String[p.totalCount];
		// When ver is above 0, subscriptions gets one map per row, aligned with summaries;
		// otherwise it stays empty.
		p.subscriptions = new ArrayList();
		p.sources = new String[p.totalCount];
		p.dates = new String[p.totalCount];
		p.levels = new short[p.totalCount];
		
		for (int i = 0; i < p.totalCount; i++) {
			p.titles[i] = reader.readString();
			p.urls[i] = reader.readText();
			p.flags[i] = reader.readByte();
			// v1: 摘要
			if( ver > 0 ){
				p.summaries[i] = reader.readText();
				p.subscriptions.add(parseParams(p.summaries[i]));
			}
			// v2: 来源, 日期
			if( ver >= 2 ){
				p.sources[i] = reader.readText();
				p.dates[i] = reader.readString();
			}
			// v3: 客户级别
			if( ver >= 3 ){
				p.levels[i] = reader.readShort();
			}
		}
	}
	
	// 解析 "key=value,key=value" 形式的摘要
	private static Map parseParams(String line) {
		// For "a=1,b=2" this gives {a=1, b=2}. "k=" and "x=y=z" do not split into exactly two
		// tokens, so both are dropped, and a repeated key keeps its last value.
		Map params = new HashMap();
		if (!TextUtils2.isEmpty(line)) {
			String[] pairs = line.split(",");
			String[] tokens;
			for( String pair : pairs ){
				tokens = pair.split("=");
				if( tokens.length == 2 ){
					params.put(tokens[0], tokens[1]);
				}
			}
		}
		return params;
	}

}
