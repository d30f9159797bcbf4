/*
 * Writes six request values from an AccountQueryResult and parses a reply table whose row width
 * grows with the object's version. decode reads a short row count. Only if that count is positive
 * does it allocate 45 parallel string arrays, field8 to field52, all of that length, and fill them
 * row by row. Each version threshold adds a block of columns at the end of every row. Blocks above
 * the object's version are skipped, which leaves their entries null. The arrays are exposed only
 * under their numbered names.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class MultiColumnTableCodec extends PacketCodec{	
	@Override
	protected final byte[] encode(ResponseData d){
		final AccountQueryResult data = (AccountQueryResult)d;
		final ByteWriter writer = new ByteWriter();
		// The codec writes nothing besides these six values, in field order.
		writer.write(data.field1, false);
		writer.write(data.field2, false);
		writer.write(data.field3, false);
		writer.write(data.field4, false);
		writer.write(data.field5, false);
		writer.write(data.field6, false);
		return writer.toByteArray();		
	}
			
	@Override
	protected final void decode(ResponseData d){
		AccountQueryResult data = (AccountQueryResult)d;
		final ByteReader reader = new ByteReader(data.getData());
		final short field7 = reader.readShort();
		data.field7 = field7;
		// A count of zero or less reads nothing further. field8 to field52 keep what they held,
		// and only field7 is updated.
		if( field7 > 0x00 )
		{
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
			final String[] field43;
			final String[] field44;
			final String[] field45;
			final String[] field46;
			final String[] field47;
			final String[] field48;
			final String[] field49;
			final String[] field50;
			final String[] field51;
			final String[] field52;
			// All 45 arrays get the same length, so index i in each of them refers to the same
			// row.
			data.field8=field8 = new String[field7];
			data.field9=field9 = new String[field7];
			data.field10=field10 = new String[field7];
			data.field11=field11 = new String[field7];
			data.field12=field12 = new String[field7];
			data.field13=field13 = new String[field7];
			data.field14=field14 = new String[field7];
			data.field15=field15 = new String[field7];
			data.field16=field16 = new String[field7];
			data.field17=field17 = new String[field7];
			data.field18=field18 = new String[field7];
			data.field19=field19 = new String[field7];
			data.field20=field20 = new String[field7];
			data.field21=field21 = new String[field7];
			data.field22=field22 = new String[field7];
			data.field23=field23 = new String[field7];
			data.field24=field24 = new String[field7];
			data.field25=field25 = new String[field7];
			data.field26=field26 = new String[field7];
			data.field27=field27 = new String[field7];
			data.field28=field28 = new String[field7];
			data.field29=field29 = new String[field7];
			data.field30=field30 = new String[field7];
			data.field31=field31 = new String[field7];
			data.field32=field32 = new String[field7];
			data.field33=field33 = new String[field7];
			data.field34=field34 = new String[field7];
			data.field35=field35 = new String[field7];
			data.field36=field36 = new String[field7];
			data.field37=field37 = new String[field7];
			data.field38=field38 = new String[field7];
			data.field39=field39 = new String[field7];
			data.field40=field40 = new String[field7];
			data.field41=field41 = new String[field7];
			data.field42=field42 = new String[field7];
			data.field43=field43 = new String[field7];
			data.field44=field44 = new String[field7];
			data.field45=field45 = new String[field7];
			data.field46=field46 = new String[field7];
			data.field47=field47 = new String[field7];
			data.field48=field48 = new String[field7];
			data.field49=field49 = new String[field7];
			data.field50=field50 = new String[field7];
			data.field51=field51 = new String[field7];
			data.field52=field52 = new String[field7];
			// The version is read once, so every row in the reply is parsed at the same width.
			final int dataVersion = data.getVersion();
			
			// Per row, the reader takes 21 values at version 0 or below, 23 at version 1, 29 at
			// version 2, 30 at version 3, 42 at version 4, and 45 at version 5 or above. For
			// instance, a version-3 row reads field8 to field37 and leaves field38 to field52
			// null.
			for(int i=0; i<field7; i++)
			{
				field8[i] = reader.readString();
				field9[i] = reader.readString();
				field10[i] = reader.readString();
				field11[i] = reader.readString();
				field12[i] = reader.readString();
				field13[i] = reader.readString();
				field14[i] = reader.readString();
				field15[i] = reader.readString();
				field16[i] = reader.readString();
				field17[i] = reader.readString();
				field18[i] = reader.readString();
				field19[i] = reader.readString();
				field20[i] = reader.readString();
				field21[i] = reader.readString();
				field22[i] = reader.readString();
				field23[i] = reader.readString();
				field24[i] = reader.readString();
				field25[i] = reader.readString();
				field26[i] = reader.readString();
				field27[i] = reader.readString();
				field28[i] = reader.readString();

				/* 按数据版本读取附加字段 */
				if( dataVersion > 0x00 )
				{
					// This first block needs only a positive version, while every later block
					// tests with >=. So version 1 reads exactly this pair and nothing after it.
					field29[i] = reader.readString();
					field30[i] = reader.readString();
				}
				
				// The blocks are cumulative and must stay in this order. A version-4 row carries
				// the version 1, 2 and 3 blocks before its own twelve values.
				if( dataVersion >= 0x02 )
				{
					field31[i] = reader.readString();
					field32[i] = reader.readString();
					field33[i] = reader.readString();
					field34[i] = reader.readString();
					field35[i] = reader.readString();
					field36[i] = reader.readString();
				}
				
				if( dataVersion >= 0x03 )
				{
					field37[i] = reader.readString();
				}
				
				if( dataVersion >= 0x04 )
				{
					field38[i] = reader.readString();
					field39[i] = reader.readString();
					field40[i] = reader.readString();
					field41[i] = reader.readString();
					field42[i] = reader.readString();
					field43[i] = reader.readString();
					field44[i] = reader.readString();
					// field45 is the only value in the row that is read with readText rather than
					// readString.
					field45[i] = reader.readText();
					field46[i] = reader.readString();
					field47[i] = reader.readString();
					field48[i] = reader.readString();
					field49[i] = reader.readString();
				}
				
				if( dataVersion >= 0x05 )
				{
					// Version 5 adds three more values per row. No higher threshold is checked, so
					// any version above 5 parses exactly like version 5.
					field50[i] = reader.readString();
					field51[i] = reader.readString();
					field52[i] = reader.readString();									
				}
			}
		}
	}
}
