/*
 * Writes a fixed sequence of strings and bytes from a NewsSyncPacket. Decodes a group name and a
 * value, and also copies them into state and info.
 */
package com.fennovik.common.protocol.news;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class NewsSyncCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData response) {
		NewsSyncPacket p = (NewsSyncPacket) response;
		ByteWriter writer = new ByteWriter();
		// When cpId is set and menuId is null, the cpId group of fields is moved into the general
		// slots. name goes to params before phone overwrites name, and menuId becomes non-null, so
		// a second encode does not remap.
		if (p.cpId != null && p.menuId == null) {
			// 预约开户（yykh）的字段按同样的顺序写在这些位置
			p.menuId = p.cpId; p.customerLevel = p.branchCode; p.code = p.idNumber;
			p.params = p.name; p.name = p.phone; p.type = p.idType; p.key = p.date; p.mode = p.accountType;
			p.options = p.address; p.content = p.manager; p.attachment = p.reserved1; p.remark = p.reserved2;
		}
		writer.writeString(p.menuId, false);		
		writer.writeString(p.customerLevel, false);		
		writer.writeString(p.code, false);		
		writer.writeString(p.name, false);		
		writer.writeByte(p.type);
		writer.writeString(p.key, false);
		writer.writeByte(p.mode);
		
		writer.writeString(p.params, true); 
		writer.writeString(p.options, true);
		
		writer.writeString(p.content, true); 
		writer.writeString(p.attachment, true);
		
		writer.writeString(p.remark, false);
		return writer.toByteArray();
	}

	@Override
	protected final void decode(ResponseData response) {
		NewsSyncPacket p = (NewsSyncPacket) response;
		ByteReader reader = new ByteReader(p.getData());
		p.groupName = reader.readString(); //分组名称
		p.value = reader.readText(); //变量值
		// state and info are extra names for the same two decoded strings.
		p.state = p.groupName;
		p.info = p.value;
	}
	
}
