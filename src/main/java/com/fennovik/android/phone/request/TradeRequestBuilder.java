package com.fennovik.android.phone.request;

import com.fennovik.android.phone.AppSession;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.net.receive.MessageListener;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.message.AccountInfoMessage;
import com.fennovik.common.message.AccountQueryResponse;
import com.fennovik.common.message.BlockListRequest;
import com.fennovik.common.message.BlockRecord;
import com.fennovik.common.message.ConfigRecord;
import com.fennovik.common.message.FundInfoMessage;
import com.fennovik.common.message.NewsRecord;
import com.fennovik.common.message.OrderDetailResponse;
import com.fennovik.common.message.OrderRecord;
import com.fennovik.common.message.OrderStatusMessage;
import com.fennovik.common.message.PositionMessage;
import com.fennovik.common.message.PreorderResponse;
import com.fennovik.common.message.QuoteSnapshotMessage;
import com.fennovik.common.message.RankingRecord;
import com.fennovik.common.message.StockListMessage;
import com.fennovik.common.message.StockQuoteRecord;

/**
 * Builder for trade request entities sent to the network layer.
 */
public final class TradeRequestBuilder {


	/**
	 * Sends an already built request entity with high priority.
	 *
	 * @param entity   the entity record to send
	 * @param listener response callback
	 */
	public static final void sendEntityRequest(NewsRecord entity, MessageListener listener) {
		// Unlike the other senders in this class, this one uses high priority and takes its tag
		// from the entity. A null entity throws NullPointerException at getTag.
		ConnectionConfig connConfig = ConnectionConfig.createByIndex(8);
		PacketRequest packetRequest = new PacketRequest(entity.getTag(), Priority.high, entity, connConfig, false, listener);
		ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
	}

	/**
	 * Sends an array-based request with three input fields and name/value arrays.
	 *
	 * @param field1   first field value
	 * @param field2   second field value
	 * @param field3   third field value
	 * @param headers  header names array
	 * @param bodies   body values array
	 * @param listener response callback
	 * @param tag      request tag
	 */
	public static final void sendArrayRequest(String field1, String field2, Short field3,
			String[] headers, String[] bodies, MessageListener listener, String tag) {
		// The session key is read from AppSession when the request is built. A key set later does
		// not reach this request.
		String sessionKey = AppSession.getSessionKey();
		Priority priority = Priority.normal;
		NewsRecord record = new NewsRecord(tag);
		// The first field is always "Z".
		record.stockCode = "Z";
		record.stockName = field1;
		record.marketCode = field2;
		record.sector = sessionKey;
		record.count = field3;
		// Both arrays are stored by reference, not copied. Changes the caller makes to them after
		// this call can show up in the sent record.
		record.codes = headers;
		record.names = bodies;
		// Every builder in this class sends over connection index 8 at normal priority, except
		// sendEntityRequest, which uses high priority.
		ConnectionConfig connConfig = ConnectionConfig.createByIndex(8);
		PacketRequest packetRequest = new PacketRequest(tag, priority, record, connConfig, false, listener);
		ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
	}
  
	/**
	 * Sends a three-field request.
	 *
	 * @param field1   first field value
	 * @param field2   second field value
	 * @param field3   third field value
	 * @param listener response callback
	 * @param tag      request tag
	 */
	public static final void sendThreeFieldRequest(String field1, String field2, String field3, 
			MessageListener listener, String tag) {
		// Builds a BlockListRequest. No session key is read from AppSession here.
		Priority priority = Priority.normal;
		BlockListRequest payload = new BlockListRequest(tag);
		// The first encoded field gets the constant "Z"
		// instead.
		payload.sessionKey = "Z";
		payload.userId = field1;
		payload.branchCode = field2;
		payload.channel = field3;
		ConnectionConfig connConfig = ConnectionConfig.createByIndex(8);
		PacketRequest packetRequest = new PacketRequest(tag, priority, payload, connConfig, false, listener);
		ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
	}

