/*
 * Sends the menu id and customer level. Decodes either a list of article rows or, when the count
 * is zero or less, one message text.
 */
package com.fennovik.common.protocol.news;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class NewsArticleCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData request) {
		NewsArticlePacket p = (NewsArticlePacket) request;
		ByteWriter writer = new ByteWriter();
		writer.writeString(p.menuId, false);
		writer.writeString(p.customerLevel, false);
		return writer.toByteArray();
	}

	@Override
	protected final void decode(ResponseData response) {
		NewsArticlePacket p = (NewsArticlePacket) response;
		ByteReader reader = new ByteReader(p.getData());
		p.count = reader.readShort();
		if (p.count > 0) {
			p.recordIds = new String[p.count]; //记录序号
			p.columnCodes = new String[p.count]; //栏目代码
			p.titles = new String[p.count]; //题目
			p.dates = new String[p.count]; //发布日期
			p.remarks = new String[p.count]; //备注信息
			
			for (int i = 0; i < p.count; i++) {
				p.recordIds[i] = reader.readString();
				p.columnCodes[i] = reader.readString();
				p.titles[i] = reader.readString();
				// Only the date column uses readText, so each row must be read in exactly this
				// order.
				p.dates[i] = reader.readText();
				p.remarks[i] = reader.readString();
			}
		} else {
			p.message = reader.readText();
		}
		// 服务列表按这些名称读同样的列
		p.items = p.titles;
		// These names share the same array objects as titles and columnCodes. After a list reply,
		// text takes whatever message already held.
		p.links = p.columnCodes;
		p.text = p.message;
	}
}
