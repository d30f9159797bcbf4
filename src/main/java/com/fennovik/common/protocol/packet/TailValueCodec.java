/*
 * Writes ten request values from a MessageResponse in field order and reads back a reply holding a
 * single readText value, which is stored as message.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class TailValueCodec extends PacketCodec{	
	@Override
	protected final byte[] encode(ResponseData d){
		final MessageResponse data = (MessageResponse)d;
		final ByteWriter writer = new ByteWriter();
		
	    // The codec writes nothing besides these ten values, one after another.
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

		return writer.toByteArray();
	}
			
	@Override
	protected final void decode(ResponseData d){
		MessageResponse data = (MessageResponse)d;
		
		final ByteReader reader = new ByteReader(data.getData());
		// Only the first value of the reply is read. Any bytes after it are left unread and are
		// not stored anywhere.
		data.message = reader.readText();
	}
			
}
