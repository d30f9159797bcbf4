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
		// Every builder in this class fills market with "Z", except sendThreeFieldRequest.
		record.market = "Z";
		record.accountId = field1;
		record.branchCode = field2;
		record.sessionKey = sessionKey;
		record.value1 = field3;
		// Both arrays are stored by reference, not copied. Changes the caller makes to them after
		// this call can show up in the sent record.
		record.names = headers;
		record.values = bodies;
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
		// This payload has no market field set. Its sessionKey field gets the constant "Z"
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
		// value1.
		Priority priority = Priority.normal;
		RankingRecord decoder = new RankingRecord(tag);
		decoder.market = "Z";
		decoder.accountId = field1;
		decoder.branchCode = field2;
		decoder.clientId = field3;
		decoder.value1 = field4;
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
		// Builds a StockQuoteRecord. field4 and field5 go to value1 and value2. No session key is
		// attached.
		Priority priority = Priority.normal;
		StockQuoteRecord decoder = new StockQuoteRecord(tag);
		decoder.market = "Z";
		decoder.accountId = field1;
		decoder.branchCode = field2;
		decoder.clientId = field3;
		decoder.value1 = field4;
		decoder.value2 = field5;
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
		decoder.market = "Z";
		decoder.accountId = field1;
		decoder.branchCode = field2;
		decoder.clientId = field3;
		decoder.value1 = field4;
		decoder.value2 = field5;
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
		// Arguments map by position, not by name. The fourth (named field5) goes to value1, the
		// fifth (named field4) to value2, and the sixth to value4. The session key comes from
		// AppSession.
		String sessionKey = AppSession.getSessionKey();
		Priority priority = Priority.normal;
		QuoteSnapshotMessage decoder = new QuoteSnapshotMessage(tag);
		decoder.market = "Z";
		decoder.accountId = field1;
		decoder.branchCode = field2;
		decoder.clientId = field3;
		decoder.value1 = field5;
		decoder.value2 = field4;
		decoder.sessionKey = sessionKey;
		decoder.value4 = field6;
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
		// Same positional mapping as sendSixFieldRequest: fourth argument to value1, fifth to
		// value2, sixth to value4. It builds an AccountQueryResponse with type as the command
		// version.
		String sessionKey = AppSession.getSessionKey();
		Priority priority = Priority.normal;
		AccountQueryResponse decoder = new AccountQueryResponse(tag, type);
		decoder.market = "Z";
		decoder.accountId = field1;
		decoder.branchCode = field2;
		decoder.clientId = field3;
		decoder.value1 = field5;
		decoder.value2 = field4;
		decoder.sessionKey = sessionKey;
		decoder.value4 = field6;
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
		// Builds a BlockRecord. field4 and field5 go to value1 and value2, and field6 and field7
		// go to value4 and value5. The session key comes from AppSession.
		String sessionKey = AppSession.getSessionKey();
		Priority priority = Priority.normal;
		BlockRecord decoder = new BlockRecord(tag);
		decoder.market = "Z";
		decoder.accountId = field1;
		decoder.branchCode = field2;
		decoder.clientId = field3;
		decoder.value1 = field4;
		decoder.value2 = field5;
		decoder.sessionKey = sessionKey;
		decoder.value4 = field6;
		decoder.value5 = field7;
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
		// Builds a FundInfoMessage. field4 through field8 go to value2 through value6, and value1
		// is not assigned here.
		String sessionKey = AppSession.getSessionKey();
		Priority priority = Priority.normal;
		FundInfoMessage decoder = new FundInfoMessage(tag);
		decoder.market = "Z";
		decoder.accountId = field1;
		decoder.branchCode = field2;
		decoder.clientId = field3;
		decoder.sessionKey = sessionKey;
		decoder.value2 = field4;
		decoder.value3 = field5;
		decoder.value4 = field6;
		decoder.value5 = field7;
		decoder.value6 = field8;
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
		// The ninth argument (named field10) goes to value7 and the tenth (named field9) to
		// value8. field4 through field8 fill value1 through value5.
		String sessionKey = AppSession.getSessionKey();
		Priority priority = Priority.normal;
		OrderStatusMessage decoder = new OrderStatusMessage(tag);
		decoder.market = "Z";
		decoder.accountId = field1;
		decoder.branchCode = field2;
		decoder.clientId = field3;
		decoder.value1 = field4;
		decoder.value2 = field5;
		decoder.value3 = field6;
		decoder.value4 = field7;
		decoder.value5 = field8;
		decoder.sessionKey = sessionKey;
		decoder.value7 = field10;
		decoder.value8 = field9;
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
		// field4 through field10 fill value1 through value7, and field11 goes to value9. The
		// session key comes from AppSession.
		String sessionKey = AppSession.getSessionKey();
		Priority priority = Priority.normal;
		PositionMessage decoder = new PositionMessage(tag);
		decoder.market = "Z";
		decoder.accountId = field1;
		decoder.branchCode = field2;
		decoder.clientId = field3;
		decoder.value1 = field4;
		decoder.value2 = field5;
		decoder.value3 = field6;
		decoder.value4 = field7;
		decoder.value5 = field8;
		decoder.value6 = field9;
		decoder.value7 = field10;
		decoder.sessionKey = sessionKey;
		decoder.value9 = field11;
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
		// field4 through field12 fill value1 through value9 in order. The session key comes from
		// AppSession.
		String sessionKey = AppSession.getSessionKey();
		Priority priority = Priority.normal;
		OrderDetailResponse decoder = new OrderDetailResponse(tag);
		decoder.market = "Z";
		decoder.accountId = field1;
		decoder.branchCode = field2;
		decoder.clientId = field3;
		decoder.value1 = field4;
		decoder.value2 = field5;
		decoder.value3 = field6;
		decoder.value4 = field7;
		decoder.value5 = field8;
		decoder.value6 = field9;
		decoder.value7 = field10;
		decoder.value8 = field11;
		decoder.value9 = field12;
		decoder.sessionKey = sessionKey;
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
		// Builds an OrderRecord with command version 0. value1 is explicitly set to null, not left
		// to the caller.
		Priority priority = Priority.normal;
		OrderRecord decoder = new OrderRecord(tag, 0);
		decoder.market = "Z";
		decoder.accountId = field1;
		decoder.branchCode = field2;
		decoder.clientId = field3;
		decoder.value1 = null;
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
		decoder.market = "Z";
		decoder.accountId = field1;
		decoder.branchCode = field2;
		decoder.clientId = field3;
		decoder.value1 = field4;
		decoder.value2 = field5;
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
		// The sixth argument (named field7) goes to value3 and the seventh (named field6) to
		// value4. It builds a PreorderResponse with the session key.
		String sessionKey = AppSession.getSessionKey();
		Priority priority = Priority.normal;
		PreorderResponse decoder = new PreorderResponse(tag);
		decoder.market = "Z";
		decoder.accountId = field1;
		decoder.branchCode = field2;
		decoder.clientId = field3;
		decoder.value1 = field4;
		decoder.value2 = field5;
		decoder.value3 = field7;
		decoder.value4 = field6;
		decoder.sessionKey = sessionKey;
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
		// version fixed at 3. The reserved arguments fill value6 through value8. No session key is
		// attached.
		Priority priority = Priority.normal;
		AccountInfoMessage decoder = new AccountInfoMessage(tag, 3);
		decoder.market = "Z";
		decoder.accountId = field1;
		decoder.branchCode = field2;
		decoder.clientId = field3;
		decoder.value1 = field4;
		decoder.value2 = field5;
		decoder.value3 = field6;
		decoder.value4 = field7;
		decoder.value5 = field8;
		decoder.value6 = reserved8;
		decoder.value7 = reserved9;
		decoder.value8 = reserved10;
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
		// Arguments map by position. The fourth (named field5) goes to value1 and the fifth (named
		// field4) to value3. field6 through reserved10 fill value4 through value9.
		String sessionKey = AppSession.getSessionKey();
		Priority priority = Priority.normal;
		ConfigRecord decoder = new ConfigRecord(tag);
		decoder.market = "Z";
		decoder.accountId = field1;
		decoder.branchCode = field2;
		decoder.clientId = field3;
		decoder.value1 = field5;
		decoder.sessionKey = sessionKey;
		decoder.value3 = field4;
		decoder.value4 = field6;
		decoder.value5 = field7;
		decoder.value6 = field8;
		decoder.value7 = reserved8;
		decoder.value8 = reserved9;
		decoder.value9 = reserved10;
		ConnectionConfig connConfig = ConnectionConfig.createByIndex(8);
		PacketRequest packetRequest = new PacketRequest(tag, priority, decoder, connConfig, false, listener);
		ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
	}
}
