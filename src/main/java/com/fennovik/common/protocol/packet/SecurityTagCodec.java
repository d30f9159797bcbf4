/*
 * Sends a paged query with identity strings and a start position and record limit as shorts. It
 * reads back a counted list of tag records, with a remark added from response version 1. The
 * parsed arrays are then republished as numbered columns and as stock code and name fields.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class SecurityTagCodec extends PacketCodec {
	
	/** 按照decode()约定的字段顺序, 将pkg编码为字节序列 */
	@Override
	protected final byte[] encode(ResponseData pkg) {
		QueryRequest queryRequest = (QueryRequest) pkg;
		ByteWriter bw = new ByteWriter();

		bw.writeString(queryRequest.accountType, false);
		bw.writeString(queryRequest.account, false);
		bw.writeString(queryRequest.password, false);
		bw.writeString(queryRequest.branchNo, false);
		bw.writeString(queryRequest.sessionId, false);
		bw.writeString(queryRequest.marketCode, false);
		bw.writeString(queryRequest.stockCode, false);
		// shortValue() narrows each boxed number to 16 bits before it is written, so values
		// outside the short range wrap.
		bw.writeShort(queryRequest.startPosition.shortValue());
		bw.writeShort(queryRequest.recordLimit.shortValue());

		return bw.toByteArray();
	}
	
	/** 按照decode()约定的字段顺序, 将rawPkg数据内容解析为Pkg字段值 */
	@Override
	protected final void decode(ResponseData pkg) {
		QueryRequest queryRequest = (QueryRequest) pkg;
		ByteReader br = new ByteReader(queryRequest.getRawData());
		int i, k;
		short j;

		// The 16-bit count both sizes the arrays and bounds the loop; a count of zero or below
		// skips both.
		j = br.readShort();
		queryRequest.recordCount = j;
		if (j > 0) {
			queryRequest.contractTagNames = new String[j];
			queryRequest.contractTagStates = new String[j];
			queryRequest.orderTagNames = new String[j];
			queryRequest.orderTagStates = new String[j];
			queryRequest.leaves = new String[j];
			queryRequest.remarks = new String[j];
			// Each record has five fields, plus a remark when the response version is above zero;
			// a count of 3 at version 1 reads 18 values.
			for (i = 0; i < j; i++) {
				queryRequest.contractTagNames[i] = br.readString();
				queryRequest.contractTagStates[i] = br.readCharString();
				queryRequest.orderTagNames[i] = br.readString();
				queryRequest.orderTagStates[i] = br.readCharString();
				queryRequest.leaves[i] = br.readString();
				// At version 0 no remark is read, so every remarks slot stays null.
				k = queryRequest.getResponseVersion();
				if (k > 0) {
				queryRequest.remarks[i] = br.readString();	
				}
			}
		}
		// The columns follow the wire order and share the parsed arrays. stockCodes and stockNames
		// reuse the contractTagNames and orderTagNames arrays, and all of these are assigned even
		// when the count is not positive.
		queryRequest.column0 = queryRequest.contractTagNames;
		queryRequest.column1 = queryRequest.contractTagStates;
		queryRequest.column2 = queryRequest.orderTagNames;
		queryRequest.column3 = queryRequest.orderTagStates;
		queryRequest.column4 = queryRequest.leaves;
		queryRequest.column5 = queryRequest.remarks;
		queryRequest.stockCodes = queryRequest.contractTagNames;
		queryRequest.stockNames = queryRequest.orderTagNames;
	}

}
