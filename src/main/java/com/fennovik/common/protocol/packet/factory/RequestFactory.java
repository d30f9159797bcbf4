/*
 * Static builders that copy caller arguments onto the fields of one packet type each. The create
 * methods wrap the packet in a PacketRequest with connection config index 8, noAuth false and the
 * given listener, and return that Request; the build methods return the packet itself. Arguments
 * are assigned by position, and parameter names do not always match the field they fill, so
 * callers must follow the order in each signature.
 */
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

public final class RequestFactory {
	public static Request createBasicRequest(final String orderB2, final String orderB22, final String titlesA, final String orderD,
	        final String orderD2, final String orderF, final MessageListener listener, final Priority priority, String url, int version) {
		// Here orderB22 fills account, and the last three strings go in order to branchNo,
		// sessionId and creditFlag.
		BasicRequest r = new BasicRequest(url, version);
		// The first parameter fills accountType and the third fills password, despite their names.
		r.accountType = orderB2;
		r.account = orderB22;
		r.password = titlesA;
		r.branchNo = orderD;
		r.sessionId = orderD2;
		r.creditFlag = orderF;
		// Only the priority, listener, url and version come from the caller; the config index and
		// the noAuth flag are fixed.
		ConnectionConfig config = ConnectionConfig.createByIndex(8);
		return new PacketRequest(url, priority, r, config, false, listener);
	}

	public static Request createDetailedRequest(final String titlesA, final String orderB2, final String titlesC,
	        final String titlesG, final String orderH2, final String titlesI, final String orderJ2, final String orderK,
	        final int titlesK, final int titlesM, final String orderN2, final String titlesO2, final String titlesQ2, final MessageListener listener,
	        final Priority priority, String url, int version) {
		ContractData r = new ContractData(url, version);
		r.accountType = titlesA;
		r.account = orderB2;
		r.password = titlesC;
		// branchNo, sessionId and marketCode are always sent as null; no parameter reaches them.
		r.branchNo = null;
		r.sessionId = null;
		r.marketCode = null;
		r.stockCode = titlesG;
		r.contractId = orderH2;
		r.startDate = titlesI;
		r.endDate = orderJ2;
		r.contractType = orderK;
		// Both int counts are narrowed to short by dropping high bits, so 70000 becomes 4464 and
		// 40000 becomes -25536; callers must keep them within -32768 to 32767.
		r.startPosition = (short) titlesK;
		r.recordLimit = (short) titlesM;
		// From here on, fields take the parameter named one step later: orderN2 fills sortField, and
		// titlesQ2 fills queryFlag.
		r.sortField = orderN2;
		// titlesO2 fills sortOrder, in the same shifted pattern.
		r.sortOrder = titlesO2;
		r.queryFlag = titlesQ2;
		ConnectionConfig config = ConnectionConfig.createByIndex(8);
		return new PacketRequest(url, priority, r, config, false, listener);
	}

	public static Request createTaggedRequest(final String titlesA, final String orderB2, final String titlesC, final String orderD,
	        final String titlesE, final String orderF, final String titlesG, final String orderH2, final String titlesI, final String orderJ2,
	        final String titlesK, final String orderL2, final MessageListener listener,
	        final Priority priority, String url, int version) {
		// Twelve strings map in signature order onto the twelve fields below, first parameter to
		// first field.
		HoldingData r = new HoldingData(url, version);
		r.branchCode = titlesA;
		r.clientCode = orderB2;
		r.operatorId = titlesC;
		r.tradeDate = orderD;
		r.market = titlesE;
		r.exchange = orderF;
		r.accountType = titlesG;
		r.accountCode = orderH2;
		r.fundAccount = titlesI;
		r.stockAccount = orderJ2;
		r.requestType = titlesK;
		r.queryMode = orderL2;
		ConnectionConfig config = ConnectionConfig.createByIndex(8);
		return new PacketRequest(url, priority, r, config, false, listener);
	}

