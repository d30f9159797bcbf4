/*
 * Encodes a stock list request as three strings, an int count, a status byte and two shorts.
 * Decoding reads a short record count into depth, then per-record fields, with an owner and note
 * per record only when the sub-version is above 0, and finally one trailing short.
 */
package com.fennovik.common.protocol.records;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * StockListRecord的编解码器
 *
 */
public final class StockListRecordCodec extends PacketCodec {
	@Override
	protected final byte[] encode(ResponseData r) {
		StockListRecord e = (StockListRecord)r;
		ByteWriter w = new ByteWriter();
		w.write(e.code, false);
		w.write(e.name, false);
		w.write(e.title, false);
		w.write(e.count);
		w.writeByte(e.status);
		w.write(e.width);
		w.write(e.height);
		return w.toByteArray();
	}

	@Override
	protected final void decode(ResponseData r) {
		StockListRecord e = (StockListRecord)r;
		ByteReader reader = new ByteReader(e.getBody());
		
		short cnt = reader.readShort();
		e.depth = cnt;
		
		int owner_ver = e.getSubVersion();
		
		// A count of 0 or less allocates no arrays, so the per-record fields stay as they were.
		if( cnt > 0 ){
			e.ids = new int[cnt];
			e.labels = new String[cnt];
			e.names = new String[cnt];
			e.titles = new String[cnt];
			e.levels = new short[cnt];
			e.owners = new String[cnt];
			e.notes = new String[cnt];
		
			for(int i = 0 ;i < cnt; ++i){
				e.ids[i] = reader.readInt();
				e.labels[i] = reader.readString();
				e.names[i] = reader.readText();
				e.titles[i] = reader.readText();
				e.levels[i] = reader.readShort();
				
				// With sub-version 0 the owner and note slots stay null and nothing extra is read.
				if(owner_ver > 0){
					e.owners[i] = reader.readString();
					e.notes[i] = reader.readText();
				}
				
			}
		}
		
		// The weight follows the records and is read whatever the count.
		e.weight = reader.readShort();
	}
}
