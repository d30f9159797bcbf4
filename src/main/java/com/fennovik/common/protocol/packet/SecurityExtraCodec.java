/*
 * Builds a SecurityExtra request and reads back a single status value. The request carries
 * identifying strings, then a counted list of item pairs, then a remark and a margin list whose
 * presence depends on the request version. Empty lists are still written as placeholder null
 * strings, so the field positions stay fixed. decode reads only one field from the response.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class SecurityExtraCodec extends PacketCodec {
	
	/** 按照decode()约定的字段顺序, 将pkg编码为字节序列 */
	@Override
	protected final byte[] encode(ResponseData pkg) {
		SecurityExtra securityExtra = (SecurityExtra) pkg;
		ByteWriter bw = new ByteWriter();

		bw.writeString(securityExtra.accountType, false);
		bw.writeString(securityExtra.account, false);
		bw.writeString(securityExtra.password, false);
		bw.writeString(securityExtra.branchNo, false);
		bw.writeString(securityExtra.sessionId, false);
		bw.writeString(securityExtra.marketCode, false);
		bw.writeString(securityExtra.stockCode, false);
		// The item count is written as a short before the pairs, so the receiver knows how many
		// code/amount pairs follow.
		bw.writeShort(securityExtra.itemCount);
		// Pairs are written only when the count is positive and both arrays exist. For example,
		// itemCount 2 writes four strings; otherwise two null strings stand in for a single empty
		// pair.
		if ((securityExtra.itemCount > 0) && (securityExtra.itemCodes != null) && (securityExtra.itemAmounts != null)) {
			for (int i = 0; i < securityExtra.itemCount; i++) {
				bw.writeString(securityExtra.itemCodes[i], false);
				bw.writeString(securityExtra.itemAmounts[i], false);
			}
		} else {
			bw.writeString(null, false);
			bw.writeString(null, false);
		}

		int j;
		// Version 1 adds the remark; version 2 or more also adds the margin block.
		j = securityExtra.getRequestVersion();
		if (j > 0) {
			bw.writeString(securityExtra.remark, false);
		}
		if (j >= 2) {
			// Each margin record is nine strings in this order, and the count before them tells
			// the receiver how many records follow.
			bw.writeShort(securityExtra.marginCount);
			if(securityExtra.marginCount > 0) {
				for(int i = 0; i < securityExtra.marginCount; i++) {
					bw.writeString(securityExtra.marginCodes[i], false);
					bw.writeString(securityExtra.marginNames[i], false);
					bw.writeString(securityExtra.marginTypes[i], false);
					bw.writeString(securityExtra.marginAmounts[i], false);
					bw.writeString(securityExtra.marginPrices[i], false);
					bw.writeString(securityExtra.marginRatios[i], false);
					bw.writeString(securityExtra.marginDeposits[i], false);
					bw.writeString(securityExtra.marginDirections[i], false);
					bw.writeString(securityExtra.marginDates[i], false);
				}
			}
			else {
				// Nine null strings take the place of one margin record when the count is zero or
				// negative, matching the nine fields written above.
				bw.writeString(null, false);
				bw.writeString(null, false);
				bw.writeString(null, false);
				bw.writeString(null, false);
				bw.writeString(null, false);
				bw.writeString(null, false);
				bw.writeString(null, false);
				bw.writeString(null, false);
				bw.writeString(null, false);
			}
		}
		return bw.toByteArray();
	}
	
	/** 按照decode()约定的字段顺序, 将rawPkg数据内容解析为Pkg字段值 */
	@Override
	protected final void decode(ResponseData pkg) {
		SecurityExtra securityExtra = (SecurityExtra) pkg;
		ByteReader br = new ByteReader(securityExtra.getRawData());

		// The response is a single value read with readCharString; any further bytes in the raw
		// data are ignored.
		securityExtra.bargainState = br.readCharString();
	}

}
