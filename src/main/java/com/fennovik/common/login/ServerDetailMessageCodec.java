/*
 * Writes a ServerDetailMessage request as six strings, plus a service table when the version is
 * above 0. Decode reads back a config string and two URLs, plus a service count under the same
 * version check.
 */
package com.fennovik.common.login;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * 获取服务器详细信息请求编解码
 */
public final class ServerDetailMessageCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData data) {
		final ServerDetailMessage msg = (ServerDetailMessage) data;
		final ByteWriter writer = new ByteWriter();
		writer.writeString(msg.account, false);
		writer.writeString(msg.checkCode, false);
		writer.writeString(msg.serverRights, false);
		writer.writeString(msg.fundAccount, false);
		writer.writeString(msg.serverAddress, false);
		writer.writeString(msg.macAddress, false);
		// The count goes out as a short before the rows. Each row is seven strings, so three
		// services add 21 strings.
		if (msg.getVersion() > 0) {
			writer.writeShort(msg.serviceCount);
			// serviceCount must not exceed the length of any of the seven arrays, or indexing
			// throws.
			for (int i = 0; i < msg.serviceCount; i++) {
				writer.writeString(msg.serviceIds[i], false);
				writer.writeString(msg.serviceHosts[i], false);
				writer.writeString(msg.servicePorts[i], false);
				writer.writeString(msg.serviceFlags[i], false);
				writer.writeString(msg.serviceNames[i], false);
				writer.writeString(msg.onlineDates[i], false);
				writer.writeString(msg.maxResponseTimes[i], false);
			}
		}
		return writer.toByteArray();
	}

	@Override
	protected final void decode(ResponseData data) {
		final ServerDetailMessage msg = (ServerDetailMessage) data;
		final ByteReader reader = new ByteReader(msg.getData());
		msg.customConfig = reader.readLongString();
		msg.packageUrl = reader.readString();
		msg.upgradeUrl = reader.readString();
		// The two txtCoding fields reuse the values just read instead of reading more bytes.
		msg.txtCodingTitle = msg.customConfig;
		msg.txtCodingInfo = msg.packageUrl;
		// 只读取服务个数并分配数组，不读取各项内容
		if (msg.getVersion() > 0) {
			msg.responseServiceCount = reader.readShort();
			// Clamping a negative count to 0 keeps the array allocations below legal.
			if (msg.responseServiceCount < 0) {
				msg.responseServiceCount = 0;
			}
			msg.respServiceIds = new String[msg.responseServiceCount];
			msg.respServiceHosts = new String[msg.responseServiceCount];
			msg.respServicePorts = new String[msg.responseServiceCount];
			msg.respServiceFlags = new String[msg.responseServiceCount];
			msg.respServiceNames = new String[msg.responseServiceCount];
			msg.respOnlineDates = new String[msg.responseServiceCount];
		}
	}
}
