/*
 * Writes the record id and customer level from a NewsDetailRequest, and reads the whole reply back
 * as one text into content.
 */
package com.fennovik.common.protocol.news;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * 资讯详情的查询，2003包的请求，应答解码
 * 
 */
public final class NewsDetailCodec extends PacketCodec {
	
	@Override
	protected final byte[] encode(ResponseData request) {
		NewsDetailRequest newsRequest = (NewsDetailRequest) request;
		ByteWriter writer = new ByteWriter();
		writer.writeString(newsRequest.menuId, false);//记录ID
		writer.writeString(newsRequest.customerLevel, false);//客户级别
		return writer.toByteArray();
	}

	@Override
	protected final void decode(ResponseData response) {
		NewsDetailRequest newsResponse = (NewsDetailRequest) response;
		ByteReader reader = new ByteReader(newsResponse.getData());
		// Only this one field is read, so any bytes after the text are not looked at, and content
		// is replaced on each decode.
		newsResponse.content = reader.readText();
	}
}
