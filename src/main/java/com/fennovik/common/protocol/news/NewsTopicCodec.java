package com.fennovik.common.protocol.news;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class NewsTopicCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData request) {
		InfoDetailResponse p = (InfoDetailResponse) request;
		ByteWriter writer = new ByteWriter();
		writer.writeString(p.menuId, false);
		writer.writeInt(p.pageIndex);
		writer.writeInt(p.pageSize);
		writer.writeString(p.keyword, false);
		return writer.toByteArray();
	}

	@Override
	protected final void decode(ResponseData response) {
		InfoDetailResponse p = (InfoDetailResponse) response;
		ByteReader reader = new ByteReader(p.getData());
		// The count and title are always read. Content and time follow only when the server
		// version is above 0; otherwise those fields keep their previous values.
		int ver = p.getServerVersion();
		p.count = reader.readInt();
		p.title = reader.readText(); //标题
		if( ver > 0 ) {
			p.content = reader.readText();
			p.time = reader.readString();
		}
	}
}