	/**
	 * Sends a four-field request.
	 *
	 * @param field1   first field value
	 * @param field2   second field value
	 * @param field3   third field value
	 * @param field4   fourth field value
	 * @param listener response callback
	 * @param tag      request tag
	 */
	public static final void sendFourFieldRequest(String field1, String field2, String field3,
			String field4, MessageListener listener, String tag) {
		// Builds a RankingRecord from four caller fields without a session key. field4 goes to
		// the 5th encoded field.
		Priority priority = Priority.normal;
		RankingRecord decoder = new RankingRecord(tag);
		decoder.rankType = "Z";
		decoder.stockCode = field1;
		decoder.stockName = field2;
		decoder.marketCode = field3;
		decoder.period = field4;
		ConnectionConfig connConfig = ConnectionConfig.createByIndex(8);
		PacketRequest packetRequest = new PacketRequest(tag, priority, decoder, connConfig, false, listener);
		ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
	}

	/**
	 * Sends a five-field request.
	 *
	 * @param field1   first field value
	 * @param field2   second field value
	 * @param field3   third field value
	 * @param field4   fourth field value
	 * @param field5   fifth field value
	 * @param listener response callback
	 * @param tag      request tag
	 */
	public static final void sendFiveFieldRequest(String field1, String field2, String field3, 
			String field4, String field5, MessageListener listener, String tag) {
		// Builds a StockQuoteRecord. field4 and field5 go to the 5th encoded field and the 6th encoded field. No session key is
		// attached.
		Priority priority = Priority.normal;
		StockQuoteRecord decoder = new StockQuoteRecord(tag);
		decoder.code = "Z";
		decoder.name = field1;
		decoder.marketCode = field2;
		decoder.stockType = field3;
		decoder.tradeStatus = field4;
		decoder.remark = field5;
		ConnectionConfig connConfig = ConnectionConfig.createByIndex(8);
		PacketRequest packetRequest = new PacketRequest(tag, priority, decoder, connConfig, false, listener);
		ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
	}
	
	/**
	 * Sends a five-field request with a command version.
	 *
	 * @param field1   first field value
	 * @param field2   second field value
	 * @param field3   third field value
	 * @param field4   fourth field value
	 * @param field5   fifth field value
	 * @param listener response callback
	 * @param tag      request tag
	 * @param type     command version
	 */
	public static final void sendFiveFieldIntRequest(String field1, String field2, String field3, 
			String field4, String field5, MessageListener listener, String tag, int type) {
		// Same field layout as sendFiveFieldRequest, but builds a StockListMessage and passes type
		// as its command version.
		Priority priority = Priority.normal;
		StockListMessage decoder = new StockListMessage(tag, type);
		decoder.orderBy = "Z";
		decoder.orderBy2 = field1;
		decoder.market = field2;
		decoder.sector = field3;
		decoder.pageIndex = field4;
		decoder.pageSize = field5;
		ConnectionConfig connConfig = ConnectionConfig.createByIndex(8);
		PacketRequest packetRequest = new PacketRequest(tag, priority, decoder, connConfig, false, listener);
		ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
	}
 
