/*
 * Builds and sends trade-side request packets. Each public static method copies its string
 * arguments into a protocol payload object, adding values read at call time from AppSession,
 * LoginSession or SessionKey, then wraps the payload in a request and hands it to the network
 * layer. Most methods wrap the payload in a PacketRequest on ConnectionConfig.createByIndex(8) and
 * pass it to ConnectionListenerRegistry.getInstance().dispatch. The detail variants let
 * RequestFactory build the Request instead, and the jy_khjy login goes through TradeSender.send.
 * The class keeps no state of its own, so calls don't depend on each other. Arguments are assigned
 * to payload fields by position, so a parameter name often differs from the field it fills.
 */
package com.fennovik.android.phone.request;

import com.fennovik.android.phone.AppSession;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.log.Logger;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.request.Request;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.net.receive.MessageListener;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.factory.RequestFactory;
import com.fennovik.common.protocol.packet.StockBlockRequest;
import com.fennovik.common.protocol.packet.QueryHelper;
import com.fennovik.common.protocol.packet.StockIndexRequest;
import com.fennovik.common.protocol.packet.StockTableResponse;
import com.fennovik.common.protocol.packet.StockSummaryResponse;
import com.fennovik.common.protocol.packet.HoldingData;
import com.fennovik.common.protocol.packet.QuoteRecord;
import com.fennovik.common.protocol.packet.RecordRequest;
import com.fennovik.common.protocol.packet.BoPayload;
import com.fennovik.common.message.OrderRequest;
import com.fennovik.common.protocol.packet.ExtendedListData;
import com.fennovik.common.message.OrderStatusMessage;
import com.fennovik.common.message.AccountQueryResponse;
import com.fennovik.common.protocol.packet.BsPayload;
import com.fennovik.common.protocol.packet.BalanceResponse;
import com.fennovik.common.protocol.packet.StringTable;
import com.fennovik.common.protocol.packet.AccountQueryResult;
import com.fennovik.common.protocol.packet.ColumnList;
import com.fennovik.common.protocol.packet.MessageResponse;
import com.fennovik.common.protocol.packet.IndexedRecord;
import com.fennovik.common.protocol.packet.HeaderTrailer;
import com.fennovik.common.protocol.packet.QueryResponse;
import com.fennovik.common.protocol.packet.ExchangeData;
import com.fennovik.common.protocol.packet.StockListPayload;
import com.fennovik.common.protocol.packet.DetailResponse;
import com.fennovik.common.protocol.packet.SecurityExtra;
import com.fennovik.common.protocol.packet.SecurityInfo;
import com.fennovik.common.protocol.packet.SecurityDetail;

/**
 * Holder for static methods only, with no fields. Every method works from its arguments plus the
 * static session accessors it calls, so it can be called from anywhere without setup in this
 * class.
 */
