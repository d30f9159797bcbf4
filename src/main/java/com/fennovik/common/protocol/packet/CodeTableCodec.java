/*
 * Writes seven request values from a BalanceResponse and parses a reply table of 26 string columns
 * back onto it. decode reads a short row count, allocates one array per column at that length and
 * fills them row by row. It then publishes the same arrays again under a second set of names:
 * rowCount and column0 to column25, plus recordCount and a few balance-oriented names. These
 * aliases hold references, not copies, so every name for a column sees the same data.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class CodeTableCodec extends PacketCodec{	
	@Override
	protected final byte[] encode(ResponseData d){
		final BalanceResponse data = (BalanceResponse)d;
		final ByteWriter writer = new ByteWriter();
		// The codec writes nothing besides these seven values: no count or version goes before
		// them.
		writer.write(data.field1, false);
		writer.write(data.field2, false);
		writer.write(data.field3, false);
		writer.write(data.field4, false);
		writer.write(data.field5, false);
		writer.write(data.field6, false);
		writer.write(data.field7, false);

		return writer.toByteArray();		
	}
			
	@Override
	protected final void decode(ResponseData d){
		BalanceResponse data = (BalanceResponse)d;
		final ByteReader reader = new ByteReader(data.getData());
		final short field8 = reader.readShort();
		data.field8 = field8;
		// The count has no guard here. Zero gives empty arrays and the loop reads nothing. A
		// negative count makes this allocation throw NegativeArraySizeException before any row is
		// read.
		final String[] field9 = data.field9 = new String[field8];
		final String[] field10 = data.field10 = new String[field8];
		final String[] field11 = data.field11 = new String[field8];
		final String[] field12 = data.field12 = new String[field8];
		final String[] field13 = data.field13 = new String[field8];
		final String[] field14 = data.field14 = new String[field8];
		final String[] field15 = data.field15 = new String[field8];
		final String[] field16 = data.field16 = new String[field8];
		final String[] field17 = data.field17 = new String[field8];
		final String[] field18 = data.field18 = new String[field8];
		final String[] field19 = data.field19 = new String[field8];
		final String[] field20 = data.field20 = new String[field8];
		final String[] field21 = data.field21 = new String[field8];
		final String[] field22 = data.field22 = new String[field8];
		final String[] field23 = data.field23 = new String[field8];
		final String[] field24 = data.field24 = new String[field8];
		final String[] field25 = data.field25 = new String[field8];
		final String[] field26 = data.field26 = new String[field8];
		final String[] field27 = data.field27 = new String[field8];
		final String[] field28 = data.field28 = new String[field8];
		final String[] field29 = data.field29 = new String[field8];
		final String[] field30 = data.field30 = new String[field8];
		final String[] field31 = data.field31 = new String[field8];
		final String[] field32 = data.field32 = new String[field8];
		final String[] field33 = data.field33 = new String[field8];
		final String[] field34 = data.field34 = new String[field8];
				// The short count is widened to int once and used as the loop bound. Each
				// iteration consumes 26 values in the order below, mixing readString and readText,
				// so the call sequence must match the reply layout exactly.
				final int field8_len = field8;
				for( int j=0; j<field8_len; j++ ){
					field9[j]=reader.readString();
					field10[j]=reader.readString();
					field11[j]=reader.readString();
					field12[j]=reader.readText();
					field13[j]=reader.readString();
					field14[j]=reader.readText();
					field15[j]=reader.readString();
					field16[j]=reader.readText();
					field17[j]=reader.readString();
					field18[j]=reader.readText();
					field19[j]=reader.readString();
					field20[j]=reader.readText();
					field21[j]=reader.readString();
					field22[j]=reader.readString();
					field23[j]=reader.readString();
					field24[j]=reader.readText();
					field25[j]=reader.readString();
					field26[j]=reader.readText();
					field27[j]=reader.readString();
					field28[j]=reader.readString();
					field29[j]=reader.readText();
					field30[j]=reader.readString();
					field31[j]=reader.readString();
					field32[j]=reader.readText();
					field33[j]=reader.readString();
					field34[j]=reader.readText();
				}		
		// the margin transfer history (TableFiller2, ZzcxTaskCallback) reads the rows under these names
		data.rowCount = field8;
		// column0 is field9 and each following column takes the next field, so columnN equals
		// field(N+9). For example, column7 is field16 and column25 is field34.
		data.column0 = field9;
		data.column1 = field10;
		data.column2 = field11;
		data.column3 = field12;
		data.column4 = field13;
		data.column5 = field14;
		data.column6 = field15;
		data.column7 = field16;
		data.column8 = field17;
		data.column9 = field18;
		data.column10 = field19;
		data.column11 = field20;
		data.column12 = field21;
		data.column13 = field22;
		data.column14 = field23;
		data.column15 = field24;
		data.column16 = field25;
		data.column17 = field26;
		data.column18 = field27;
		data.column19 = field28;
		data.column20 = field29;
		data.column21 = field30;
		data.column22 = field31;
		data.column23 = field32;
		data.column24 = field33;
		data.column25 = field34;
		// the bank balance answers (YheBalanceCallback, DkhdyhYhyeBalanceCallback, dkhdyh YheQueryCallback)
		// read the count, the result code (state column) and the balance under these names
		data.recordCount = field8;
		// Chained assignment makes returnCodes, resultCodes and statusCodes the very same array as
		// field16 (column7). Likewise, both balance names refer to field17 (column8).
		data.returnCodes = data.resultCodes = data.statusCodes = field16;
		data.bankBalances = data.balances = field17;
	}
	
}
