/*
 * Serializes an OrderRequest as fifteen strings: five credentials, then market, code, price,
 * volume, direction, order type, price type, validity, shareholder code and order number. It
 * decodes the reply into status and message.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class OrderCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData response) {
		OrderRequest r = (OrderRequest) response;
		ByteWriter w = new ByteWriter();
		// Price and volume are sent as strings like every other field, and the write order is the
		// wire layout.
		w.writeString(r.accountNo, false);
		w.writeString(r.password, false);
		w.writeString(r.branchNo, false);
		w.writeString(r.operatorNo, false);
		w.writeString(r.sessionId, false);
		w.writeString(r.market, false);
		w.writeString(r.stockCode, false);
		w.writeString(r.orderPrice, false);
		w.writeString(r.orderVolume, false);
		w.writeString(r.direction, false);
		w.writeString(r.orderType, false);
		w.writeString(r.priceType, false);
		w.writeString(r.validity, false);
		w.writeString(r.shareholderCode, false);
		w.writeString(r.orderNo, false);
		return w.toByteArray();
	}

	@Override
	protected final void decode(ResponseData response) {
		OrderRequest r = (OrderRequest) response;
		ByteReader rd = new ByteReader(r.getBody());
		// status must be read before message because both come from the same sequential reader.
		r.status = rd.readString();
		r.message = rd.readText();
	}
}
