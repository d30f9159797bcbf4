/*
 * Writes fourteen OrderDetailResponse fields that identify the account and describe one order, and
 * reads the reply's dealPrice and remark into the same object.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class OrderDetailCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData response) {
		OrderDetailResponse r = (OrderDetailResponse) response;
		ByteWriter w = new ByteWriter();
		// Unlike the other account requests here, no password is written; the sequence starts with
		// accountNo and then branchNo.
		w.writeString(r.accountNo, false);
		w.writeString(r.branchNo, false);
		w.writeString(r.operatorNo, false);
		w.writeString(r.sessionId, false);
		w.writeString(r.orderNo, false);
		w.writeString(r.stockCode, false);
		w.writeString(r.stockName, false);
		w.writeString(r.market, false);
		w.writeString(r.direction, false);
		w.writeString(r.orderPrice, false);
		w.writeString(r.orderVolume, false);
		w.writeString(r.dealVolume, false);
		w.writeString(r.orderStatus, false);
		w.writeString(r.orderTime, false);
		return w.toByteArray();
	}

	@Override
	protected final void decode(ResponseData response) {
		OrderDetailResponse r = (OrderDetailResponse) response;
		ByteReader rd = new ByteReader(r.getBody());
		// Only two values are read, and the object's other fields keep what encode sent.
		r.dealPrice = rd.readString();
		r.remark = rd.readText();
	}
}
