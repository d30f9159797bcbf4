/*
 * Codec for packets with no body: decoding reads nothing from the packet, and encoding returns the
 * bytes of a ByteWriter that nothing was written to.
 */
package com.fennovik.common.protocol.heartbeat;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * 空数据包的编码/解码
 */
public final class EmptyCodec extends PacketCodec {
	@Override
	protected final void decode(ResponseData p) {

	}

	@Override
	protected final byte[] encode(ResponseData p) {
		ByteWriter bw = new ByteWriter();
		return bw.toBytes();
	}
}
