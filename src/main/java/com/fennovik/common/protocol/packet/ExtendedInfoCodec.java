/*
 * Encodes up to fifteen request values from an ExtendedInfo and decodes a flat, single-record
 * reply into 25 scalar fields. No row count is read. The reply is consumed in one fixed sequence
 * of readString and readText calls, and each call fills the next numbered field from field16 to
 * field40.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class ExtendedInfoCodec extends PacketCodec{	
	@Override
	protected final byte[] encode(ResponseData d){
		final ExtendedInfo data = (ExtendedInfo)d;
		final ByteWriter writer = new ByteWriter();
		// The flag is read before writing so that the optional last value can be decided. A flag
		// of zero or less yields 14 written values; a flag above zero yields 15, with field15
		// last.
		int ef = data.getFlag();
		writer.write(data.field1, false);
		writer.write(data.field2, false);
		writer.write(data.field3, false);
		writer.write(data.field4, false);
		writer.write(data.field5, false);
		writer.write(data.field6, false);
		writer.write(data.field7, false);
		writer.write(data.field8, false);
		writer.write(data.field9, false);
		writer.write(data.field10, false);
		writer.write(data.field11, false);
		writer.write(data.field12, false);
		writer.write(data.field13, false);
		writer.write(data.field14, false);
		if( ef > 0x00 )
			writer.write(data.field15, false);
		return writer.toByteArray();		
	}
			
	@Override
	protected final void decode(ResponseData d){
		ExtendedInfo data = (ExtendedInfo)d;
		final ByteReader reader = new ByteReader(data.getData());		
		// The read order is the reply layout: field16 comes first and field40 last. Inserting,
		// removing or moving one read changes every field after it.
		data.field16=reader.readString();
		data.field17=reader.readString();
		data.field18=reader.readString();
		data.field19=reader.readString();
		data.field20=reader.readText();
		data.field21=reader.readString();
		data.field22=reader.readText();
		data.field23=reader.readString();
		data.field24=reader.readString();
		data.field25=reader.readString();
		data.field26=reader.readText();
		data.field27=reader.readString();
		data.field28=reader.readString();
		data.field29=reader.readString();
		data.field30=reader.readText();
		data.field31=reader.readString();
		data.field32=reader.readText();
		data.field33=reader.readString();
		data.field34=reader.readString();
		data.field35=reader.readString();
		data.field36=reader.readString();
		data.field37=reader.readString();
		data.field38=reader.readString();
		data.field39=reader.readText();
		data.field40=reader.readText();
	}
}
