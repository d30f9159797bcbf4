/*
 * Sends four strings from a StringListRequest and decodes the reply as a count followed by
 * key/value pairs into two parallel arrays.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class StringListCodec extends PacketCodec {
	@Override
	protected final byte[] encode(final ResponseData varData) {
		final StringListRequest request = (StringListRequest) varData;
		final ByteWriter writer = new ByteWriter();
		writer.writeString(request.appId, false);
		writer.writeString(request.appVersion, false);
		writer.writeString(request.deviceId, false);
		writer.writeString(request.channel, false);
		return writer.toByteArray();
	}

	@Override
	protected final void decode(final ResponseData varData) {
		final StringListRequest request = (StringListRequest) varData;
		final ByteReader reader = new ByteReader(request.getBody());
		// The count is stored on request.count and is also used as the loop bound.
		int _count = request.count = reader.readShort();
		
		// A count of zero or below leaves keys and values as they were and reads nothing more.
		if (_count > 0) {
			request.keys = new String[_count];
			request.values = new String[_count];
			for (int _n = 0; _n < _count; _n++) {
				request.keys[_n] = reader.readString();
				// In each pair the key is read with readString and the value with readText.
				// Example: a count of 3 reads 6 fields.
				request.values[_n] = reader.readText();
			}
		}
	}
}
