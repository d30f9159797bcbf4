/*
 * Serializes a ConditionData request as business code, sub-type, account, start index, count and
 * five list fields, writing null for any absent field so each slot stays in place. Decoding reads
 * a short entry count and then per-entry records whose trailing fields depend on the record
 * version, and finally copies the results onto a second set of field names.
 */
package com.fennovik.common.protocol.records;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * ConditionData的编解码器
 *
 */
public final class GroupRecordCodec extends PacketCodec {
	@Override
	protected final byte[] encode(ResponseData r) {
		ConditionData e = (ConditionData)r;
		ByteWriter w = new ByteWriter();
		
		w.write(e.businessCode, false);
		w.write(e.subType, false);
		w.write(e.account, false);
		w.write(e.startIndex);
		w.write(e.count);
		
		if(e.warningIds != null)
			w.write(e.warningIds, false);
		else
			w.write(null, false);
		if(e.smsFlags != null)
			w.write(e.smsFlags, false);
		else
			w.write(null, false);
		if(e.warningWays != null)
			w.write(e.warningWays, false);
		else
			w.write(null, false);
		if(e.stockCodes != null)
			w.write(e.stockCodes, false);
		else
			w.write(null, false);
		if(e.priceLimits != null)
			w.write(e.priceLimits, false);
		else
			w.write(null, false);
		
		return w.toByteArray();
	}

	@Override
	protected final void decode(ResponseData r) {
		ConditionData e = (ConditionData)r;
		ByteReader reader = new ByteReader(e.getBody());
		
		int group_ver = e.getVersion();

		short count = reader.readShort();
		// A count of 0 or less leaves the result arrays and resultCount as they were.
		if(count > 0){
			e.resultCount = count;
			e.ids = new int[count];
			e.types = new int[count];
			e.codes = new String[count];
			e.names = new String[count];
			e.markets = new String[count];
			e.values = new String[count];
			e.remarks = new String[count];
			e.levels = new short[count];
			e.notes = new String[count];
			
			for(int i=0;i<count;i++)
			{
				e.ids[i] = reader.readInt();
				e.types[i] = reader.readInt();
				e.codes[i] = reader.readString();
				e.names[i] = reader.readString();
				e.markets[i] = reader.readString();
				e.values[i] = reader.readString();
				e.remarks[i] = reader.readString();
				// Levels exist from version 1 and notes from version 2; when the version is lower
				// they stay 0 or null in their allocated arrays.
				if( group_ver > 0 ){
					e.levels[i] = reader.readShort();
				}
				if( group_ver >= 2 ){
					e.notes[i] = reader.readText();
				}
			}
		}
		// The warning screens read the same values under these names.
		e.count = e.resultCount;
		// These fields share the same array objects as the decoded ones, so a change through one
		// name shows through the other.
		e.times = e.notes;
		e.directions = e.remarks;
		e.categories = e.ids;
		e.flags = e.types;
		e.reserveCodes = e.codes;
		e.reserveValues = e.values;
	}

}
