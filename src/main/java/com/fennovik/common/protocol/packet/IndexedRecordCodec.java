/*
 * Writes eight request values from an IndexedRecord and parses a multi-row reply into 31 parallel
 * string columns. decode reads a short row count and allocates every column array at that length.
 * It then fills them row by row, where the number of values per row depends on getVersion().
 * Afterwards field10 to field39 are republished as column0 to column29 as shared references, with
 * rowCount carrying the count.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class IndexedRecordCodec extends PacketCodec{
	@Override
	protected final byte[] encode(ResponseData d){
		final IndexedRecord data = (IndexedRecord)d;
		final ByteWriter writer = new ByteWriter();
		writer.write(data.field1, false);
		writer.write(data.field2, false);
		writer.write(data.field3, false);
		writer.write(data.field4, false);
		writer.write(data.field5, false);
		writer.write(data.field6, false);
		writer.write(data.field7, false);
		writer.write(data.field8, false);
		
		return writer.toByteArray();		
	}
			
	@Override
	protected final void decode(ResponseData d){
		IndexedRecord data = (IndexedRecord)d;
		final ByteReader reader = new ByteReader(data.getData());
		// The count is a signed short. A negative value makes the allocations below throw
		// NegativeArraySizeException, and zero leaves every array empty with no rows read.
		final short field9 = reader.readShort();
		data.field9 = field9;
		final String[] field10 = data.field10 = new String[field9];
		final String[] field11 = data.field11 = new String[field9];
		final String[] field12 = data.field12 = new String[field9];
		final String[] field13 = data.field13 = new String[field9];
		final String[] field14 = data.field14 = new String[field9];
		final String[] field15 = data.field15 = new String[field9];
		final String[] field16 = data.field16 = new String[field9];
		final String[] field17 = data.field17 = new String[field9];
		final String[] field18 = data.field18 = new String[field9];
		final String[] field19 = data.field19 = new String[field9];
		final String[] field20 = data.field20 = new String[field9];
		final String[] field21 = data.field21 = new String[field9];
		final String[] field22 = data.field22 = new String[field9];
		final String[] field23 = data.field23 = new String[field9];
		final String[] field24 = data.field24 = new String[field9];
		final String[] field25 = data.field25 = new String[field9];
		final String[] field26 = data.field26 = new String[field9];
		final String[] field27 = data.field27 = new String[field9];
		final String[] field28 = data.field28 = new String[field9];
		final String[] field29 = data.field29 = new String[field9];
		final String[] field30 = data.field30 = new String[field9];
		final String[] field31 = data.field31 = new String[field9];
		final String[] field32 = data.field32 = new String[field9];
		final String[] field33 = data.field33 = new String[field9];
		final String[] field34 = data.field34 = new String[field9];
		final String[] field35 = data.field35 = new String[field9];
		final String[] field36 = data.field36 = new String[field9];
		final String[] field37 = data.field37 = new String[field9];
		final String[] field38 = data.field38 = new String[field9];
		final String[] field39 = data.field39 = new String[field9];
		final String[] field40 = data.field40 = new String[field9];
		// The version is read once and applied to every row, so all rows in one reply have the
		// same width.
		final int dataVersion = data.getVersion();

		// A row is 28 values at version 0 or below, 30 at version 1, and 31 at version 2 or above.
		// For example, a version-1 reply with 3 rows consumes 90 values after the count.
		for(int i=0;i<field9;i++){
			field10[i] = reader.readString();
			field11[i] = reader.readString();
			field12[i] = reader.readString();
			field13[i] = reader.readText();
			field14[i] = reader.readString();
			field15[i] = reader.readString();
			field16[i] = reader.readText();
			field17[i] = reader.readString();
			field18[i] = reader.readText();
			field19[i] = reader.readString();
			field20[i] = reader.readText();
			field21[i] = reader.readString();
			field22[i] = reader.readString();
			field23[i] = reader.readString();
			// field24 and field25 sit in the middle of the row. At version 0 or below the next
			// read goes straight to field26, and their entries stay null.
			if( dataVersion > 0x00 )
			{
				field24[i] = reader.readString();
				field25[i] = reader.readString();
			}
			field26[i] = reader.readString();
			field27[i] = reader.readString();
			field28[i] = reader.readText();
			field29[i] = reader.readString();
			field30[i] = reader.readText();
			field31[i] = reader.readString();
			field32[i] = reader.readText();
			field33[i] = reader.readString();
			field34[i] = reader.readString();
			field35[i] = reader.readString();
			field36[i] = reader.readString();
			field37[i] = reader.readString();
			field38[i] = reader.readString();
			field39[i] = reader.readString();
			if( dataVersion >= 0x02 )
			{
				// field40 is the last value of a row and is read only from version 2 onward,
				// whereas the middle pair above needs only a positive version.
				field40[i] = reader.readText();
			}
		}
		// columnN is field(N+10). For example, column14 and column15 are field24 and field25,
		// whose entries are all null for version 0 or below.
		data.rowCount = data.field9;
		data.column0 = data.field10;
		data.column1 = data.field11;
		data.column2 = data.field12;
		data.column3 = data.field13;
		data.column4 = data.field14;
		data.column5 = data.field15;
		data.column6 = data.field16;
		data.column7 = data.field17;
		data.column8 = data.field18;
		data.column9 = data.field19;
		data.column10 = data.field20;
		data.column11 = data.field21;
		data.column12 = data.field22;
		data.column13 = data.field23;
		data.column14 = data.field24;
		data.column15 = data.field25;
		data.column16 = data.field26;
		data.column17 = data.field27;
		data.column18 = data.field28;
		data.column19 = data.field29;
		data.column20 = data.field30;
		data.column21 = data.field31;
		data.column22 = data.field32;
		data.column23 = data.field33;
		data.column24 = data.field34;
		data.column25 = data.field35;
		data.column26 = data.field36;
		data.column27 = data.field37;
		data.column28 = data.field38;
		data.column29 = data.field39;
	}
}
