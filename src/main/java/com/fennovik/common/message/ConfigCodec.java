/*
 * Writes thirteen client and device strings for a ConfigRequest and reads configData and
 * configMessage back from the reply body.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class ConfigCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData response) {
		ConfigRequest r = (ConfigRequest) response;
		ByteWriter w = new ByteWriter();
		// The order of these writes is the body layout the peer reads, so the fields cannot be
		// reordered without changing the message.
		w.writeString(r.clientVersion, false);
		w.writeString(r.deviceId, false);
		w.writeString(r.userId, false);
		w.writeString(r.language, false);
		w.writeString(r.platform, false);
		w.writeString(r.channel, false);
		w.writeString(r.appVersion, false);
		w.writeString(r.osVersion, false);
		w.writeString(r.model, false);
		w.writeString(r.screenSize, false);
		w.writeString(r.network, false);
		w.writeString(r.timezone, false);
		w.writeString(r.extra, false);
		return w.toByteArray();
	}

	@Override
	protected final void decode(ResponseData response) {
		ConfigRequest r = (ConfigRequest) response;
		ByteReader rd = new ByteReader(r.getBody());
		r.configData = rd.readString();
		r.configMessage = rd.readText();
		// message ends up holding the same string as configMessage, so callers that read either
		// field see the reply text.
		r.message = r.configMessage;
	}
}
