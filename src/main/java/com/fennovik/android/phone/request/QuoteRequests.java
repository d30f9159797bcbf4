package com.fennovik.android.phone.request;

import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.net.receive.MessageListener;
import com.fennovik.common.login.ServerDetailMessage;
import com.fennovik.common.protocol.trade.factory.RequestFactory;
import com.fennovik.common.protocol.net.PacketRequest;

/**
 * Builder and dispatcher for quote-related requests.
 */
public final class QuoteRequests {
    /**
     * Sends a code-based stock quote request.
     *
     * @param code    stock/fund codes
     * @param type    request type
     * @param isSort  sort flag
     * @param status  status field
     * @param callback callback for the response
     * @param tag     request tag
     * @param isPaginated whether paginated
     * @param isimmediatePage immediate page flag
     */
    public final static void sendCodeQuote(String code, int type, byte isSort, int status, MessageListener callback, String tag, boolean isPaginated, boolean isimmediatePage) {
    	// type is narrowed to short and status to byte, so a status of 300 is sent as 44. Sending
    	// goes through RequestDispatcher, which adds the indicator.
    	PacketRequest packetRequest = RequestFactory.createAuthRequest(
    			(short)type, code, isSort, (byte)status, "", callback, Priority.normal, tag,isPaginated,isimmediatePage);
    
    	RequestDispatcher.dispatchRequest(packetRequest);
	}
    
    /**
     * Sends an hq_zx_tb request with explicit field values.
     *
     * @param field1  first field value
     * @param field2  second field value
     * @param field3  third field value
     * @param field4  fourth field value
     * @param field5  fifth field value
     * @param callback callback for the response
     */
    public static void sendQuoteUpdate(String field1, String field2, String field3, String field4, String field5, MessageListener callback) {
    	// This request skips RequestDispatcher, so no loading indicator is shown. field6 is always
    	// sent empty.
    	Priority priority = Priority.normal;
    	ServerDetailMessage decoder = new ServerDetailMessage("hq_zx_tb");
		decoder.account = field1;
		decoder.checkCode = field2;
		decoder.serverRights = field3;
		decoder.fundAccount = field4;
		decoder.serverAddress = field5;
		decoder.macAddress = "";
		
		// Uses connection index 1, the same as the account requests.
		ConnectionConfig connectionConfig = ConnectionConfig.createByIndex(1);
		PacketRequest packetRequest = new PacketRequest("hq_zx_tb", priority, decoder, connectionConfig, false, callback);
		
		ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
	}
}
