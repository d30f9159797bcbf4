package com.fennovik.common.protocol.packet.factory;

import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.ArrayDetailData;
import com.fennovik.common.protocol.packet.BasicRequest;
import com.fennovik.common.protocol.packet.BoPayload;
import com.fennovik.common.protocol.packet.ContractData;
import com.fennovik.common.protocol.packet.HoldingData;
import com.fennovik.common.protocol.packet.QuoteRecord;
import com.fennovik.common.protocol.packet.RecordRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.Request;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.receive.MessageListener;

/**
 * Static builders that copy parameters into packet fields. Parameter names often differ from the
 * field they fill, so go by the assignments. Request builders use connection config index 8 with
 * noAuth false.
 */
public final class RequestFactory {
	public static Request createBasicRequest(final String orderB2, final String orderB22, final String titlesA, final String orderD,
	        final String orderD2, final String orderF, final MessageListener listener, final Priority priority, String url, int version) {
		BasicRequest r = new BasicRequest(url, version);
		// The first parameter fills titlesA and the third fills titlesC, despite their names.
		r.titlesA = orderB2;
		r.orderB2 = orderB22;
		r.titlesC = titlesA;
		r.orderD = orderD;
		r.titlesE = orderD2;
		r.orderF = orderF;
		ConnectionConfig config = ConnectionConfig.createByIndex(8);
		return new PacketRequest(url, priority, r, config, false, listener);
	}

	public static Request createDetailedRequest(final String titlesA, final String orderB2, final String titlesC,
	        final String titlesG, final String orderH2, final String titlesI, final String orderJ2, final String orderK,
	        final int titlesK, final int titlesM, final String orderN2, final String titlesO2, final String titlesQ2, final MessageListener listener,
	        final Priority priority, String url, int version) {
		ContractData r = new ContractData(url, version);
		r.titlesA = titlesA;
		r.orderB2 = orderB2;
		r.titlesC = titlesC;
		// These three fields are always sent as null from this builder.
		r.orderD = null;
		r.titlesE = null;
		r.orderF = null;
		r.titlesG = titlesG;
		r.orderH2 = orderH2;
		r.titlesI = titlesI;
		r.orderJ2 = orderJ2;
		r.orderK = orderK;
		// Both ints are narrowed to short, so out-of-range values wrap. For example, 40000 becomes
		// -25536.
		r.titlesK = (short) titlesK;
		r.orderL2 = (short) titlesM;
		// From here on, fields take the parameter named one step later: orderN2 fills titlesM, and
		// titlesQ2 fills titlesO2.
		r.titlesM = orderN2;
		r.orderN2 = titlesO2;
		r.titlesO2 = titlesQ2;
		ConnectionConfig config = ConnectionConfig.createByIndex(8);
		return new PacketRequest(url, priority, r, config, false, listener);
	}

	public static Request createTaggedRequest(final String titlesA, final String orderB2, final String titlesC, final String orderD,
	        final String titlesE, final String orderF, final String titlesG, final String orderH2, final String titlesI, final String orderJ2,
	        final String titlesK, final String orderL2, final MessageListener listener,
	        final Priority priority, String url, int version) {
		HoldingData r = new HoldingData(url, version);
		r.titlesA = titlesA;
		r.orderB2 = orderB2;
		r.titlesC = titlesC;
		r.orderD = orderD;
		r.titlesE = titlesE;
		r.orderF = orderF;
		r.titlesG = titlesG;
		r.orderH2 = orderH2;
		r.titlesI = titlesI;
		r.orderJ2 = orderJ2;
		r.titlesK = titlesK;
		r.orderL2 = orderL2;
		ConnectionConfig config = ConnectionConfig.createByIndex(8);
		return new PacketRequest(url, priority, r, config, false, listener);
	}

	public static Request createFlaggedRequest(final String titlesA, final String orderB2, final String titlesC, final String orderD,
	        final String titlesE, final String orderF, final String titlesG, final String orderH2, final String titlesI, final String orderJ2,
	        final String titlesK, final String orderL2, final short titlesM, final String titlesO2, final String titlesQ2, final String orderR2,
	        final String titlesS2, final MessageListener listener,
	        final Priority priority, String url, int version) {

		ArrayDetailData r = new ArrayDetailData(url, version);
		r.titlesA = titlesA;
		r.orderB2 = orderB2;
		r.titlesC = titlesC;
		r.orderD = orderD;
		r.titlesE = titlesE;
		r.orderF = orderF;
		r.titlesG = titlesG;
		r.orderH2 = orderH2;
		r.titlesI = titlesI;
		r.orderJ2 = orderJ2;
		r.titlesK = titlesK;
		r.orderL2 = orderL2;
		r.titlesM = titlesM;
		// titlesN is fixed at 1, and no parameter can change it.
		r.titlesN = 1;
		r.titlesO2 = titlesO2;
		// The parameter titlesQ2 fills titlesP, orderR2 fills titlesQ2, and titlesS2 fills
		// orderR2.
		r.titlesP = titlesQ2;
		r.titlesQ2 = orderR2;
		r.orderR2 = titlesS2;
		ConnectionConfig config = ConnectionConfig.createByIndex(8);
		return new PacketRequest(url, priority, r, config, false, listener);
	}

