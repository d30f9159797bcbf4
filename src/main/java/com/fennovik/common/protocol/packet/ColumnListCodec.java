/*
 * Writes five request values from a ColumnList and parses a reply table whose width depends on the
 * object's version. decode reads a short row count and allocates seven parallel arrays of that
 * length. It fills six columns for every row, and the seventh only when getVersion() is above
 * zero. It then exposes the arrays again under recordCount, column and currencyType names.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class ColumnListCodec extends PacketCodec{	
	@Override
	protected final byte[] encode(ResponseData d){
		final ColumnList data = (ColumnList)d;
		final ByteWriter writer = new ByteWriter();
		writer.write(data.field1, false);
	    writer.write(data.field2, false);
	    writer.write(data.field3, false);
	    writer.write(data.field4, false);
	    writer.write(data.field5, false);
		return writer.toByteArray();
	}
			
	@Override
	protected final void decode(ResponseData d){
		ColumnList data = (ColumnList)d;
		final ByteReader reader = new ByteReader(data.getData());
		final short field6 = reader.readShort();
		data.field6 = field6;
		// A negative count makes these allocations throw NegativeArraySizeException. Zero gives
		// empty arrays, and no rows are read.
		final String[] field7 = data.field7 = new String[field6];
		final String[] field8 = data.field8 = new String[field6];
		final String[] field9 = data.field9 = new String[field6];
		final String[] field10 = data.field10 = new String[field6];
		final String[] field11 = data.field11 = new String[field6];
		final String[] field12 = data.field12 = new String[field6];
		final String[] field13 = data.field13 = new String[field6];
		final int dataVersion = data.getVersion();
		
		for(int i=0; i<field6; i++)
	    {
			field7[i] = reader.readString();
			field8[i] = reader.readString();
			field9[i] = reader.readString();
			field10[i] = reader.readString();
			field11[i] = reader.readString();
			field12[i] = reader.readString();
			// For version 0 or below each row is six values and field13 keeps null entries.
			// Version 1 or higher reads a seventh value per row, so two rows then consume 14
			// values.
			if( dataVersion > 0x00 )
			{
				field13[i] = reader.readString();
			}
	    }
		data.recordCount = data.field6;
		data.column0 = data.field7;
		// currencyType is the same array as field8, the second column of each row.
		data.currencyType = data.field8;
		data.column2 = data.field9;
		data.column3 = data.field10;
		data.column4 = data.field11;
		data.column5 = data.field12;
		data.column6 = data.field13;
	}
			
}
