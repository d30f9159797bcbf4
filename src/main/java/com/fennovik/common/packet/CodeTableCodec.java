/*
 * Serialises a CodeTableResponse request as requestId followed by statusCode. The response body is
 * decoded as a timestamp, then a counted list of records stored column by column, then a second
 * counted list of strings.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class CodeTableCodec extends PacketCodec {
	@Override
	protected final byte[] encode(final ResponseData _responseData){
		CodeTableResponse s = (CodeTableResponse) _responseData;
		final ByteWriter writer = new ByteWriter();
		writer.write(s.requestId);
		writer.write(s.statusCode);
		return writer.toByteArray();
	}
	@Override
	protected final void decode(final ResponseData _responseData){
		CodeTableResponse s = (CodeTableResponse) _responseData;
		final ByteReader reader = new ByteReader(s.getBody());
		s.timestamp = reader.readInt();
		s.recordCount = reader.readShort();
		s.marketTypes = new short[s.recordCount];
		s.statusFlags = new short[s.recordCount];
		s.codes = new String[s.recordCount];
		s.names = new String[s.recordCount];
		s.shortNames = new String[s.recordCount];

		for (short index =0;index < s.recordCount; index++){
			s.marketTypes[index] = reader.readShort();
			s.statusFlags[index] = reader.readShort();
			s.codes[index] = reader.readString();
			s.names[index] = reader.readString();
			s.shortNames[index] = reader.readText();
		}
		// The extras count sits right after the last record, so it lines up only when each record
		// above has consumed exactly its five fields. With a recordCount of 0 it directly follows
		// the record count.
		s.extraCount = reader.readShort();
		s.extras = new String[s.extraCount];
		for (short index =0;index < s.extraCount; index++){
			s.extras[index] = reader.readString();
		}
	}
}
