/*
 * Serializes the request held in an ArrayRecord into bytes and parses the reply back onto the same
 * object as parallel per-column string arrays. encode first copies the named request fields into
 * the numbered slots field1 to field12, skipping field9, and then writes the numbered slots in
 * order. The numbered fields are therefore overwritten on every encode call. decode reads a short
 * row count and then, row by row, 29 values into 29 arrays: one array per column, indexed by row.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class ArrayRecordCodec extends PacketCodec{	
	@Override
	protected final byte[] encode(ResponseData d){
		// The cast throws ClassCastException if the codec is handed any other ResponseData
		// subtype.
		final ArrayRecord data = (ArrayRecord)d;
		// the pledge collateral query (page 1111) sets the request fields under these names
		data.field1 = data.requestType;
		data.field2 = data.accountNumber;
		data.field3 = data.sessionKey;
		data.field4 = data.extraFlag;
		data.field5 = data.accountAttribute;
		data.field6 = data.positionString;
		data.field7 = data.stockCode;
		data.field8 = data.marketCode;
		data.field10 = data.secondAccount;
		data.field11 = data.secondSessionKey;
		data.field12 = data.maxCount;
		// The order of the write calls below is the order of the values in the returned bytes, so
		// reordering them changes the output.
		final ByteWriter writer = new ByteWriter();
	    writer.write(data.field1, false);
	    writer.write(data.field2, false);
	    writer.write(data.field3, false);
	    writer.write(data.field4, false);
	    writer.write(data.field5, false);
	    writer.write(data.field6, false);
	    writer.write(data.field7, false);
	    writer.write(data.field8, false);
	    // No named field is copied into field9 above, so whatever the caller stored there is
	    // written unchanged.
	    writer.write(data.field9, false);
	    writer.write(data.field10, false);
	    writer.write(data.field11, false);
	    /* 写入数组字段 */
	    writer.write(data.field12);
		return writer.toByteArray();
	}
			
	@Override
	protected final void decode(ResponseData d){
		ArrayRecord data = (ArrayRecord)d;
		// The reader consumes the payload in sequence, so each read below takes the next value.
		// The order of the calls decides which column a value lands in.
		final ByteReader reader = new ByteReader(data.getData());
		final short field13 = reader.readShort();
		data.field13 = field13;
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
		final String[] field24;
		final String[] field25;
		final String[] field26;
		final String[] field27;
		final String[] field28;
		final String[] field29;
		final String[] field30;
		final String[] field31;
		final String[] field32;
		final String[] field33;
		final String[] field34;
		final String[] field35;
		final String[] field36;
		final String[] field37;
		final String[] field38;
		final String[] field39;
		final String[] field40;
		final String[] field41;
		final String[] field42;
		// For a count of zero or less, no arrays are created and no further bytes are read.
		// field14 to field42 keep whatever they held before, and only field13 and rowCount are
		// updated.
		if( field13 > 0x00 )
		{
			// All 29 arrays get the length field13, so index i in each of them refers to the same
			// row. The local and the object field name the same array.
			data.field14=field14 = new String[field13];
			data.field15=field15 = new String[field13];
			data.field16=field16 = new String[field13];
			data.field17=field17 = new String[field13];
			data.field18=field18 = new String[field13];
			data.field19=field19 = new String[field13];
			data.field20=field20 = new String[field13];
			data.field21=field21 = new String[field13];
			data.field22=field22 = new String[field13];
			data.field23=field23 = new String[field13];
			data.field24=field24 = new String[field13];
			data.field25=field25 = new String[field13];
			data.field26=field26 = new String[field13];
			data.field27=field27 = new String[field13];
			data.field28=field28 = new String[field13];
			data.field29=field29 = new String[field13];
			data.field30=field30 = new String[field13];
			data.field31=field31 = new String[field13];
			data.field32=field32 = new String[field13];
			data.field33=field33 = new String[field13];
			data.field34=field34 = new String[field13];
			data.field35=field35 = new String[field13];
			data.field36=field36 = new String[field13];
			data.field37=field37 = new String[field13];
			data.field38=field38 = new String[field13];
			data.field39=field39 = new String[field13];
			data.field40=field40 = new String[field13];
			data.field41=field41 = new String[field13];
			data.field42=field42 = new String[field13];
			// Each iteration consumes one whole row of 29 values, read with readString or readText
			// in the exact column order below. Swapping one call shifts every later column of that
			// row and every following row.
			for( int i=0; i<field13; i++)
		    {
				field14[i] = reader.readString();
				field15[i] = reader.readString();
				field16[i] = reader.readString();
				field17[i] = reader.readString();
				field18[i] = reader.readString();
				field19[i] = reader.readString();
				field20[i] = reader.readString();
				field21[i] = reader.readText();
				field22[i] = reader.readString();
				field23[i] = reader.readString();
				field24[i] = reader.readText();
				field25[i] = reader.readString();
				field26[i] = reader.readString();
				field27[i] = reader.readText();
				field28[i] = reader.readString();
				field29[i] = reader.readText();
				field30[i] = reader.readString();
				field31[i] = reader.readString();
				field32[i] = reader.readString();
				field33[i] = reader.readString();
				field34[i] = reader.readString();
				field35[i] = reader.readText();
				field36[i] = reader.readString();
				field37[i] = reader.readText();
				field38[i] = reader.readString();
				field39[i] = reader.readString();
				field40[i] = reader.readString();
				field41[i] = reader.readString();
				field42[i] = reader.readText();
		    }
		}
		// the pledge collateral query (page 1111) reads the count under this name
		data.rowCount = field13;
	}
}
