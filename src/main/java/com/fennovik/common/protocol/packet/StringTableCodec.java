/*
 * Writes four request values from a StringTable and parses a reply of 18 string columns per row
 * into parallel arrays. decode reads a short row count, and only for a positive count does it
 * allocate field6 to field23 and fill them row by row. It then republishes the count and the first
 * nine columns under a second set of names. These names refer to the same arrays.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class StringTableCodec extends PacketCodec{	
	@Override
	protected final byte[] encode(ResponseData d){
		final StringTable data = (StringTable)d;
		final ByteWriter writer = new ByteWriter();
		writer.write(data.field1, false);
		writer.write(data.field2, false);
		writer.write(data.field3, false);
		writer.write(data.field4, false);
		return writer.toByteArray();		
	}
			
	@Override
	protected final void decode(ResponseData d){
		StringTable data = (StringTable)d;
		final ByteReader reader = new ByteReader(data.getData());
		final short field5 = reader.readShort();
		data.field5 = field5;
		final String[] field6;
		final String[] field7;
		final String[] field8;
		final String[] field9;
		final String[] field10;
		final String[] field11;
		final String[] field12;
		final String[] field13;
		final String[] field14;
		final String[] field15;
		final String[] field16;
		final String[] field17;
		final String[] field18;
		final String[] field19;
		final String[] field20;
		final String[] field21;
		final String[] field22;
		final String[] field23;
		// For zero or a negative count, no arrays are allocated and no rows are read. field6 to
		// field23 keep their prior values.
		if( field5 > 0x00 )
		{
			data.field6=field6 = new String[field5];
			data.field7=field7 = new String[field5];
			data.field8=field8 = new String[field5];
			data.field9=field9 = new String[field5];
			data.field10=field10 = new String[field5];
			data.field11=field11 = new String[field5];
			data.field12=field12 = new String[field5];
			data.field13=field13 = new String[field5];
			data.field14=field14 = new String[field5];
			data.field15=field15 = new String[field5];
			data.field16=field16 = new String[field5];
			data.field17=field17 = new String[field5];
			data.field18=field18 = new String[field5];
			data.field19=field19 = new String[field5];
			data.field20=field20 = new String[field5];
			data.field21=field21 = new String[field5];
			data.field22=field22 = new String[field5];
			data.field23=field23 = new String[field5];
			// Each row consumes 18 values. The third column, field8, is the only one read with
			// readText.
			for( int i=0; i<field5; i++ ){
				field6[i]=reader.readString();
				field7[i]=reader.readString();
				field8[i]=reader.readText();
				field9[i]=reader.readString();
				field10[i]=reader.readString();
				field11[i]=reader.readString();
				field12[i]=reader.readString();
				field13[i]=reader.readString();
				field14[i]=reader.readString();
				field15[i]=reader.readString();
				field16[i]=reader.readString();
				field17[i]=reader.readString();
				field18[i]=reader.readString();
				field19[i]=reader.readString();
				field20[i]=reader.readString();
				field21[i]=reader.readString();
				field22[i]=reader.readString();
				field23[i]=reader.readString();
			}
		}
		// the bank list's readers (ConfigReader, the trade home callbacks) read it under these names
		data.count = data.size = data.rowCount = field5;
		// The mapping is positional: names is field6 and each following name takes the next field,
		// ending with times as field14.
		data.names = data.field6;
		data.shortNames = data.field7;
		data.codes = data.field8;
		data.flags = data.field9;
		data.enabledFlags = data.field10;
		data.openFlags = data.field11;
		data.haltedFlags = data.field12;
		data.holidays = data.field13;
		data.times = data.field14;
	}
}