public final class TradeRequests
{
    /**
     * Sends a QuoteRecord that the caller has already built. The packet type comes from
     * payload.getTag() rather than from an argument, and the request goes out at Priority.high on
     * connection index 8.
     */
    public static final void sendQuoteRecordRequest(QuoteRecord payload, MessageListener callback)
    {
        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        String type = payload.getTag();
        // The false fifth argument is shared by every request in this class except the two jy_mmgs
        // builders, which pass true.
        PacketRequest request = new PacketRequest(type, Priority.high, payload, conn, false, callback);
        
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Follows the same path as sendQuoteRecordRequest, but for a RecordRequest payload. Type,
     * priority and connection are chosen the same way.
     */
    public static final void sendRecordRequest(RecordRequest payload, MessageListener callback)
    {
        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        String type = payload.getTag();
        PacketRequest request = new PacketRequest(type, Priority.high, payload, conn, false, callback);
        
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Follows the same path again for a BoPayload: high priority, with the payload's tag used as
     * the request type.
     */
    public static final void sendEntrustRequest(BoPayload payload, MessageListener callback)
    {
        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        String type = payload.getTag();
        PacketRequest request = new PacketRequest(type, Priority.high, payload, conn, false, callback);
        
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Fills a BsPayload with twelve values. Eleven come from arguments, and orderJ2 comes from
     * LoginSession.getFirstExtraFlag(). That flag is read at call time, so it reflects the login
     * state when the method runs, not when the caller gathered its arguments.
     */
    public static final void sendEntrustQueryRequest(String accountCode, String stockAccount, String accountType, String clientSessionToken, String exchangeType, String stockCode, String quantity, String price, String extra1, String extra2, String extra3, MessageListener callback, String type)
    {
        String extraFlag = LoginSession.getFirstExtraFlag();
        Priority priority = Priority.normal;
        // The second constructor argument is fixed at 0 for this packet, whatever the type string.
        BsPayload payload = new BsPayload(type, 0);
        payload.titlesA = accountCode;
        payload.orderB2 = stockAccount;
        payload.titlesC = accountType;
        payload.orderD = clientSessionToken;
        payload.titlesE = exchangeType;
        payload.orderF = stockCode;
        payload.titlesG = quantity;
        payload.orderH2 = price;
        payload.titlesI = extra1;
        // Because the extra flag sits between extra1 and extra2 in field order, the caller's later
        // extras move over by one slot: extra2 lands in titlesK and extra3 in orderL2.
        payload.orderJ2 = extraFlag;
        payload.titlesK = extra2;
        payload.orderL2 = extra3;

        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        PacketRequest request = new PacketRequest(type, priority, payload, conn, false, callback);
        
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Arguments keep their parameter order but skip the null slots. accountType lands in field7,
     * stockAccount in field8 and stockCode in field10. The request goes out at normal priority
     * under the caller's type string.
     */
    public static final void sendAccountStockQueryRequest(String accountCode, String sessionToken, String password, String exchangeType, String accountType, String stockAccount, String stockCode, MessageListener callback, String type, int bssh)
    {
        Priority priority = Priority.normal;
        // bssh is not used by this packet. The three reserved
        // fields are sent as null.
        MessageResponse payload = new MessageResponse(type);
        byte[] tbrq = new byte[16];
        System.arraycopy(SessionKey.getKeyBytes(), 0, tbrq, 0, 16);
        payload.field1 = accountCode;
        payload.field2 = sessionToken;
        payload.field3 = password;
        payload.field4 = exchangeType;
        payload.field5 = null;
        payload.field6 = null;
        payload.field7 = accountType;
        payload.field8 = stockAccount;
        payload.field9 = null;
        payload.field10 = stockCode;
        
        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        PacketRequest request = new PacketRequest(type, priority, payload, conn, false, callback);
        
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Fills the SecurityDetail fields by position, not by name. accountCode goes into accountType,
     * stockAccount into account, clientSessionToken into password, exchangeType into branchNo,
     * stockCode into sessionId and quantity into marketCode. The payload's own stockCode field is
     * sent null.
     */
    public static final void sendStockOrderRequest(String accountCode, String stockAccount, String clientSessionToken, String exchangeType, String stockCode, String quantity, MessageListener callback, String type)
    {
        Priority priority = Priority.normal;
        SecurityDetail payload = new SecurityDetail(type);
        byte[] tbrq = new byte[16];
        System.arraycopy(SessionKey.getKeyBytes(), 0, tbrq, 0, 16);
        payload.accountType = accountCode;
        payload.account = stockAccount;
        payload.password = clientSessionToken;
        payload.branchNo = exchangeType;
        payload.sessionId = stockCode;
        payload.marketCode = quantity;
        payload.stockCode = null;

        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        PacketRequest request = new PacketRequest(type, priority, payload, conn, false, callback);
        
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Builds an AccountQueryResponse at high priority. The AppSession token is read at call time
     * and placed in accountType, after the caller's exchangeType. orderId, extra1 and extra2 then
     * fill startDate, endDate and pageSize.
     */
    public static final void sendSessionOrderRequest(String accountCode, String stockAccount, String clientSessionToken, String exchangeType, String orderId, String extra1, String extra2, MessageListener callback, String type)
    {
        String sessionTokenFromBlock = AppSession.getSessionToken();
        // The second constructor argument is fixed at 0.
        AccountQueryResponse payload = new AccountQueryResponse(type, 0);
        payload.requestId = accountCode;
        payload.sessionId = stockAccount;
        payload.userName = clientSessionToken;
        payload.password = exchangeType;
        payload.accountType = sessionTokenFromBlock;
        payload.startDate = orderId;
        payload.endDate = extra1;
        payload.pageSize = extra2;

        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        PacketRequest request = new PacketRequest(type, Priority.high, payload, conn, false, callback);
        
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Shorter form for callers with no ztbm. It passes null, so the payload's remark field goes
     * out null.
     */
    public static final void sendDualSessionRequest(String accountCode, String stockAccount, String accountType, String exchangeType, String stockCode, String quantity, String price, MessageListener callback, String type)
    {
        sendDualSessionRequestWithFlag(accountCode, stockAccount, accountType, exchangeType, stockCode, quantity, price, null, callback, type);
    }

    
    /**
     * Builds an OrderStatusMessage at normal priority. The seven caller strings fill orderId
     * through orderQty in order. dealQty and orderStatus each get their own
     * AppSession.getSessionToken() read, dealPrice gets LoginSession.getFirstExtraFlag(),
     * orderTime is null and ztbm becomes remark.
     */
    public static final void sendDualSessionRequestWithFlag(String accountCode, String stockAccount, String accountType, String exchangeType, String stockCode, String quantity, String price, String ztbm, MessageListener callback, String type)
    {
        String sessionToken = AppSession.getSessionToken();
        String extraFlag = LoginSession.getFirstExtraFlag();
        String sessionId = AppSession.getSessionToken();
        Priority priority = Priority.normal;

        OrderStatusMessage payload = new OrderStatusMessage(type);
        payload.orderId = accountCode;
        payload.accountNo = stockAccount;
        payload.stockCode = accountType;
        payload.stockName = exchangeType;
        payload.orderType = stockCode;
        payload.orderPrice = quantity;
        payload.orderQty = price;
        payload.dealQty = sessionToken;
        payload.dealPrice = extraFlag;
        payload.orderStatus = sessionId;
        payload.orderTime = null;
        payload.remark = ztbm;

        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        PacketRequest request = new PacketRequest(type, priority, payload, conn, false, callback);
        
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Uses the fixed name "jy_zccx" for both the payload and the request type, so callers cannot
     * pick the packet.
     */
    public static final void sendColumnQueryRequest(String flag, String loginUser, MessageListener callback)
    {
        String extraFlag = LoginSession.getFirstExtraFlag();
        String accountId = LoginSession.getAccountId();
        String packetName = "jy_zccx";
        Priority priority = Priority.normal;
        
        ColumnList payload = new ColumnList(packetName);
        // field1 is always the literal "Z". The caller supplies only flag and loginUser, and
        // field4 and field5 come from LoginSession at call time: the first extra flag, then the
        // account id.
        payload.field1 = "Z";
        payload.field2 = flag;
        payload.field3 = loginUser;
        payload.field4 = extraFlag;
        payload.field5 = accountId;

        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        PacketRequest request = new PacketRequest(packetName, priority, payload, conn, false, callback);
        
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Hands packet building to RequestFactory.createDetailedRequest instead of filling a payload
     * here. xw_wt_id, the three sdyl values and bssh pass straight through, and the returned
     * Request is dispatched the same way as the hand-built packets.
     */
    public static final void sendDetailedBatchRequest(String accountCode, String stockAccount, String accountType, String clientSessionToken, String exchangeType, String stockCode, String quantity, String xw_wt_id, String sdyl1, String sdyl2, String sdyl3, MessageListener callback, String type, int bssh)
    {
        Priority priority = Priority.normal;
        // The other two createDetailedRequest callers in this class pass 0 and 0 in these
        // positions; this method passes 999 and 1.
        int count = 999;
        int sdsh = 1;
        
        Request request = RequestFactory.createDetailedRequest(accountCode, stockAccount, accountType, clientSessionToken, exchangeType, stockCode, quantity, xw_wt_id, count, sdsh, sdyl1, sdyl2, sdyl3, callback, priority, type, bssh);
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Makes the same factory call as sendDetailedBatchRequest, but puts the literal "1" in the
     * xw_wt_id position, 0 and 0 in the two int slots, and empty strings for the three sdyl
     * values. bssh still comes from the caller.
     */
    public static final void sendDetailedRequest(String accountCode, String stockAccount, String accountType, String clientSessionToken, String exchangeType, String stockCode, String quantity, int bssh, MessageListener callback, String type)
    {
        String mode = "1";
        String sdyl1 = "";
        String sdyl2 = "";
        String sdyl3 = "";
        Priority priority = Priority.normal;
        Request request = RequestFactory.createDetailedRequest(accountCode, stockAccount, accountType, clientSessionToken, exchangeType, stockCode, quantity, mode, 0, 0, sdyl1, sdyl2, sdyl3, callback, priority, type, bssh);
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Like sendDetailedRequest, but with an empty string in the xw_wt_id position. bssh is looked
     * up from an integer resource through ResourceHelper instead of being passed in.
     */
    public static final void sendEmptyDetailRequest(String accountCode, String stockAccount, String accountType, String clientSessionToken, String exchangeType, String stockCode, String quantity, MessageListener callback, String type)
    {
        int bssh = ResourceHelper.getInteger(2131165401);
        Priority priority = Priority.normal;
        Request request = RequestFactory.createDetailedRequest(accountCode, stockAccount, accountType, clientSessionToken, exchangeType, stockCode, quantity, "", 0, 0, "", "", "", callback, priority, type, bssh);
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Uses RequestFactory.createBasicRequest, which takes no quantity, xw_wt_id or sdyl values.
     * bssh again comes from an integer resource, with a different id from the one
     * sendEmptyDetailRequest reads.
     */
    public static final void sendBasicDetailRequest(String accountCode, String stockAccount, String accountType, String clientSessionToken, String exchangeType, String stockCode, MessageListener callback, String type)
    {
        int bssh = ResourceHelper.getInteger(2131165399);
        Request request = RequestFactory.createBasicRequest(accountCode, stockAccount, accountType, clientSessionToken, exchangeType, stockCode, callback, Priority.normal, type, bssh);
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Builds a HeaderTrailer at high priority with eleven numbered fields. The caller's first
     * eight values fill field1 to field8 in order, the AppSession token fills field9, and extra1
     * and extra2 follow in field10 and field11.
     */
    public static final void sendHeaderTrailerRequest(String accountCode, String stockAccount, String accountType, String clientSessionToken, String exchangeType, String stockCode, String quantity, String price, String extra1, String extra2, MessageListener callback, String type)
    {
        String sessionTokenFromBlock = AppSession.getSessionToken();
        Priority priority = Priority.high;
        HeaderTrailer payload = new HeaderTrailer(type);
        payload.field1 = accountCode;
        payload.field2 = stockAccount;
        payload.field3 = accountType;
        payload.field4 = clientSessionToken;
        payload.field5 = exchangeType;
        payload.field6 = stockCode;
        payload.field7 = quantity;
        payload.field8 = price;
        payload.field9 = sessionTokenFromBlock;
        payload.field10 = extra1;
        payload.field11 = extra2;

        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        PacketRequest request = new PacketRequest(type, priority, payload, conn, false, callback);
        
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Builds a HoldingData payload whose constructor takes bssh. The caller's strings fill fields
     * by position and skip the null ones. For example, token goes into market, branchCode into
     * accountCode and clientCode into fundAccount. requestType takes
     * LoginSession.getFirstExtraFlag().
     */
    public static final void sendHoldingDataRequest(String accountCode, String exchangeCode, String password, String token, String branchCode, String clientCode, String price, String extra1, String extra2, String extra3, String extra4, MessageListener callback, String type, int bssh)
    {
        String extraFlag = LoginSession.getFirstExtraFlag();
        Priority priority = Priority.normal;
        HoldingData payload = new HoldingData(type, bssh);

        payload.branchCode = accountCode;
        payload.clientCode = exchangeCode;
        payload.operatorId = password;
        payload.tradeDate = null;
        payload.market = token;
        payload.exchange = null;
        payload.accountType = null;
        payload.accountCode = branchCode;
        payload.fundAccount = clientCode;
        payload.stockAccount = null;
        payload.requestType = extraFlag;
        payload.queryMode = price;
        // startDate and endDate are fixed at 0 and 1 on every call. The caller's extra1 to extra4
        // go to pageSize, pageNo, sortField and sortOrder.
        payload.startDate = 0;
        payload.endDate = 1;
        payload.pageSize = extra1;
        payload.pageNo = extra2;
        payload.sortField = extra3;
        payload.sortOrder = extra4;

        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        PacketRequest request = new PacketRequest(type, priority, payload, conn, false, callback);
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Uses the same SecurityDetail layout as sendStockOrderRequest, but at high priority and with
     * no stockCode or quantity argument, so marketCode and stockCode both stay null. Note that
     * accountType lands in password and clientSessionToken in branchNo.
     */
    public static final void sendHighRequest(String accountCode, String stockAccount, String accountType, String clientSessionToken, String exchangeType, MessageListener callback, String type)
    {
        Priority priority = Priority.high;
        SecurityDetail payload = new SecurityDetail(type);
        byte[] tbrq = new byte[16];
        System.arraycopy(SessionKey.getKeyBytes(), 0, tbrq, 0, 16);
        payload.accountType = accountCode;
        payload.account = stockAccount;
        payload.password = accountType;
        payload.branchNo = clientSessionToken;
        payload.sessionId = exchangeType;
        payload.marketCode = null;
        payload.stockCode = null;

        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        PacketRequest request = new PacketRequest(type, priority, payload, conn, false, callback);
        
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Builds an IndexedRecord at normal priority. The eight string arguments fill field1 to field8
     * in parameter order, with yxm last.
     */
    public static final void sendIndexedRecordRequest(String accountCode, String stockAccount, String accountType, String clientSessionToken, String exchangeType, String stockCode, String quantity, String yxm, MessageListener callback, String type)
    {
        Priority priority = Priority.normal;
        IndexedRecord payload = new IndexedRecord(type);
        payload.field1 = accountCode;
        payload.field2 = stockAccount;
        payload.field3 = accountType;
        payload.field4 = clientSessionToken;
        payload.field5 = exchangeType;
        payload.field6 = stockCode;
        payload.field7 = quantity;
        payload.field8 = yxm;

        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        PacketRequest request = new PacketRequest(type, priority, payload, conn, false, callback);
        
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Builds an ExchangeData payload at normal priority. exchangeType goes into password, quantity
     * into stockCode and tokenOrPassword into keyword. The payload's exchangeType field gets the
     * LoginSession extra flag, and branchNo, sessionId and marketCode go out null.
     */
    public static final void sendLoginRequest(String accountCode, String stockAccount, String exchangeType, String quantity, String tokenOrPassword, MessageListener callback, String type)
    {
        String extraFlag = LoginSession.getFirstExtraFlag();

        ExchangeData payload = new ExchangeData(type);
        payload.accountType = accountCode;
        payload.account = stockAccount;
        payload.password = exchangeType;
        payload.branchNo = null;
        payload.sessionId = null;
        payload.marketCode = null;
        payload.stockCode = quantity;
        payload.exchangeType = extraFlag;
        payload.keyword = tokenOrPassword;

        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        PacketRequest request = new PacketRequest(type, Priority.normal, payload, conn, false, callback);
        
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Builds an AccountQueryResult whose constructor takes bssh. The six strings fill field1 to
     * field6 in parameter order, and the request is sent at high priority.
     */
    public static final void sendOrderRequest(String accountCode, String stockAccount, String password, String clientSessionToken, String accountType, String exchangeType, MessageListener callback, String type, int bssh)
    {
        AccountQueryResult payload = new AccountQueryResult(type, bssh);
        payload.field1 = accountCode;
        payload.field2 = stockAccount;
        payload.field3 = password;
        payload.field4 = clientSessionToken;
        payload.field5 = accountType;
        payload.field6 = exchangeType;

        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        PacketRequest request = new PacketRequest(type, Priority.high, payload, conn, false, callback);
        
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Builds a DetailResponse at high priority. price is written to both titlesE and orderF, so
     * those two fields always carry the same value on the wire.
     */
    public static final void sendPagedQueryRequest(String accountCode, String stockAccount, String exchangeType, String quantity, String price, MessageListener callback, String type)
    {
        DetailResponse payload = new DetailResponse(type);
        payload.titlesA = accountCode;
        payload.orderB2 = stockAccount;
        payload.titlesC = exchangeType;
        payload.orderD = quantity;
        payload.titlesE = price;
        payload.orderF = price;

        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        PacketRequest request = new PacketRequest(type, Priority.high, payload, conn, false, callback);
        
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Builds a BalanceResponse at normal priority. The LoginSession extra flag is placed in
     * field5, which moves password and currencyCode to field6 and field7.
     */
    public static final void sendPasswordRequest(String accountCode, String accountType, String stockAccount, String clientSessionToken, String password, String currencyCode, MessageListener callback, String type)
    {
        String extraFlag = LoginSession.getFirstExtraFlag();
        Priority priority = Priority.normal;
        BalanceResponse payload = new BalanceResponse(type);
        payload.field1 = accountCode;
        payload.field2 = accountType;
        payload.field3 = stockAccount;
        payload.field4 = clientSessionToken;
        payload.field5 = extraFlag;
        payload.field6 = password;
        payload.field7 = currencyCode;

        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        PacketRequest request = new PacketRequest(type, priority, payload, conn, false, callback);
        
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Builds a QueryHelper whose constructor takes bssh. The twelve strings fill the fields by
     * position: for example, jysdm goes into market, userCode into exchange, yxm into currency and
     * stockNumber into sortField.
     */
    public static final void sendQueryHelperRequest(String accountCode, String stockAccount, String password, String clientSessionToken, String accountType, String exchangeType, String stockCode, String jysdm, String userCode, String yxm, String zqdm, String stockNumber, MessageListener callback, String type, int bssh)
    {
        QueryHelper payload = new QueryHelper(type, bssh);
        payload.sessionKey = accountCode;
        payload.branchCode = stockAccount;
        payload.clientCode = password;
        payload.operatorId = clientSessionToken;
        payload.tradeDate = accountType;
        payload.startTime = exchangeType;
        payload.endTime = stockCode;
        payload.market = jysdm;
        payload.exchange = userCode;
        payload.currency = yxm;
        payload.language = zqdm;
        payload.sortField = stockNumber;
        // pageSize and pageIndex are fixed at 100 and 0 on every call; no argument changes them.
        payload.pageSize = (short) 100;
        payload.pageIndex = (short) 0;

        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        PacketRequest request = new PacketRequest(type, Priority.high, payload, conn, false, callback);
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Builds an ExtendedListData payload at high priority. stockCode goes into pageSize,
     * positionString into pageNo and rowCount into startIndex, while endIndex is always 0.
     */
    public static final void sendRangedQueryRequest(String accountCode, String stockAccount, String password, String clientSessionToken, String accountType, String exchangeType, String stockCode, String positionString, int rowCount, MessageListener callback, String type, int bssh)
    {
        ExtendedListData payload = new ExtendedListData(type);
        payload.branchCode = accountCode;
        payload.clientCode = stockAccount;
        payload.operatorId = password;
        payload.tradeDate = clientSessionToken;
        payload.market = accountType;
        payload.exchange = exchangeType;
        payload.pageSize = stockCode;
        payload.pageNo = positionString;
        // The cast to short keeps only the low 16 bits. Counts from -32768 to 32767 pass
        // unchanged, but a rowCount of 40000 would be sent as 40000 - 65536 = -25536.
        payload.startIndex = (short) rowCount;
        payload.endIndex = (short) 0;

        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        PacketRequest request = new PacketRequest(type, Priority.high, payload, conn, false, callback);
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    //发送stringTable查询请求
    public static final void sendStringTableRequest(String accountCode, String stockAccount, String clientSessionToken, MessageListener callback, String packetName)
    {
        // The extra flag is read at call time and placed third, between stockAccount and
        // clientSessionToken. packetName serves as both the payload name and the request type.
        String extraFlag = LoginSession.getFirstExtraFlag();
        Priority priority = Priority.normal;
        StringTable payload = new StringTable(packetName);
        payload.field1 = accountCode;
        payload.field2 = stockAccount;
        payload.field3 = extraFlag;
        payload.field4 = clientSessionToken;

        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        PacketRequest request = new PacketRequest(packetName, priority, payload, conn, false, callback);
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * The smallest payload here: just two caller values, in titlesA and orderB2, sent at high
     * priority.
     */
    public static final void sendStockListRequest(String accountCode, String stockCode, MessageListener callback, String type)
    {
        StockListPayload payload = new StockListPayload(type);
        payload.titlesA = accountCode;
        payload.orderB2 = stockCode;

        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        PacketRequest request = new PacketRequest(type, Priority.high, payload, conn, false, callback);
        
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Builds a SecurityExtra payload with bssh at high priority. The seven strings fill
     * accountType through stockCode by position, the two arrays become itemCodes and itemAmounts,
     * and remark gets the AppSession token.
     */
    public static final void sendSecurityExtraRequest(String accountCode, String stockAccount, String accountType, String exchangeType, String stockCode, String extra1, String extra2, String[] tokenList, String[] idList, MessageListener callback, String type, int bssh)
    {
        String token = AppSession.getSessionToken();
        Priority priority = Priority.high;
        SecurityExtra payload = new SecurityExtra(type, bssh);
        byte[] tbrq = new byte[16];
        System.arraycopy(SessionKey.getKeyBytes(), 0, tbrq, 0, 16);
        payload.accountType = accountCode;
        payload.account = stockAccount;
        payload.password = accountType;
        payload.branchNo = exchangeType;
        payload.sessionId = stockCode;
        payload.marketCode = extra1;
        payload.stockCode = extra2;
        // itemCount is set to 1 whatever the array lengths are. For example, two-element tokenList
        // and idList arrays still go out with itemCount 1.
        payload.itemCount = 1;
        payload.itemCodes = tokenList;
        payload.itemAmounts = idList;
        payload.remark = token;

        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        PacketRequest request = new PacketRequest(type, priority, payload, conn, false, callback);
        
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Builds a SecurityInfo payload with bssh at high priority. The first five strings fill
     * accountType through sessionId, the six fields after them go out null, and extri lands in
     * sortField.
     */
    public static final void sendSecurityInfoRequest(String accountCode, String stockAccount, String accountType, String exchangeType, String stockCode, String extri, MessageListener callback, String type, int bssh)
    {
        Priority priority = Priority.high;
        SecurityInfo payload = new SecurityInfo(type, bssh);
        byte[] tbrq = new byte[16];
        System.arraycopy(SessionKey.getKeyBytes(), 0, tbrq, 0, 16);
        payload.accountType = accountCode;
        payload.account = stockAccount;
        payload.password = accountType;
        payload.branchNo = exchangeType;
        payload.sessionId = stockCode;
        payload.marketCode = null;
        payload.stockCode = null;
        payload.queryType = null;
        payload.queryDirection = null;
        payload.startPosition = null;
        payload.pageSize = null;
        payload.sortField = extri;

        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        PacketRequest request = new PacketRequest(type, priority, payload, conn, false, callback);
        
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Builds a StockBlockRequest at high priority. The three caller strings fill sessionKey,
     * branchCode and clientCode, and market and exchange are sent null.
     */
    public static final void sendStockBlockRequest(String accountCode, String stockAccount, String clientSessionToken, MessageListener callback, String type)
    {
        StockBlockRequest payload = new StockBlockRequest(type);
        payload.sessionKey = accountCode;
        payload.branchCode = stockAccount;
        payload.clientCode = clientSessionToken;
        payload.market = null;
        payload.exchange = null;

        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        PacketRequest request = new PacketRequest(type, Priority.high, payload, conn, false, callback);
        
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Builds the login packet under the fixed name "jy_khjy", using bssh in the payload
     * constructor and sending at normal priority.
     */
    public static final void sendStockIndexRequest(String accountType, String accountCode, String password, String extra1, String extra2, String extra3, String extra4, int bssh, MessageListener callback)
    {
        // The password argument never reaches the log; a constant mask string stands in its place,
        // and only the account and type are printed.
        Logger.getInstance().debug("Trade.Login", String.format("交易登陆请求,账号[%s],类型[%s],密码[%s]", accountCode, accountType, "******"));
        Priority priority = Priority.normal;

        StockIndexRequest payload = new StockIndexRequest("jy_khjy", bssh);
        // 16-byte copy of the session key sent with the login
        byte[] tbrq = new byte[16];
        // getKeyBytes must return at least 16 bytes, or System.arraycopy throws
        // IndexOutOfBoundsException before anything is sent. Only the first 16 bytes are copied,
        // and the payload keeps its own array rather than the one SessionKey returned.
        System.arraycopy(SessionKey.getKeyBytes(), 0, tbrq, 0, 16);
        payload.tbrq = tbrq;
        payload.sessionKey = accountType;
        payload.branchCode = accountCode;
        payload.clientCode = password;
        // operatorId and tradeDate are fixed literals. The caller's extra1 to extra4 fill
        // startTime, endTime, market and exchange.
        payload.operatorId = "2";
        payload.tradeDate = "";
        payload.startTime = extra1;
        payload.endTime = extra2;
        payload.market = extra3;
        payload.exchange = extra4;

        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        // This is the only method in the class that sends through TradeSender.send instead of
        // ConnectionListenerRegistry dispatch.
        TradeSender.send(new PacketRequest("jy_khjy", priority, payload, conn, false, callback));
    }

    
    /**
     * Builds a "jy_mmgs" packet with bssh at normal priority. The nine strings fill sessionKey
     * through exchange by position, so tradePassword lands in tradeDate and customerNo in
     * exchange.
     */
    public static final void sendStockSummaryRequest(String tradeType, String exchangeCode, String shareholderCode, String fundAccount, String tradePassword, String securityCode, String orderPrice, String branchCode, String customerNo, int bssh, MessageListener callback)
    {
        // The debug line prints every argument except the password, which is shown as a fixed
        // mask. bssh is boxed for the cmdVersion slot.
        Logger.getInstance().debug("Trade", String.format("取买买数量参数：String sMMLB:%s, String sJYSDM:%s, String sGDDM:%s,"+
                "String sZJZH:%s, String sJYMM:%s, String sZQDM:%s, String sWTJG:%s,"+
                "String sYYBDM:%s, String khh:%s, int cmdVersion:%s",tradeType,exchangeCode,shareholderCode,fundAccount,"******",
                securityCode,orderPrice,branchCode,customerNo,Integer.valueOf(bssh)));
        Priority priority = Priority.normal;
        StockSummaryResponse payload = new StockSummaryResponse("jy_mmgs", bssh);
        payload.sessionKey = tradeType;
        payload.branchCode = exchangeCode;
        payload.clientCode = shareholderCode;
        payload.operatorId = fundAccount;
        payload.tradeDate = tradePassword;
        payload.startTime = securityCode;
        payload.endTime = orderPrice;
        payload.market = branchCode;
        payload.exchange = customerNo;

        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        // This request and the one in sendStockTableRequest are the only ones here that pass true
        // as the fifth PacketRequest argument.
        PacketRequest request = new PacketRequest("jy_mmgs", priority, payload, conn, true, callback);
        
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Second "jy_mmgs" builder. It uses StockTableResponse with no bssh, and adds entrustType and
     * marketFlag as currency and language after the same nine positional fields.
     */
    public static final void sendStockTableRequest(String tradeType, String exchangeCode, String shareholderCode, String fundAccount, String password, String securityCode, String orderPrice, String branchCode, String customerNo, String entrustType, String marketFlag, MessageListener callback)
    {
        // The logged cmdVersion is the constant 2 rather than any argument, and the password is
        // left out of the format entirely. %S prints marketFlag in upper case.
        Logger.getInstance().debug("Trade",String.format("取买买数量参数：String sMMLB:%s, String sJYSDM:%s, String sGDDM:%s,"+
                "String sZJZH:%s, String sZQDM:%s, String sWTJG:%s,"+
                "String sYYBDM:%s, String khh:%s, wtlx:%s,SJBZ:%S,int cmdVersion:%s",tradeType,exchangeCode,shareholderCode,fundAccount,securityCode,orderPrice,branchCode,
                customerNo,entrustType,marketFlag,Integer.valueOf(2)));
        Priority priority = Priority.normal;
        StockTableResponse payload = new StockTableResponse("jy_mmgs");
        payload.sessionKey = tradeType;
        payload.branchCode = exchangeCode;
        payload.clientCode = shareholderCode;
        payload.operatorId = fundAccount;
        payload.tradeDate = password;
        payload.startTime = securityCode;
        payload.endTime = orderPrice;
        payload.market = branchCode;
        payload.exchange = customerNo;
        payload.currency = entrustType;
        payload.language = marketFlag;
        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        PacketRequest request = new PacketRequest("jy_mmgs", priority, payload, conn, true, callback);
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Builds an OrderRequest at high priority. Two separate AppSession token reads fill orderPrice
     * and orderVolume. The caller's values fill the fields before them by position, so price ends
     * up in stockCode, and extra1, extra2 and extra3 go to direction, orderType and
     * shareholderCode.
     */
    public static final void sendNewEntrustRequest(String accountCode, String stockAccount, String accountType, String exchangeType, String stockCode, String quantity, String price, String extra1, String extra2, String extra3, MessageListener callback, String type)
    {
        String sessionToken = AppSession.getSessionToken();
        String secondSessionToken = AppSession.getSessionToken();
        OrderRequest payload = new OrderRequest(type);
        payload.accountNo = accountCode;
        payload.password = stockAccount;
        payload.branchNo = accountType;
        payload.operatorNo = exchangeType;
        payload.sessionId = stockCode;
        payload.market = quantity;
        payload.stockCode = price;
        payload.orderPrice = sessionToken;
        payload.orderVolume = secondSessionToken;
        payload.direction = extra1;
        payload.orderType = extra2;
        // priceType, validity and orderNo are sent null on every call.
        payload.priceType = null;
        payload.validity = null;
        payload.shareholderCode = extra3;
        payload.orderNo = null;

        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        PacketRequest request = new PacketRequest(type, Priority.high, payload, conn, false, callback);
        
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Builds a QueryResponse at high priority. The AppSession token read at call time goes into
     * stockCode after the caller's six values, and extra1 and extra2 fill startDate and endDate.
     */
    public static final void sendQueryRequest(String accountCode, String stockAccount, String accountType, String clientSessionToken, String exchangeType, String stockCode, String extra1, String extra2, MessageListener callback, String type)
    {
        String sessionTokenFromBlock = AppSession.getSessionToken();
        QueryResponse payload = new QueryResponse(type);
        payload.accountType = accountCode;
        payload.account = stockAccount;
        payload.password = accountType;
        payload.branchNo = clientSessionToken;
        payload.sessionId = exchangeType;
        payload.marketCode = stockCode;
        payload.stockCode = sessionTokenFromBlock;
        payload.startDate = extra1;
        payload.endDate = extra2;

        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        PacketRequest request = new PacketRequest(type, Priority.high, payload, conn, false, callback);
        
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }

    
    /**
     * Builds a MessageResponse at high priority with all ten fields filled: the eight caller
     * values in order, then field9 and field10 from two separate AppSession.getSessionToken()
     * calls. sendAccountStockQueryRequest uses the same payload class but leaves three fields
     * null.
     */
    public static final void sendMessageRequest(String accountCode, String stockAccount, String accountType, String clientSessionToken, String exchangeType, String stockCode, String quantity, String price, MessageListener callback, String type)
    {
        String sessionToken = AppSession.getSessionToken();
        String secondSessionToken = AppSession.getSessionToken();
        Priority priority = Priority.high;
        MessageResponse payload = new MessageResponse(type);
        byte[] tbrq = new byte[16];
        System.arraycopy(SessionKey.getKeyBytes(), 0, tbrq, 0, 16);
        payload.field1 = accountCode;
        payload.field2 = stockAccount;
        payload.field3 = accountType;
        payload.field4 = clientSessionToken;
        payload.field5 = exchangeType;
        payload.field6 = stockCode;
        payload.field7 = quantity;
        payload.field8 = price;
        payload.field9 = sessionToken;
        payload.field10 = secondSessionToken;

        ConnectionConfig conn = ConnectionConfig.createByIndex(8);
        PacketRequest request = new PacketRequest(type, priority, payload, conn, false, callback);
        
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }
}
