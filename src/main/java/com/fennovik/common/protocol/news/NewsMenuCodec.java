/*
 * Writes the menu id, customer level, code, name and a short page count, followed by that many
 * key, value and type triples. Reads the reply as one text into extra.
 */
package com.fennovik.common.protocol.news;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * 读取资讯菜单4002包编码，解码
 * 
 */
public final class NewsMenuCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData request) {
		NewsMenuPacket newsRequest = (NewsMenuPacket) request;
		ByteWriter writer = new ByteWriter();
		writer.writeString(newsRequest.menuId, false);//记录ID
		writer.writeString(newsRequest.customerLevel, false);//客户级别
		writer.writeString(newsRequest.code, false);// 代码
		writer.writeString(newsRequest.name, false);// 名称
		writer.writeShort(newsRequest.count); // 资讯页面数目

		if (newsRequest.count > 0) {
			// keys, values and types must each hold at least count entries. With count 2 the loop
			// writes six strings after the count, and a shorter array throws
			// ArrayIndexOutOfBoundsException.
			for (int i = 0; i < newsRequest.count; i++) {
				writer.writeString(newsRequest.keys[i], false);
				writer.writeString(newsRequest.values[i], false);
				writer.writeString(newsRequest.types[i], false);
			}
		}
		return writer.toByteArray();
	}

	@Override
	protected final void decode(ResponseData response) {
		NewsMenuPacket newsResponse = (NewsMenuPacket) response;
		ByteReader reader = new ByteReader(newsResponse.getData());
		newsResponse.extra = reader.readText();
	}
}