	/**
	 * Sends a six-field request that also carries the session key.
	 *
	 * @param field1   first field value
	 * @param field2   second field value
	 * @param field3   third field value
	 * @param field5   fourth field value
	 * @param field4   fifth field value
	 * @param field6   sixth field value
	 * @param listener response callback
	 * @param tag      request tag
	 */
	public static final void sendSixFieldRequest(String field1, String field2, String field3, 
			String field5, String field4, String field6, MessageListener listener, String tag) {
		// Arguments map by position, not by name. The fourth (named field5) goes to the 5th encoded field, the
		// fifth (named field4) to the 6th encoded field, and the sixth to the 8th encoded field. The session key comes from
		// AppSession.
		String sessionKey = AppSession.getSessionKey();
		Priority priority = Priority.normal;
		QuoteSnapshotMessage decoder = new QuoteSnapshotMessage(tag);
		decoder.stockCode = "Z";
		decoder.marketCode = field1;
		decoder.bidPrice = field2;
		decoder.askPrice = field3;
		decoder.bidVol = field5;
		decoder.askVol = field4;
		decoder.avagePrice = sessionKey;
		decoder.price = field6;
		ConnectionConfig connConfig = ConnectionConfig.createByIndex(8);
		PacketRequest packetRequest = new PacketRequest(tag, priority, decoder, connConfig, false, listener);
		ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
	}
	
	
	/**
	 * Sends a six-field request with a command version that also carries the session key.
	 *
	 * @param field1   first field value
	 * @param field2   second field value
	 * @param field3   third field value
	 * @param field5   fourth field value
	 * @param field4   fifth field value
	 * @param field6   sixth field value
	 * @param listener response callback
	 * @param tag      request tag
	 * @param type     command version
	 */
	public static final void sendSixFieldIntRequest(String field1, String field2, String field3, 
			String field5, String field4, String field6, MessageListener listener, String tag, int type) {
		// Same positional mapping as sendSixFieldRequest: fourth argument to the 5th encoded field, fifth to
		// the 6th encoded field, sixth to the 8th encoded field. It builds an AccountQueryResponse with type as the command
		// version.
		String sessionKey = AppSession.getSessionKey();
		Priority priority = Priority.normal;
		AccountQueryResponse decoder = new AccountQueryResponse(tag, type);
		decoder.requestId = "Z";
		decoder.sessionId = field1;
		decoder.userName = field2;
		decoder.password = field3;
		decoder.accountType = field5;
		decoder.startDate = field4;
		decoder.endDate = sessionKey;
		decoder.pageSize = field6;
		ConnectionConfig connConfig = ConnectionConfig.createByIndex(8);
		PacketRequest packetRequest = new PacketRequest(tag, priority, decoder, connConfig, false, listener);
		ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
	}
	
	
	/**
	 * Sends a seven-field request that also carries the session key.
	 *
	 * @param field1   first field value
	 * @param field2   second field value
	 * @param field3   third field value
	 * @param field4   fourth field value
	 * @param field5   fifth field value
	 * @param field6   sixth field value
	 * @param field7   seventh field value
	 * @param listener response callback
	 * @param tag      request tag
	 */
	public static final void sendSevenFieldRequest(String field1, String field2, String field3, 
			String field4, String field5, String field6, String field7, 
			MessageListener listener, String tag) {
		// Builds a BlockRecord. field4 and field5 go to the 5th encoded field and the 6th encoded field, and field6 and field7
		// go to the 8th encoded field and the 9th encoded field. The session key comes from AppSession.
		String sessionKey = AppSession.getSessionKey();
		Priority priority = Priority.normal;
		BlockRecord decoder = new BlockRecord(tag);
		decoder.blockCode = "Z";
		decoder.blockName = field1;
		decoder.marketCode = field2;
		decoder.parentCode = field3;
		decoder.stockCount = field4;
		decoder.stockCodes = field5;
		decoder.stockNames = sessionKey;
		decoder.remark = field6;
		decoder.source = field7;
		ConnectionConfig connConfig = ConnectionConfig.createByIndex(8);
		PacketRequest packetRequest = new PacketRequest(tag, priority, decoder, connConfig, false, listener);
		ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
	}
	
	
	/**
	 * Sends an eight-field request that also carries the session key.
	 *
	 * @param field1   first field value
	 * @param field2   second field value
	 * @param field3   third field value
	 * @param field4   fourth field value
	 * @param field5   fifth field value
	 * @param field6   sixth field value
	 * @param field7   seventh field value
	 * @param field8   eighth field value
	 * @param listener response callback
	 * @param tag      request tag
	 */
	public static final void sendEightFieldRequest(String field1, String field2, String field3, 
			String field4, String field5, String field6, String field7, String field8, 
			MessageListener listener, String tag) {
		// Builds a FundInfoMessage. field4 through field8 go to the 6th encoded field through the 10th encoded field, and the 5th encoded field
		// is not assigned here.
		String sessionKey = AppSession.getSessionKey();
		Priority priority = Priority.normal;
		FundInfoMessage decoder = new FundInfoMessage(tag);
		decoder.fundCode = "Z";
		decoder.fundName = field1;
		decoder.fundType = field2;
		decoder.fundManager = field3;
		decoder.netValue = sessionKey;
		decoder.accumulatedValue = field4;
		decoder.dailyGrowth = field5;
		decoder.rating = field6;
		decoder.riskLevel = field7;
		decoder.establishDate = field8;
		ConnectionConfig connConfig = ConnectionConfig.createByIndex(8);
		PacketRequest packetRequest = new PacketRequest(tag, priority, decoder, connConfig, false, listener);
		ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
	}
	
	
	/**
	 * Sends a ten-field request that also carries the session key.
	 *
	 * @param field1    first field value
	 * @param field2    second field value
	 * @param field3    third field value
	 * @param field4    fourth field value
	 * @param field5    fifth field value
	 * @param field6    sixth field value
	 * @param field7    seventh field value
	 * @param field8    eighth field value
	 * @param field10   ninth field value
	 * @param field9    tenth field value
	 * @param listener  response callback
	 * @param tag       request tag
	 */
	public static final void sendTenFieldRequest(String field1, String field2, String field3, 
			String field4, String field5, String field6, String field7, String field8, 
			String field10, String field9, MessageListener listener, String tag) {
		// The ninth argument (named field10) goes to the 11th encoded field and the tenth (named field9) to
		// the 12th encoded field. field4 through field8 fill the 5th encoded field through the 9th encoded field.
		String sessionKey = AppSession.getSessionKey();
		Priority priority = Priority.normal;
		OrderStatusMessage decoder = new OrderStatusMessage(tag);
		decoder.orderId = "Z";
		decoder.accountNo = field1;
		decoder.stockCode = field2;
		decoder.stockName = field3;
		decoder.orderType = field4;
		decoder.orderPrice = field5;
		decoder.orderQty = field6;
		decoder.dealQty = field7;
		decoder.dealPrice = field8;
		decoder.orderStatus = sessionKey;
		decoder.orderTime = field10;
		decoder.remark = field9;
		ConnectionConfig connConfig = ConnectionConfig.createByIndex(8);
		PacketRequest packetRequest = new PacketRequest(tag, priority, decoder, connConfig, false, listener);
		ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
	}
	
	
	/**
	 * Sends an eleven-field request that also carries the session key.
	 *
	 * @param field1    first field value
	 * @param field2    second field value
	 * @param field3    third field value
	 * @param field4    fourth field value
	 * @param field5    fifth field value
	 * @param field6    sixth field value
	 * @param field7    seventh field value
	 * @param field8    eighth field value
	 * @param field9    ninth field value
	 * @param field10   tenth field value
	 * @param field11   eleventh field value
	 * @param listener  response callback
	 * @param tag       request tag
	 */
	public static final void sendElevenFieldRequest(String field1, String field2, String field3, 
			String field4, String field5, String field6, String field7, String field8, 
			String field9, String field10, String field11, MessageListener listener, String tag) {
		// field4 through field10 fill the 5th encoded field through the 11th encoded field, and field11 goes to the 13th encoded field. The
		// session key comes from AppSession.
		String sessionKey = AppSession.getSessionKey();
		Priority priority = Priority.normal;
		PositionMessage decoder = new PositionMessage(tag);
		decoder.accountNo = "Z";
		decoder.stockCode = field1;
		decoder.stockName = field2;
		decoder.marketCode = field3;
		decoder.quantity = field4;
		decoder.availableQty = field5;
		decoder.frozenQty = field6;
		decoder.costPrice = field7;
		decoder.marketPrice = field8;
		decoder.marketValue = field9;
		decoder.profit = field10;
		decoder.profitRate = sessionKey;
		decoder.todayProfit = field11;
		ConnectionConfig connConfig = ConnectionConfig.createByIndex(8);
		PacketRequest packetRequest = new PacketRequest(tag, priority, decoder, connConfig, false, listener);
		ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
	}
	
	
	/**
	 * Sends a twelve-field request that also carries the session key.
	 *
	 * @param field1    first field value
	 * @param field2    second field value
	 * @param field3    third field value
	 * @param field4    fourth field value
	 * @param field5    fifth field value
	 * @param field6    sixth field value
	 * @param field7    seventh field value
	 * @param field8    eighth field value
	 * @param field9    ninth field value
	 * @param field10   tenth field value
	 * @param field11   eleventh field value
	 * @param field12   twelfth field value
	 * @param listener  response callback
	 * @param tag       request tag
	 */
	public static final void sendTwelveFieldRequest(String field1, String field2, String field3, 
			String field4, String field5, String field6, String field7, String field8, 
			String field9, String field10, String field11, String field12, MessageListener listener, String tag) {
		// field4 through field12 fill the 5th encoded field through the 13th encoded field in order. The session key comes from
		// AppSession.
		String sessionKey = AppSession.getSessionKey();
		Priority priority = Priority.normal;
		OrderDetailResponse decoder = new OrderDetailResponse(tag);
		decoder.accountNo = "Z";
		decoder.branchNo = field1;
		decoder.operatorNo = field2;
		decoder.sessionId = field3;
		decoder.orderNo = field4;
		decoder.stockCode = field5;
		decoder.stockName = field6;
		decoder.market = field7;
		decoder.direction = field8;
		decoder.orderPrice = field9;
		decoder.orderVolume = field10;
		decoder.dealVolume = field11;
		decoder.orderStatus = field12;
		decoder.orderTime = sessionKey;
		ConnectionConfig connConfig = ConnectionConfig.createByIndex(8);
		PacketRequest packetRequest = new PacketRequest(tag, priority, decoder, connConfig, false, listener);
		ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
	}
 