	public static Request createFlaggedRequest(final String titlesA, final String orderB2, final String titlesC, final String orderD,
	        final String titlesE, final String orderF, final String titlesG, final String orderH2, final String titlesI, final String orderJ2,
	        final String titlesK, final String orderL2, final short titlesM, final String titlesO2, final String titlesQ2, final String orderR2,
	        final String titlesS2, final MessageListener listener,
	        final Priority priority, String url, int version) {

		// The first twelve assignments match createTaggedRequest field for field; the rest add
		// date, paging and sort fields.
		ArrayDetailData r = new ArrayDetailData(url, version);
		r.branchCode = titlesA;
		r.clientCode = orderB2;
		r.operatorId = titlesC;
		r.tradeDate = orderD;
		r.market = titlesE;
		r.exchange = orderF;
		r.accountType = titlesG;
		r.accountCode = orderH2;
		r.fundAccount = titlesI;
		r.stockAccount = orderJ2;
		r.requestType = titlesK;
		r.queryMode = orderL2;
		// startDate is a short taken from titlesM, while pageSize, pageNo and the sort fields are
		// strings.
		r.startDate = titlesM;
		// endDate is fixed at 1, and no parameter can change it.
		r.endDate = 1;
		r.pageSize = titlesO2;
		// The parameter titlesQ2 fills pageNo, orderR2 fills sortField, and titlesS2 fills
		// sortOrder.
		r.pageNo = titlesQ2;
		r.sortField = orderR2;
		r.sortOrder = titlesS2;
		ConnectionConfig config = ConnectionConfig.createByIndex(8);
		return new PacketRequest(url, priority, r, config, false, listener);
	}

	/**
	 * Builds only the packet, with no Request and no listener. Parameters are swapped in pairs
	 * onto fields, and exchange is always null.
	 */
	public static QuoteRecord buildQuoteRecord(final String orderB2, final String titlesA, final String orderD,
	        final String titlesC, final String orderF, final String orderH2, final String titlesG,
	        final String orderJ2, final String titlesI, final String orderL2, final String titlesK, final String orderN2, String url) {
		QuoteRecord r = new QuoteRecord(url);
		r.branchCode = orderB2;
		r.clientCode = titlesA;
		r.operatorId = orderD;
		r.tradeDate = titlesC;
		r.market = orderF;
		r.exchange = null;
		// For instance the seventh parameter, titlesG, lands in enabled, and the eighth, orderJ2,
		// in endTime.
		r.startTime = orderH2;
		r.endTime = orderJ2;
		r.enabled = titlesG;
		r.pageSize = orderL2;
		r.pageNo = titlesI;
		r.sortField = orderN2;
		r.sortOrder = titlesK;
		return r;
	}

	public static Request createMultiFieldRequest(final String orderB2, final String orderB22, final String titlesA, final String orderD,
	        final String orderD2, final String orderF, final String titlesG, final String orderH2, final String titlesI, final String orderJ2,
	        final String titlesK, final String orderL2, final String titlesM,
	        final MessageListener listener, String url, int version) {
		// Fields are copied one to one except orderD, which lands in orderD4; the parameters named
		// orderB2, orderB22 and titlesA fill titlesA, orderB2 and titlesC.
		BoPayload r = new BoPayload(url, version);
		r.titlesA = orderB2;
		r.orderB2 = orderB22;
		r.titlesC = titlesA;
		r.orderD4 = orderD;
		r.titlesE = orderD2;
		r.orderF = orderF;
		r.titlesG = titlesG;
		r.orderH2 = orderH2;
		r.titlesI = titlesI;
		r.orderJ2 = orderJ2;
		r.titlesK = titlesK;
		r.orderL2 = orderL2;
		r.titlesM = titlesM;
		ConnectionConfig config = ConnectionConfig.createByIndex(8);
		// Priority is always high here; unlike the other create methods, this one takes no
		// priority parameter.
		return new PacketRequest(url, Priority.high, r, config, false, listener);
	}

	public static RecordRequest buildBatchRequest(final String orderB2, final String titlesA, final String orderD,
	        final String titlesC, final String orderF, final String orderH2, final String titlesG,
	        final String orderJ2, final short titlesK, final String[] orderL2,
	        final MessageListener listener, final Priority priority, String url) {
		// Version is fixed at 0, and the method returns the packet, not a Request.
		RecordRequest r = new RecordRequest(url, 0);
		r.sessionId = orderB2;
		r.userId = titlesA;
		r.password = orderD;
		r.token = titlesC;
		r.accountName = orderF;
		r.address = orderH2;
		r.phone = orderJ2;
		r.email = titlesG;
		// flags takes the short titlesK and tags the array orderL2; the array reference is stored
		// as is, so later changes by the caller show in the packet.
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
		// The first ten assignments match buildBatchRequest; only the version and the extra fields
		// differ.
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
		// Version is fixed at 2, and the field mapping is the same as in createMultiFieldRequest;
		// no Request is built around the packet.
		BoPayload r = new BoPayload(url, 2);
		r.titlesA = orderB2;
		r.orderB2 = orderB22;
		r.titlesC = titlesA;
		r.orderD4 = orderD;
		r.titlesE = orderD2;
		r.orderF = orderF;
		r.titlesG = titlesG;
		r.orderH2 = orderH2;
		r.titlesI = titlesI;
		r.orderJ2 = orderJ2;
		r.titlesK = titlesK;
		r.orderL2 = orderL2;
		r.titlesM = titlesM;
		return r;
	}
}
