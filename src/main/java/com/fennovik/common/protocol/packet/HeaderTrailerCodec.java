/*
 * Writes nine or eleven request values from a HeaderTrailer, depending on its version, and reads a
 * three-value reply into field12 to field14.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class HeaderTrailerCodec extends PacketCodec{	
	@Override
	protected final byte[] encode(ResponseData d){
		final HeaderTrailer data = (HeaderTrailer)d;
		final ByteWriter writer = new ByteWriter();
	    writer.write(data.field1, false);
	    writer.write(data.field2, false);
	    writer.write(data.field3, false);
	    writer.write(data.field4, false);
	    writer.write(data.field5, false);
	    writer.write(data.field6, false);
	    writer.write(data.field7, false);
	    writer.write(data.field8, false);
	    writer.write(data.field9, false);
	    // Version 0 or below writes field1 to field9 only. Any positive version appends field10
	    // and field11 after them, giving 11 values.
	    final int dataVersion = data.getVersion();
	    if( dataVersion > 0x00 ){
		    writer.write(data.field10, false);
		    writer.write(data.field11, false);
	    }
		return writer.toByteArray();
	}
			
	@Override
	protected final void decode(ResponseData d){
		HeaderTrailer data = (HeaderTrailer)d;
		final ByteReader reader = new ByteReader(data.getData());
		// The reply has no count: two readString values are followed by one readText, in that
		// order.
		data.field12 = reader.readString();
		data.field13 = reader.readString();
		data.field14 = reader.readText();
	}
			
}
