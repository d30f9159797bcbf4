/*
 * Encodes a summary request as three strings and an int count, and decodes the response as a short
 * record count followed by that many id, name, title and value records. A count of 0 or less
 * leaves kind and the arrays unchanged.
 */
package com.fennovik.common.protocol.records;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * SummaryRecord的编解码器
 *
 */
public final class SummaryRecordCodec extends PacketCodec {
	@Override
	protected final byte[] encode(ResponseData r) {
		SummaryRecord e = (SummaryRecord)r;
		ByteWriter w = new ByteWriter();
		w.write(e.code, false);
		w.write(e.name, false);
		w.write(e.title, false);
		w.write(e.count);
		
		return w.toByteArray();
	}

	@Override
	protected final void decode(ResponseData r) {
		SummaryRecord e = (SummaryRecord)r;
		ByteReader reader = new ByteReader(e.getBody());
		short count = reader.readShort();
		if(count > 0){
			e.kind = count;
			
			e.ids = new int[count];
			e.names = new String[count];
			e.titles = new String[count];
			e.values = new String[count];
			
			for(int i=0;i<count;i++){
				e.ids[i] = reader.readInt();
				e.names[i] = reader.readString();
				e.titles[i] = reader.readText();
				e.values[i] = reader.readText();
			}
		}
		
	}
}
