/*
 * Sends a query that identifies an account and a security, with an optional date range. It reads
 * back two strings, a code and a name. decode then copies each of the two values into three more
 * fields, so callers can read them under any of those names.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class SecurityNoteCodec extends PacketCodec {
	
	/** 按照decode()约定的字段顺序, 将pkg编码为字节序列 */
	@Override
	protected final byte[] encode(ResponseData pkg) {
		QueryResponse queryResponse = (QueryResponse) pkg;
		ByteWriter bw = new ByteWriter();

		// Seven strings are always written in this order; the date pair follows only under the
		// version check below.
		bw.writeString(queryResponse.accountType, false);
		bw.writeString(queryResponse.account, false);
		bw.writeString(queryResponse.password, false);
		bw.writeString(queryResponse.branchNo, false);
		bw.writeString(queryResponse.sessionId, false);
		bw.writeString(queryResponse.marketCode, false);
		bw.writeString(queryResponse.stockCode, false);
		// startDate and endDate are appended only when getRequestVersion() is 2 or more.
		int j = queryResponse.getRequestVersion();
		if(j>=2){
			bw.writeString(queryResponse.startDate, false);
			bw.writeString(queryResponse.endDate, false);
		}
		return bw.toByteArray();
	}
	
	/** 按照decode()约定的字段顺序, 将rawPkg数据内容解析为Pkg字段值 */
	@Override
	protected final void decode(ResponseData pkg) {
		QueryResponse queryResponse = (QueryResponse) pkg;
		ByteReader br = new ByteReader(queryResponse.getRawData());

		// The response holds just two strings, read with no count and no version gating.
		queryResponse.currencyCode = br.readString();
		queryResponse.currencyName = br.readString();
		// the bank balance requests' callbacks read the serial number and the message under these names
		queryResponse.bankNumber = queryResponse.currentCode = queryResponse.bankHint = queryResponse.currencyCode;
		// A chained assignment runs right to left, so fundNumber, description and extraInfo all
		// end up with the same currencyName String.
		queryResponse.fundNumber = queryResponse.description = queryResponse.extraInfo = queryResponse.currencyName;
	}

}
