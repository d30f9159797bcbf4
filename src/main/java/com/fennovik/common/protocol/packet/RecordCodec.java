/*
 * Encodes a RecordRequest of eight strings, a flags short, a variable-length tags list and
 * version-dependent extras, and reads the reply as one text value into request.result.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class RecordCodec extends PacketCodec {
	@Override
	protected final byte[] encode(final ResponseData varData) {
		final RecordRequest request = (RecordRequest) varData;
		final ByteWriter writer = new ByteWriter();
		writer.writeString(request.sessionId, false);
		writer.writeString(request.userId, false);
		writer.writeString(request.password, false);
		writer.writeString(request.token, false);
		writer.writeString(request.accountName, false);
		writer.writeString(request.address, false);
		writer.writeString(request.phone, false);
		writer.writeString(request.email, false);
		writer.writeShort(request.flags);
		
		// a missing list is sent as a single null string
		if (request.tags != null) {
			// Tags are written one after another with no count in front, so the body does not
			// record how many there are, and an empty array writes nothing at all.
			for (int _n = 0; _n < request.tags.length; _n++) {
				writer.writeString(request.tags[_n], false);
			}
		} else {
			writer.writeString(null, false);
		}
		
		final int version = request.getVersion();
		// Version 1 adds level and the groups list, and groups is written like tags, with a null
		// list sent as one null string.
		if (version > 0) {
			writer.writeShort(request.level);
			if (request.groups != null) {
				for (int _n = 0; _n < request.groups.length; _n++) {
					writer.writeString(request.groups[_n], false);
				}
			} else {
				writer.writeString(null, false);
			}
		}
		// remark is appended only from version 2, after the level and groups added at version 1.
		if (version >= 2) {
			writer.writeString(request.remark, false);
		}
		return writer.toByteArray();
	}

	@Override
	protected final void decode(final ResponseData varData) {
		final RecordRequest request = (RecordRequest) varData;
		final ByteReader reader = new ByteReader(request.getBody());
		// decode sets only result and leaves the request fields untouched.
		request.result = reader.readText();
	}
}