	/**
	 * Builds only the packet, with no Request and no listener. Parameters are swapped in pairs
	 * onto fields, and titlesF is always null.
	 */
	public static QuoteRecord buildQuoteRecord(final String orderB2, final String titlesA, final String orderD,
	        final String titlesC, final String orderF, final String orderH2, final String titlesG,
	        final String orderJ2, final String titlesI, final String orderL2, final String titlesK, final String orderN2, String url) {
		QuoteRecord r = new QuoteRecord(url);
		r.titlesA = orderB2;
		r.orderB2 = titlesA;
		r.titlesC = orderD;
		r.titlesD = titlesC;
		r.orderE = orderF;
		r.titlesF = null;
		r.orderG = orderH2;
		r.titlesG = orderJ2;
		r.orderH2 = titlesG;
		r.titlesI = orderL2;
		r.orderJ2 = titlesI;
		r.titlesK = orderN2;
		r.orderL2 = titlesK;
		return r;
	}

	public static Request createMultiFieldRequest(final String orderB2, final String orderB22, final String titlesA, final String orderD,
	        final String orderD2, final String orderF, final String titlesG, final String orderH2, final String titlesI, final String orderJ2,
	        final String titlesK, final String orderL2, final String titlesM,
	        final MessageListener listener, String url, int version) {
		// This builder always uses high priority, and it takes no priority parameter.
		BoPayload r = new BoPayload(url, version);
		r.titlesA = orderB2;
		r.orderB2 = orderB22;
		r.titlesC = titlesA;
		r.orderD = orderD;
		r.titlesE = orderD2;
		r.orderF = orderF;
		r.orderG = titlesG;
		r.orderH2 = orderH2;
		r.titlesG = titlesI;
		r.orderJ2 = orderJ2;
		r.titlesI = titlesK;
		r.orderL2 = orderL2;
		r.titlesK = titlesM;
		ConnectionConfig config = ConnectionConfig.createByIndex(8);
		return new PacketRequest(url, Priority.high, r, config, false, listener);
	}

	/**
	 * Returns the packet rather than a Request. The PacketRequest constructed here is not handed
	 * back.
	 */
	public static RecordRequest buildBatchRequest(final String orderB2, final String titlesA, final String orderD,
	        final String titlesC, final String orderF, final String orderH2, final String titlesG,
	        final String orderJ2, final short titlesK, final String[] orderL2,
	        final MessageListener listener, final Priority priority, String url) {
		// The version is fixed at 0, so only the base fields apply.
		RecordRequest r = new RecordRequest(url, 0);
		r.sessionId = orderB2;
		r.userId = titlesA;
		r.password = orderD;
		r.token = titlesC;
		r.accountName = orderF;
		r.address = orderH2;
		r.phone = orderJ2;
		r.email = titlesG;
		r.flags = titlesK;
		r.tags = orderL2;
		ConnectionConfig config = ConnectionConfig.createByIndex(8);
		new PacketRequest(url, priority, r, config, false, listener);
		return r;
	}

	public static RecordRequest buildBatchRequestWithExtras(final String orderB2, final String titlesA, final String orderD,
	        final String titlesC, final String orderF, final String orderH2, final String titlesG,
	        final String orderJ2, final short titlesK, final String[] orderL2,
	        final short titlesM, final String[] titlesO2, final String titlesQ2, final MessageListener listener,
	        final Priority priority, String url, int version) {
		RecordRequest r = new RecordRequest(url, version);
		r.sessionId = orderB2;
		r.userId = titlesA;
		r.password = orderD;
		r.token = titlesC;
		r.accountName = orderF;
		r.address = orderH2;
		r.phone = orderJ2;
		r.email = titlesG;
		r.flags = titlesK;
		r.tags = orderL2;
		// Fields are set only for the versions that carry them. Otherwise level, groups and
		// remark keep their defaults whatever the caller passed.
		if (version > 0) {
			r.level = titlesM;
			r.groups = titlesO2;
		}
		if (version >= 2) {
			r.remark = titlesQ2;
		}
		ConnectionConfig config = ConnectionConfig.createByIndex(8);
		new PacketRequest(url, priority, r, config, false, listener);
		return r;
	}

	public static BoPayload buildMultiFieldRecord(final String orderB2, final String orderB22, final String titlesA, final String orderD,
			final String orderD2, final String orderF, final String titlesG, final String orderH2, final String titlesI, final String orderJ2,
			final String titlesK, final String orderL2, final String titlesM, String url) {
		// Always builds a version 2 packet, with no Request attached.
		BoPayload r = new BoPayload(url, 2);
		r.titlesA = orderB2;
		r.orderB2 = orderB22;
		r.titlesC = titlesA;
		r.orderD = orderD;
		r.titlesE = orderD2;
		r.orderF = orderF;
		r.orderG = titlesG;
		r.orderH2 = orderH2;
		r.titlesG = titlesI;
		r.orderJ2 = orderJ2;
		r.titlesI = titlesK;
		r.orderL2 = orderL2;
		r.titlesK = titlesM;
		return r;
	}
}