	/**
	 * Sends a three-field request with command version 0; the fourth field is left null.
	 *
	 * @param field1   first field value
	 * @param field2   second field value
	 * @param field3   third field value
	 * @param listener response callback
	 * @param tag      request tag
	 */
	public static final void sendThreeFieldNullRequest(String field1, String field2, String field3, 
			MessageListener listener, String tag) {
		// Builds an OrderRecord with command version 0. the 5th encoded field is explicitly set to null, not left
		// to the caller.
		Priority priority = Priority.normal;
		OrderRecord decoder = new OrderRecord(tag, 0);
		decoder.orderId = "Z";
		decoder.stockCode = field1;
		decoder.accountId = field2;
		decoder.orderType = field3;
		decoder.orderTime = null;
		ConnectionConfig connConfig = ConnectionConfig.createByIndex(8);
		PacketRequest packetRequest = new PacketRequest(tag, priority, decoder, connConfig, false, listener);
		ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
	}

	/**
	 * Sends a five-field request with a command version.
	 *
	 * @param field1   first field value
	 * @param field2   second field value
	 * @param field3   third field value
	 * @param field4   fourth field value
	 * @param field5   fifth field value
	 * @param listener response callback
	 * @param tag      request tag
	 * @param type     command version
	 */
	public static final void sendFiveFieldTypedRequest(String field1, String field2, String field3, 
			String field4, String field5, MessageListener listener, String tag, int type) {
		// Builds an AccountInfoMessage with the caller's command version. It carries five fields
		// and no session key.
		Priority priority = Priority.normal;
		AccountInfoMessage decoder = new AccountInfoMessage(tag, type);
		decoder.accountNo = "Z";
		decoder.accountName = field1;
		decoder.branchCode = field2;
		decoder.clientType = field3;
		decoder.currency = field4;
		decoder.accountStatus = field5;
		ConnectionConfig connConfig = ConnectionConfig.createByIndex(8);
		PacketRequest packetRequest = new PacketRequest(tag, priority, decoder, connConfig, false, listener);
		ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
	}
	
