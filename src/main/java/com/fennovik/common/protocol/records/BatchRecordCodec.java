/*
 * Encodes a batch request as code, name and type followed by count entries, each written as id,
 * flag, size, five strings and, for version above 0, a level. Decoding reads a short entry count
 * and fills the response arrays entry by entry.
 */
package com.fennovik.common.protocol.records;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * BatchRecord的编解码器
 *
 */
public final class BatchRecordCodec extends PacketCodec {
	@Override
	protected final byte[] encode(ResponseData r) {
		BatchRecord e = (BatchRecord)r;
		int batch_ver = e.getVersion();
		ByteWriter w = new ByteWriter();
		
		w.write(e.code, false);
		w.write(e.name, false);
		w.write(e.type, false);
		w.write(e.count);
		// ids, flags and sizes must hold at least count entries; a null string array writes null
		// in every entry so each entry keeps the same number of fields.
		for(int i=0;i<e.count;i++)
		{
			w.write(e.ids[i]);
			w.write(e.flags[i]);
			w.write(e.sizes[i]);
			if(e.labels != null)
				w.write(e.labels[i], false);
			else
				w.write(null, false);
			if(e.values != null)
				w.write(e.values[i], false);
			else
				w.write(null, false);
			if(e.units != null)
				w.write(e.units[i], false);
			else
				w.write(null, false);
			if(e.notes != null)
				w.write(e.notes[i], false);
			else
				w.write(null, false);
			if(e.tags != null)
				w.write(e.tags[i], false);
			else
				w.write(null, false);
			// Version above 0 adds a level per entry, so levels must then hold count entries.
			if( batch_ver > 0 ){
				w.write(e.levels[i]);
			}
		}
		
		return w.toByteArray();
	}

	@Override
	protected final void decode(ResponseData r) {
		BatchRecord e = (BatchRecord)r;
		ByteReader reader = new ByteReader(e.getBody());
		
		short count = reader.readShort();
		// A count of 0 or less leaves total and the response arrays untouched.
		if(count > 0){
			e.total = count;
			e.offsets = new int[count];
			e.weights = new short[count];
			e.owners = new String[count];
			
			for(int i=0;i<count;i++){
				e.offsets[i] = reader.readInt();
				e.weights[i] = reader.readShort();
				e.owners[i] = reader.readText();
			}
		}
	}
}
