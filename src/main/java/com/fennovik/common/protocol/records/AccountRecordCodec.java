/*
 * Encodes an AccountRecord request as five strings in a fixed order and decodes the response body
 * into level, address, phone and email. Both sides depend on field order, so the reads must follow
 * the server's layout exactly, one after another from the start of the body.
 */
package com.fennovik.common.protocol.records;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * AccountRecord的编解码器
 *
 */
public final class AccountRecordCodec extends PacketCodec {
	@Override
	protected final byte[] encode(ResponseData r) {
		AccountRecord e = (AccountRecord)r;
		ByteWriter w = new ByteWriter();
		w.write(e.code, false);
		w.write(e.name, true);
		w.write(e.market, false);
		w.write(e.sector, false);
		w.write(e.remark, false);
		
		return w.toByteArray();
	}

	@Override
	protected final void decode(ResponseData r) {
		AccountRecord e = (AccountRecord)r;
		ByteReader reader = new ByteReader(e.getBody());
		e.level = reader.readByte();
		e.address = reader.readString();
		e.phone = reader.readString();
		e.email = reader.readText();
	}
}