	/**
	 * Sends a seven-field request that also carries the session key.
	 *
	 * @param field1   first field value
	 * @param field2   second field value
	 * @param field3   third field value
	 * @param field4   fourth field value
	 * @param field5   fifth field value
	 * @param field7   sixth field value
	 * @param field6   seventh field value
	 * @param listener response callback
	 * @param tag      request tag
	 */
	public static final void sendSevenFieldRecordRequest(String field1, String field2, String field3, 
			String field4, String field5, String field7, String field6, MessageListener listener, String tag) {
		// The sixth argument (named field7) goes to the 7th encoded field and the seventh (named field6) to
		// the 8th encoded field. It builds a PreorderResponse with the session key.
		String sessionKey = AppSession.getSessionKey();
		Priority priority = Priority.normal;
		PreorderResponse decoder = new PreorderResponse(tag);
		decoder.accountId = "Z";
		decoder.orderId = field1;
		decoder.stockCode = field2;
		decoder.direction = field3;
		decoder.price = field4;
		decoder.quantity = field5;
		decoder.orderType = field7;
		decoder.remark = field6;
		decoder.channel = sessionKey;
		ConnectionConfig connConfig = ConnectionConfig.createByIndex(8);
		PacketRequest packetRequest = new PacketRequest(tag, priority, decoder, connConfig, false, listener);
		ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
	}
	
