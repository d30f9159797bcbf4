package com.fennovik.android.phone.request;

import com.fennovik.common.request.Priority;
import com.fennovik.common.request.Request;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.net.receive.MessageListener;
import com.fennovik.common.protocol.ProtocolTable;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.packet.TradeConfig;
import com.fennovik.common.protocol.trade.factory.RequestFactory;
import com.fennovik.common.protocol.net.PacketRequest;

/**
 * Facade class for building and dispatching stock page requests.
 */
public final class RequestSender {
    /**
     * Sends a stock page request with all parameters specified.
     *
     * @param functionId  function ID
     * @param subFunctionId sub-function ID
     * @param type1       type parameter 1
     * @param type2       type parameter 2
     * @param startIndex  pagination start index
     * @param count       pagination page size
     * @param params      request parameter string
     * @param callback    response callback
     * @param tag         request tag
     * @param cmdVersion  command version
     * @param isPaginated whether paginated
     */
    public static final void sendRequest(int functionId, int subFunctionId, int type1, int type2,
            int startIndex, int count, String params, MessageListener callback, String tag,
            int cmdVersion, boolean isPaginated) {
        // Builds a stock page packet from the arguments and sends it through RequestDispatcher, so
        // a UI-thread listener also gets a loading indicator.
        Priority priority = Priority.normal;
        StockPageData pageData = new StockPageData(tag, cmdVersion);
        pageData.setFlag(isPaginated);
        // Narrowing keeps only the low 16 bits, so a functionId of 40000 is sent as -25536. The
        // same applies to subFunctionId, startIndex and count.
        pageData.requestType = (short) functionId;
        pageData.codeList = (short) subFunctionId;
        // Only 8 bits are kept here, so a type value of 200 is sent as -56.
        pageData.sortField = (byte) type1;
        pageData.sortOrder = (byte) type2;
        pageData.beginIndex = (short) startIndex;
        pageData.pageSize = (short) count;
        pageData.fieldList = params;

        // The connection is chosen from the full int functionId, not from the narrowed short. For
        // values outside the short range, the two can disagree.
        ConnectionConfig connConfig = ConnectionConfig.create(ProtocolTable.getProtocol(functionId));
        PacketRequest request = new PacketRequest(tag, priority, pageData, connConfig, false, callback);
        RequestDispatcher.dispatchRequest(request);
    }
    
    /**
     * Sends a stock page request starting at index 0 with an empty parameter string and command version 1.
     *
     * @param functionId    function ID
     * @param subFunctionId sub-function ID
     * @param type1         type parameter 1
     * @param type2         type parameter 2
     * @param count         page size
     * @param callback      response callback
     * @param tag           request tag
     * @param isPaginated   whether paginated
     */
    public static final void sendRequestWithDefaults(int functionId, int subFunctionId, int type1, int type2, int count, MessageListener callback, String tag, boolean isPaginated) {
    	// Always asks for the first page (index 0), with empty params and command version 1.
    	sendRequest(functionId, subFunctionId, type1, type2, 0, count, "", callback, tag, 1, isPaginated);
	}
    
    /**
     * Sends a request whose kind depends on the given query type.
     * Unknown query types send nothing.
     *
     * @param callback     response callback
     * @param stockCode    stock/fund code
     * @param queryType    query type (0-6)
     */
    public static final void sendAccountQuery(MessageListener callback, String stockCode, int queryType) {
    	// Stays null for any queryType not handled below, and the null check at the end then sends
    	// nothing.
    	Request request = null;
		if (queryType == 1 || queryType == 0 || queryType == 6)
		{
			request = RequestFactory.createRequest(3, stockCode, callback, Priority.normal, "hq_fszh", 2);
		} 
		else if (queryType == 5)
		{
			request = RequestFactory.createRequest(3, stockCode, callback, Priority.normal, "hq_fszh", 2);
		} 
		else if (queryType == 4)
		{ 
			// Only this branch builds its packet by hand, under tag hq_qhfszh, on connection index
			// 32.
			Priority priority = Priority.normal;
			TradeConfig data = new TradeConfig("hq_qhfszh");
			data.requestType = 31;
			data.stockCode = stockCode;
			data.marketType = 0;
			data.dataFlag = 2;
			data.reserved = 0;
			ConnectionConfig connConfig = ConnectionConfig.createByIndex(32);
			request = new PacketRequest("hq_qhfszh", priority, data, connConfig, true, callback);
		}
		else if (queryType == 2 || queryType == 3)
		{ 
			// Types 2 and 3 pass 32 and 3 to the factory, where the other factory branches pass 3
			// and 2.
			request = RequestFactory.createRequest(32, stockCode, callback, Priority.normal, "hq_fszh", 3);
		}
		if (request != null) {
			// This goes straight to the registry rather than RequestDispatcher, so no loading
			// indicator is shown.
			ConnectionListenerRegistry.getInstance().dispatch(request);
		}
	}
 
}