	/**
	 * Sends an eleven-field request with command version 3.
	 *
	 * @param field1   first field value
	 * @param field2   second field value
	 * @param field3   third field value
	 * @param field4   fourth field value
	 * @param field5   fifth field value
	 * @param field6   sixth field value
	 * @param field7   seventh field value
	 * @param field8   eighth field value
	 * @param reserved8 ninth field value
	 * @param reserved9 tenth field value
	 * @param reserved10 eleventh field value
	 * @param listener response callback
	 * @param tag      request tag
	 */
	public static final void sendElevenFieldTypedRequest(String field1, String field2, String field3, 
			String field4, String field5, String field6, String field7, String field8, 
			String reserved8, String reserved9, String reserved10, MessageListener listener, String tag) {
		// Uses the same AccountInfoMessage as sendFiveFieldTypedRequest, but with the command
		// version fixed at 3. The reserved arguments fill the 10th encoded field through the 12th encoded field. No session key is
		// attached.
		Priority priority = Priority.normal;
		AccountInfoMessage decoder = new AccountInfoMessage(tag, 3);
		decoder.accountNo = "Z";
		decoder.accountName = field1;
		decoder.branchCode = field2;
		decoder.clientType = field3;
		decoder.currency = field4;
		decoder.accountStatus = field5;
		decoder.openDate = field6;
		decoder.closeDate = field7;
		decoder.riskLevel = field8;
		decoder.phone = reserved8;
		decoder.email = reserved9;
		decoder.address = reserved10;
		ConnectionConfig connConfig = ConnectionConfig.createByIndex(8);
		PacketRequest packetRequest = new PacketRequest(tag, priority, decoder, connConfig, false, listener);
		ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
	}
	
	/**
	 * Sends an eleven-field request that also carries the session key.
	 *
	 * @param field1   first field value
	 * @param field2   second field value
	 * @param field3   third field value
	 * @param field5   fourth field value
	 * @param field4   fifth field value
	 * @param field6   sixth field value
	 * @param field7   seventh field value
	 * @param field8   eighth field value
	 * @param reserved8 ninth field value
	 * @param reserved9 tenth field value
	 * @param reserved10 eleventh field value
	 * @param listener response callback
	 * @param tag      request tag
	 */
	public static final void sendElevenFieldRecordRequest(String field1, String field2, String field3, 
			String field5, String field4, String field6, String field7, String field8, 
			String reserved8, String reserved9, String reserved10, MessageListener listener, String tag) {
		// Arguments map by position. The fourth (named field5) goes to the 5th encoded field and the fifth (named
		// field4) to the 7th encoded field. field6 through reserved10 fill the 8th encoded field through the 13th encoded field.
		String sessionKey = AppSession.getSessionKey();
		Priority priority = Priority.normal;
		ConfigRecord decoder = new ConfigRecord(tag);
		decoder.key = "Z";
		decoder.value = field1;
		decoder.type = field2;
		decoder.group = field3;
		decoder.scope = field5;
		decoder.flag = sessionKey;
		decoder.extra = field4;
		decoder.host = field6;
		decoder.port = field7;
		decoder.protocol = field8;
		decoder.path = reserved8;
		decoder.user = reserved9;
		decoder.password = reserved10;
		ConnectionConfig connConfig = ConnectionConfig.createByIndex(8);
		PacketRequest packetRequest = new PacketRequest(tag, priority, decoder, connConfig, false, listener);
		ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
	}
}
