/*
 * Sets up the shared services a module needs before it can talk to the server. initialize installs
 * the Android logger and fills the CodecRegistry singleton with one codec instance per message
 * class. It then wires the networking singletons to Android-side parts: NetMsgExecutor as
 * connection listener, SyncNetTask as message receiver, a ConnectionPoolService as the controller
 * held by ConnectionManager, and NetStatusInfoProvider as endpoint source. Only after that does it
 * open the first connection. The same controller is kept in a field so start() can reconnect
 * later, so initialize must run before start.
 */
package com.fennovik.common.android.base.init;

import android.app.Application;

import com.fennovik.common.android.base.logging.AndroidLogger;
import com.fennovik.common.android.net.impl.NetMsgExecutor;
import com.fennovik.common.android.net.impl.NetStatusInfoProvider;
import com.fennovik.common.android.net.impl.SyncNetTask;
import com.fennovik.common.log.Logger;
import com.fennovik.common.protocol.CodecRegistry;
import com.fennovik.common.login.AuthMessage;
import com.fennovik.common.login.AuthMessageCodec;
import com.fennovik.common.login.ChallengeResponseMessage;
import com.fennovik.common.login.ChallengeResponseMessageCodec;
import com.fennovik.common.login.LoginResponse;
import com.fennovik.common.login.LoginResponseCodec;
import com.fennovik.common.login.PhoneVerifyMessage;
import com.fennovik.common.login.PhoneVerifyMessageCodec;
import com.fennovik.common.login.ServerDetailMessage;
import com.fennovik.common.login.ServerDetailMessageCodec;
import com.fennovik.common.login.SessionInitMessage;
import com.fennovik.common.login.SessionInitMessageCodec;
import com.fennovik.common.login.SessionMessage;
import com.fennovik.common.login.SessionMessageCodec;
import com.fennovik.common.message.AccountCodec;
import com.fennovik.common.message.AccountDetailCodec;
import com.fennovik.common.message.AccountDetailResponse;
import com.fennovik.common.message.AccountInfoMessage;
import com.fennovik.common.message.AccountInfoMessageCodec;
import com.fennovik.common.message.AccountQueryResponse;
import com.fennovik.common.message.AccountRequest;
import com.fennovik.common.message.BatchQuoteRequest;
import com.fennovik.common.message.BatchQuoteRequestCodec;
import com.fennovik.common.message.BlockListRequest;
import com.fennovik.common.message.BlockListRequestCodec;
import com.fennovik.common.message.BlockRecord;
import com.fennovik.common.message.BlockRecordCodec;
import com.fennovik.common.message.BondInfoRecordCodec;
import com.fennovik.common.message.ConfigCodec;
import com.fennovik.common.message.ConfigRecord;
import com.fennovik.common.message.ConfigRecordCodec;
import com.fennovik.common.message.ConfigRequest;
import com.fennovik.common.message.ContractRecord;
import com.fennovik.common.message.ForexRecord;
import com.fennovik.common.message.FundInfoMessage;
import com.fennovik.common.message.FundInfoMessageCodec;
import com.fennovik.common.message.FundInfoRecordCodec;
import com.fennovik.common.message.IndexListRecord;
import com.fennovik.common.message.IndexListRecordCodec;
import com.fennovik.common.message.LoginMessage;
import com.fennovik.common.message.LoginMessageCodec;
import com.fennovik.common.message.MarketStatusRecord;
import com.fennovik.common.message.MarketStatusRecordCodec;
import com.fennovik.common.message.MarketSummaryMessage;
import com.fennovik.common.message.MarketSummaryMessageCodec;
import com.fennovik.common.message.NewsListMessage;
import com.fennovik.common.message.NewsListMessageCodec;
import com.fennovik.common.message.NewsRecord;
import com.fennovik.common.message.NewsRecordCodec;
import com.fennovik.common.message.OrderCodec;
import com.fennovik.common.message.OrderDetailCodec;
import com.fennovik.common.message.OrderDetailResponse;
import com.fennovik.common.message.OrderRecord;
import com.fennovik.common.message.OrderRecordCodec;
import com.fennovik.common.message.OrderRequest;
import com.fennovik.common.message.OrderStatusMessage;
import com.fennovik.common.message.OrderStatusMessageCodec;
import com.fennovik.common.message.PlateRecord;
import com.fennovik.common.message.PlateRecordCodec;
import com.fennovik.common.message.PositionCodec;
import com.fennovik.common.message.PositionDetailCodec;
import com.fennovik.common.message.PositionDetailResponse;
import com.fennovik.common.message.PositionMessage;
import com.fennovik.common.message.PositionMessageCodec;
import com.fennovik.common.message.PositionRequest;
import com.fennovik.common.message.PreorderResponse;
import com.fennovik.common.message.QuoteDetailResponse;
import com.fennovik.common.message.QuoteIndexRecord;
import com.fennovik.common.message.QuoteIndexRecordCodec;
import com.fennovik.common.message.QuoteListCodec;
import com.fennovik.common.message.QuoteSnapshotMessageCodec;
import com.fennovik.common.message.RankingRecord;
import com.fennovik.common.message.RankingRecordCodec;
import com.fennovik.common.message.SectorRecordCodec;
import com.fennovik.common.message.StockDetailMessage;
import com.fennovik.common.message.StockDetailMessageCodec;
import com.fennovik.common.message.StockInfoRecord;
import com.fennovik.common.message.StockInfoRecordCodec;
import com.fennovik.common.message.StockListMessage;
import com.fennovik.common.message.StockListMessageCodec;
import com.fennovik.common.message.StockQuoteRecord;
import com.fennovik.common.message.StockQuoteRecordCodec;
import com.fennovik.common.message.TradeAccountRecord;
import com.fennovik.common.message.TradeAccountRecordCodec;
import com.fennovik.common.protocol.news.CategoryListCodec;
import com.fennovik.common.protocol.news.CategoryListPacket;
import com.fennovik.common.protocol.news.InfoDetailResponse;
import com.fennovik.common.protocol.news.NewsArticleCodec;
import com.fennovik.common.protocol.news.NewsArticlePacket;
import com.fennovik.common.protocol.news.NewsBundleCodec;
import com.fennovik.common.protocol.news.NewsBundlePacket;
import com.fennovik.common.protocol.news.NewsDetailCodec;
import com.fennovik.common.protocol.news.NewsDetailRequest;
import com.fennovik.common.protocol.news.NewsMenuCodec;
import com.fennovik.common.protocol.news.NewsMenuPacket;
import com.fennovik.common.protocol.news.NewsRankCodec;
import com.fennovik.common.protocol.news.NewsRankPacket;
import com.fennovik.common.protocol.news.NewsSearchCodec;
import com.fennovik.common.protocol.news.NewsSearchPacket;
import com.fennovik.common.protocol.news.NewsSubscriptionCodec;
import com.fennovik.common.protocol.news.NewsSubscriptionPacket;
import com.fennovik.common.protocol.news.NewsSyncCodec;
import com.fennovik.common.protocol.news.NewsSyncPacket;
import com.fennovik.common.protocol.news.NewsTopicCodec;
import com.fennovik.common.packet.AuthRequestInfo;
import com.fennovik.common.packet.BasePacketCodec;
import com.fennovik.common.packet.BlockInfo;
import com.fennovik.common.packet.BlockInfoCodec;
import com.fennovik.common.packet.BlockTradeCodec;
import com.fennovik.common.packet.CodeTableResponse;
import com.fennovik.common.packet.IndexQuoteCodec;
import com.fennovik.common.packet.IndexQuotePacket;
import com.fennovik.common.packet.KlineCodec;
import com.fennovik.common.packet.MarketDataCodec;
import com.fennovik.common.packet.QuoteCodec;
import com.fennovik.common.packet.QuoteDetail;
import com.fennovik.common.packet.QuoteDetailCodec2;
import com.fennovik.common.protocol.quote.QuoteDetailPacket;
import com.fennovik.common.packet.QuotePacket;
import com.fennovik.common.packet.RequestInfo;
import com.fennovik.common.packet.SectorInfoCodec;
import com.fennovik.common.packet.SectorInfoPacket;
import com.fennovik.common.packet.SecurityInfoPacket;
import com.fennovik.common.packet.StockInfoCodec;
import com.fennovik.common.packet.StockMarketCodec;
import com.fennovik.common.packet.StockPageCodec;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.packet.StockPageInfo;
import com.fennovik.common.packet.SymbolListCodec;
import com.fennovik.common.packet.SymbolListPacket;
import com.fennovik.common.packet.TradeConfig;
import com.fennovik.common.packet.TradeConfigCodec;
import com.fennovik.common.protocol.records.AccountRecord;
import com.fennovik.common.protocol.records.AccountRecordCodec;
import com.fennovik.common.protocol.records.BatchRecord;
import com.fennovik.common.protocol.records.BatchRecordCodec;
import com.fennovik.common.protocol.records.ConditionData;
import com.fennovik.common.protocol.records.GroupRecordCodec;
import com.fennovik.common.protocol.records.StockListRecord;
import com.fennovik.common.protocol.records.StockListRecordCodec;
import com.fennovik.common.protocol.records.SummaryRecord;
import com.fennovik.common.protocol.records.SummaryRecordCodec;
import com.fennovik.common.protocol.records.TaskRecord;
import com.fennovik.common.protocol.records.TaskRecordCodec;
import com.fennovik.common.protocol.heartbeat.EmptyCodec;
import com.fennovik.common.protocol.heartbeat.HeartbeatRequest;
import com.fennovik.common.protocol.packet.AccountData;
import com.fennovik.common.protocol.packet.AccountQueryResult;
import com.fennovik.common.protocol.packet.ArrayDetailData;
import com.fennovik.common.protocol.packet.ArrayDetailResponse;
import com.fennovik.common.protocol.packet.ArrayRecord;
import com.fennovik.common.protocol.packet.ArrayRecordCodec;
import com.fennovik.common.protocol.packet.BalanceResponse;
import com.fennovik.common.protocol.packet.BasicRequest;
import com.fennovik.common.protocol.packet.BatchData;
import com.fennovik.common.protocol.packet.BatchResponse;
import com.fennovik.common.protocol.packet.ColumnList;
import com.fennovik.common.protocol.packet.ColumnListCodec;
import com.fennovik.common.protocol.packet.ContractData;
import com.fennovik.common.protocol.packet.DetailResponse;
import com.fennovik.common.protocol.packet.ExchangeData;
import com.fennovik.common.protocol.packet.ExtendedInfo;
import com.fennovik.common.protocol.packet.ExtendedInfoCodec;
import com.fennovik.common.protocol.packet.ExtendedListData;
import com.fennovik.common.protocol.packet.ExtendedListResponse;
import com.fennovik.common.protocol.packet.FundQueryData;
import com.fennovik.common.protocol.packet.FundQueryResponse;
import com.fennovik.common.protocol.packet.HeaderTrailer;
import com.fennovik.common.protocol.packet.HeaderTrailerCodec;
import com.fennovik.common.protocol.packet.HoldingData;
import com.fennovik.common.protocol.packet.IndexedRecord;
import com.fennovik.common.protocol.packet.IndexedRecordCodec;
import com.fennovik.common.protocol.packet.ListQueryResponse;
import com.fennovik.common.protocol.packet.MessageResponse;
import com.fennovik.common.protocol.packet.MultiColumnTableCodec;
import com.fennovik.common.protocol.packet.PairListCodec;
import com.fennovik.common.protocol.packet.QueryHelper;
import com.fennovik.common.protocol.packet.QueryRequest;
import com.fennovik.common.protocol.packet.QueryResponse;
import com.fennovik.common.protocol.packet.QuoteRecord;
import com.fennovik.common.protocol.packet.RecordCodec;
import com.fennovik.common.protocol.packet.RecordRequest;
import com.fennovik.common.protocol.packet.ResultResponse;
import com.fennovik.common.protocol.packet.SecurityBlockCodec;
import com.fennovik.common.protocol.packet.SecurityDetail;
import com.fennovik.common.protocol.packet.SecurityDetailCodec;
import com.fennovik.common.protocol.packet.SecurityExtra;
import com.fennovik.common.protocol.packet.SecurityExtraCodec;
import com.fennovik.common.protocol.packet.SecurityInfo;
import com.fennovik.common.protocol.packet.SecurityMarketCodec;
import com.fennovik.common.protocol.packet.SecurityNoteCodec;
import com.fennovik.common.protocol.packet.SecurityQuote;
import com.fennovik.common.protocol.packet.SecurityQuoteCodec;
import com.fennovik.common.protocol.packet.SecurityRankCodec;
import com.fennovik.common.protocol.packet.SecurityTagCodec;
import com.fennovik.common.protocol.packet.ShareQuotaResponse;
import com.fennovik.common.protocol.packet.SimpleStringData;
import com.fennovik.common.protocol.packet.SimpleStringResponse;
import com.fennovik.common.protocol.packet.StockBlockCodec;
import com.fennovik.common.protocol.packet.StockBlockRequest;
import com.fennovik.common.protocol.packet.StockDetailCodec;
import com.fennovik.common.protocol.packet.StockIndexCodec;
import com.fennovik.common.protocol.packet.StockIndexRequest;
import com.fennovik.common.protocol.packet.StockInfoListResponse;
import com.fennovik.common.protocol.packet.StockListCodec;
import com.fennovik.common.protocol.packet.StockListData;
import com.fennovik.common.protocol.packet.StockListPayload;
import com.fennovik.common.protocol.packet.StockListResponse;
import com.fennovik.common.protocol.packet.StockQuoteCodec;
import com.fennovik.common.protocol.packet.StockSummaryResponse;
import com.fennovik.common.protocol.packet.StockTableCodec;
import com.fennovik.common.protocol.packet.StockTableResponse;
import com.fennovik.common.protocol.packet.StringListCodec;
import com.fennovik.common.protocol.packet.StringListRequest;
import com.fennovik.common.protocol.packet.StringTable;
import com.fennovik.common.protocol.packet.StringTableCodec;
import com.fennovik.common.protocol.packet.TailValueCodec;
import com.fennovik.common.request.connection.ConnectionController;
import com.fennovik.common.request.connection.ConnectionManager;
import com.fennovik.common.http.pool.ConnectionPoolService;
import com.fennovik.common.net.receive.MessageDispatcher;
import com.fennovik.common.net.endpoint.EndpointRegistry;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;

/**
 * Abstract because release() from ModuleInitializer is not implemented here; concrete subclasses
 * supply it and inherit initialize and start, which they may extend.
 */
public abstract class BaseModuleInitializer implements ModuleInitializer {

	/** 网络连接服务，start 时重新连接 */
	private ConnectionController poolService;

	/**
	 * 发送登录请求前重新建立连接。
	 */
	@Override
	public void start() {
		// poolService is assigned only inside initialize, so calling start first throws
		// NullPointerException. After initialize it is the same ConnectionPoolService that
		// ConnectionManager holds, so reconnecting here affects the controller every other caller
		// uses.
		poolService.connect();
	}

	/**
	 * 
	 * 首先进行内部代码的注册工作 这些注册的代码通常与平台相关 然后进行服务的注册工作 最后进行服务的初始化和连接工作
	 * 
	 * 这些注册包括:
	 * 
	 * 1）注册日志服务
	 * 
	 * 2）注册编码解码器
	 * 
	 * 3)注册网络服务,包括
	 * 
	 * 3-1)ConnectionListenerRegistry,连接状态改变消息监听器
	 * 
	 * 3-2)MessageDispatcher,消息分发器
	 * 
	 * 3-3)ConnectionManager,连接管理器
	 * 
	 * 3-4)EndpointRegistry,终点信息注册表
	 */
	@Override
	public void initialize(Application application) {
		/**
		 * 首先初始化日志服务
		 */
		Logger.setInstance(new AndroidLogger());

		// Outgoing side: registered below as the connection listener, this executor gets each
		// Request through onMessage and runs a NetMsgSender for it on its own cached thread pool.
		// It shuts that pool down in onConnectionLost.
		NetMsgExecutor lSender = new NetMsgExecutor();
		// Incoming side: registered below as the MessageDispatcher's receiver; its onReceive calls
		// notifyCallback on each Request it is handed.
		SyncNetTask lNetReceive = new SyncNetTask();

		// One controller object serves both roles. It is stored in the field for start() and
		// handed to ConnectionManager below, so there is a single connection pool rather than two.
		ConnectionController lPoolService = new ConnectionPoolService();
		poolService = lPoolService;

		// Registered below with EndpointRegistry; each getEndpoint call builds a fresh Endpoint
		// from NetStatusManager's current host and port.
		NetStatusInfoProvider lNetInfoProvider = new NetStatusInfoProvider();

		// Logs go through the AndroidLogger installed above. The ServiceInit start and end markers
		// bracket the whole setup, with the NetInit markers nested inside.
		Logger.getInstance().debug("ServiceInit", "ServiceInit:start");

		// Each register call below pairs a message class, given first, with the codec instance
		// used for it. The class object is the key, so what counts is the class passed first, not
		// whether the codec's name resembles it. To change how a class is encoded or decoded,
		// replace its instance here.
		CodecRegistry lgc = CodecRegistry.getInstance();
		// Login and session messages from the login package; all seven are registered before the
		// connection opens at the end of this method.
		lgc.register(LoginResponse.class, new LoginResponseCodec());
		lgc.register(AuthMessage.class, new AuthMessageCodec());
		lgc.register(SessionInitMessage.class, new SessionInitMessageCodec());
		lgc.register(ChallengeResponseMessage.class, new ChallengeResponseMessageCodec());
		lgc.register(SessionMessage.class, new SessionMessageCodec());
		lgc.register(ServerDetailMessage.class, new ServerDetailMessageCodec());
		lgc.register(PhoneVerifyMessage.class, new PhoneVerifyMessageCodec());
		// Written fully qualified because another class named QuoteDetailCodec, from the message
		// package, is registered for QuoteDetailResponse further down. Java can import only one of
		// two same-named classes, so the other must be spelled out. Here QuoteDetailPacket from
		// the quote protocol package maps to the packet-package codec.
		lgc.register(QuoteDetailPacket.class, new com.fennovik.common.packet.QuoteDetailCodec());
		lgc.register(QuotePacket.class, new QuoteCodec());
		// QuoteDetail is a separate key from QuoteDetailPacket above and gets its own codec,
		// QuoteDetailCodec2.
		lgc.register(QuoteDetail.class, new QuoteDetailCodec2());
		lgc.register(StockPageData.class, new StockPageCodec());
		lgc.register(SectorInfoPacket.class, new SectorInfoCodec());
		lgc.register(IndexQuotePacket.class, new IndexQuoteCodec());
		// In several pairs from here on the names don't line up: AuthRequestInfo is served by a
		// BlockTradeCodec and RequestInfo by a StockInfoCodec. Renaming either side does not
		// change which codec a class gets; only editing this pairing does.
		lgc.register(AuthRequestInfo.class, new BlockTradeCodec());
		lgc.register(RequestInfo.class, new StockInfoCodec());
		lgc.register(TradeConfig.class, new TradeConfigCodec());
		lgc.register(SymbolListPacket.class, new SymbolListCodec());
		lgc.register(com.fennovik.common.packet.StockListPacket.class, new BasePacketCodec());
		lgc.register(BlockInfo.class, new BlockInfoCodec());
		// packet.CodeTableCodec, used for CodeTableResponse, is a different class from
		// protocol.packet.CodeTableCodec, which serves BalanceResponse below. Both are written in
		// full because neither is imported.
		lgc.register(CodeTableResponse.class, new com.fennovik.common.packet.CodeTableCodec());
		lgc.register(StockPageInfo.class, new StockMarketCodec());
		lgc.register(com.fennovik.common.packet.MarketData.class, new MarketDataCodec());
		lgc.register(com.fennovik.common.packet.KlineData.class, new KlineCodec());
		// The same split applies to security info: packet.SecurityInfoCodec serves
		// SecurityInfoPacket here, while protocol.packet.SecurityInfoCodec serves the imported
		// SecurityInfo near the end.
		lgc.register(SecurityInfoPacket.class, new com.fennovik.common.packet.SecurityInfoCodec());
		// From here the keys come mostly from the protocol.packet package. The Bc, Be, Bg and
		// similar payload and codec pairs are spelled out in full because they are not imported.
		lgc.register(StockIndexRequest.class, new StockIndexCodec());
		lgc.register(com.fennovik.common.protocol.packet.BcPayload.class, new com.fennovik.common.protocol.packet.BcCodec());
		// Several keys here are paired with classes named like response types: QuoteRecord with
		// ResultResponse, ArrayDetailData with ArrayDetailResponse, and HoldingData with
		// StockInfoListResponse. register takes them in the codec slot, so they act as that
		// class's codec whatever their names suggest.
		lgc.register(QuoteRecord.class, new ResultResponse());
		lgc.register(com.fennovik.common.protocol.packet.BePayload.class, new com.fennovik.common.protocol.packet.BeCodec());
		lgc.register(RecordRequest.class, new RecordCodec());
		lgc.register(ContractData.class, new SecurityMarketCodec());
		lgc.register(SecurityQuote.class, new SecurityQuoteCodec());
		lgc.register(ArrayDetailData.class, new ArrayDetailResponse());
		lgc.register(ExchangeData.class, new SecurityRankCodec());
		lgc.register(HoldingData.class, new StockInfoListResponse());
		lgc.register(com.fennovik.common.protocol.packet.BgPayload.class, new com.fennovik.common.protocol.packet.BgCodec());
		lgc.register(com.fennovik.common.protocol.packet.StockQuoteRequest.class, new StockQuoteCodec());
		lgc.register(StringTable.class, new StringTableCodec());
		lgc.register(ExtendedInfo.class, new ExtendedInfoCodec());
		lgc.register(BalanceResponse.class, new com.fennovik.common.protocol.packet.CodeTableCodec());
		lgc.register(com.fennovik.common.protocol.packet.BmPayload.class, new com.fennovik.common.protocol.packet.BmCodec());
		lgc.register(IndexedRecord.class, new IndexedRecordCodec());
		lgc.register(com.fennovik.common.protocol.packet.BoPayload.class, new com.fennovik.common.protocol.packet.BoCodec());
		// IndexedRecord is registered a second time here with a new IndexedRecordCodec, two lines
		// after the first; which instance the registry keeps depends on how register treats a
		// class it already holds.
		lgc.register(IndexedRecord.class, new IndexedRecordCodec());
		lgc.register(ColumnList.class, new ColumnListCodec());
		// StockSummaryResponse is a key here, not a codec, and is served by a ShareQuotaResponse
		// instance.
		lgc.register(StockSummaryResponse.class, new ShareQuotaResponse());
		lgc.register(StockTableResponse.class, new StockTableCodec());
		// Request and response names appear on either side of these pairs, for example
		// QueryResponse keyed to SecurityNoteCodec and QueryHelper to StockDetailCodec, so read
		// each line as key then codec.
		lgc.register(BasicRequest.class, new SecurityBlockCodec());
		lgc.register(QueryResponse.class, new SecurityNoteCodec());
		lgc.register(StockListPayload.class, new StockListCodec());
		lgc.register(DetailResponse.class, new PairListCodec());
		lgc.register(com.fennovik.common.protocol.packet.BqPayload.class, new com.fennovik.common.protocol.packet.BqCodec());
		lgc.register(HeaderTrailer.class, new HeaderTrailerCodec());
		lgc.register(StockBlockRequest.class, new StockBlockCodec());
		lgc.register(com.fennovik.common.protocol.packet.BsPayload.class, new com.fennovik.common.protocol.packet.BsCodec());
		// AccountQueryResult uses the generic MultiColumnTableCodec, and AccountData is served by
		// a ListQueryResponse instance.
		lgc.register(AccountQueryResult.class, new MultiColumnTableCodec());
		lgc.register(AccountData.class, new ListQueryResponse());
		lgc.register(QueryRequest.class, new SecurityTagCodec());
		lgc.register(QueryHelper.class, new StockDetailCodec());
		lgc.register(MessageResponse.class, new TailValueCodec());
		lgc.register(com.fennovik.common.protocol.packet.BuPayload.class, new com.fennovik.common.protocol.packet.BuCodec());
		lgc.register(StringListRequest.class, new StringListCodec());
		lgc.register(com.fennovik.common.protocol.packet.BwPayload.class, new com.fennovik.common.protocol.packet.BwCodec());
		lgc.register(com.fennovik.common.protocol.packet.ByPayload.class, new com.fennovik.common.protocol.packet.ByCodec());
		// The five lines from here follow one pattern: a class ending in Data is keyed to the
		// class ending in Response with the same stem, and that response object acts as the codec.
		lgc.register(ExtendedListData.class, new ExtendedListResponse());
		lgc.register(StockListData.class, new StockListResponse());
		lgc.register(BatchData.class, new BatchResponse());
		lgc.register(FundQueryData.class, new FundQueryResponse());
		lgc.register(SimpleStringData.class, new SimpleStringResponse());
		// Classes from the message package start here; most follow the plain Name to NameCodec
		// pattern, with the exceptions noted below.
		lgc.register(OrderStatusMessage.class, new OrderStatusMessageCodec());
		lgc.register(PositionMessage.class, new PositionMessageCodec());
		lgc.register(RankingRecord.class, new RankingRecordCodec());
		lgc.register(NewsRecord.class, new NewsRecordCodec());
		lgc.register(StockListMessage.class, new StockListMessageCodec());
		lgc.register(
				com.fennovik.common.message.QuoteSnapshotMessage.class,
				new QuoteSnapshotMessageCodec());
		// LoginMessage, from the message package, is a different key from the login package's
		// LoginResponse and session types registered first.
		lgc.register(LoginMessage.class, new LoginMessageCodec());
		lgc.register(BlockListRequest.class, new BlockListRequestCodec());
		lgc.register(StockDetailMessage.class, new StockDetailMessageCodec());
		lgc.register(StockQuoteRecord.class, new StockQuoteRecordCodec());
		lgc.register(BlockRecord.class, new BlockRecordCodec());
		lgc.register(AccountInfoMessage.class, new AccountInfoMessageCodec());
		lgc.register(MarketSummaryMessage.class, new MarketSummaryMessageCodec());
		// Requests and responses share codec families by stem: OrderRequest takes OrderCodec and
		// AccountDetailResponse takes AccountDetailCodec, each as its own instance.
		lgc.register(OrderRequest.class, new OrderCodec());
		lgc.register(AccountDetailResponse.class, new AccountDetailCodec());
		lgc.register(AccountRequest.class, new AccountCodec());
		// ForexRecord is served by QuoteListCodec, another pair whose names do not match.
		lgc.register(ForexRecord.class, new QuoteListCodec());
		// The message-package QuoteDetailCodec, fully qualified because the packet-package class
		// of the same name is also used in this method; see the QuoteDetailPacket registration.
		lgc.register(QuoteDetailResponse.class, new com.fennovik.common.message.QuoteDetailCodec());
		lgc.register(ConfigRequest.class, new ConfigCodec());
		lgc.register(ConfigRecord.class, new ConfigRecordCodec());
		lgc.register(NewsListMessage.class, new NewsListMessageCodec());
		lgc.register(OrderRecord.class, new OrderRecordCodec());
		lgc.register(StockInfoRecord.class, new StockInfoRecordCodec());
		lgc.register(TradeAccountRecord.class, new TradeAccountRecordCodec());
		lgc.register(MarketStatusRecord.class, new MarketStatusRecordCodec());
		// Three more pairs where the names differ: AccountQueryResponse with BondInfoRecordCodec,
		// ContractRecord with FundInfoRecordCodec, and PreorderResponse with SectorRecordCodec.
		lgc.register(AccountQueryResponse.class, new BondInfoRecordCodec());
		lgc.register(ContractRecord.class, new FundInfoRecordCodec());
		lgc.register(PreorderResponse.class, new SectorRecordCodec());
		lgc.register(IndexListRecord.class, new IndexListRecordCodec());
		lgc.register(PositionDetailResponse.class, new PositionDetailCodec());
		lgc.register(PositionRequest.class, new PositionCodec());
		lgc.register(OrderDetailResponse.class, new OrderDetailCodec());
		lgc.register(FundInfoMessage.class, new FundInfoMessageCodec());
		lgc.register(PlateRecord.class, new PlateRecordCodec());
		lgc.register(QuoteIndexRecord.class, new QuoteIndexRecordCodec());
		lgc.register(BatchQuoteRequest.class, new BatchQuoteRequestCodec());
		// News protocol classes follow. Every one except InfoDetailResponse, which gets
		// NewsTopicCodec, is paired with the codec of its own stem.
		lgc.register(NewsSubscriptionPacket.class, new NewsSubscriptionCodec());
		lgc.register(InfoDetailResponse.class, new NewsTopicCodec());
		lgc.register(NewsArticlePacket.class, new NewsArticleCodec());
		lgc.register(CategoryListPacket.class, new CategoryListCodec());
		lgc.register(NewsMenuPacket.class, new NewsMenuCodec());
		lgc.register(NewsBundlePacket.class, new NewsBundleCodec());
		lgc.register(NewsRankPacket.class, new NewsRankCodec());
		lgc.register(NewsSearchPacket.class, new NewsSearchCodec());
		lgc.register(NewsDetailRequest.class, new NewsDetailCodec());
		lgc.register(NewsSyncPacket.class, new NewsSyncCodec());
		// Records package entries; ConditionData is the one keyed to a codec of another name,
		// GroupRecordCodec.
		lgc.register(AccountRecord.class, new AccountRecordCodec());
		lgc.register(TaskRecord.class, new TaskRecordCodec());
		lgc.register(StockListRecord.class, new StockListRecordCodec());
		lgc.register(ConditionData.class, new GroupRecordCodec());
		lgc.register(BatchRecord.class, new BatchRecordCodec());
		lgc.register(SummaryRecord.class, new SummaryRecordCodec());
		// HeartbeatRequest has its own entry like every other message class, served by EmptyCodec
		// from the heartbeat package.
		lgc.register(HeartbeatRequest.class, new EmptyCodec());
		lgc.register(ArrayRecord.class, new ArrayRecordCodec());
		lgc.register(SecurityInfo.class, new com.fennovik.common.protocol.packet.SecurityInfoCodec());
		lgc.register(SecurityDetail.class, new SecurityDetailCodec());
		lgc.register(SecurityExtra.class, new SecurityExtraCodec());
		// The last three entries, CaPayload, CcPayload and ChartDataPacket, come from
		// protocol.packet and are spelled in full because they are not imported.
		lgc.register(com.fennovik.common.protocol.packet.CaPayload.class, new com.fennovik.common.protocol.packet.CaCodec());
		lgc.register(com.fennovik.common.protocol.packet.CcPayload.class, new com.fennovik.common.protocol.packet.CcCodec());
		lgc.register(com.fennovik.common.protocol.packet.ChartDataPacket.class, new com.fennovik.common.protocol.packet.ChartDataCodec());

		// Codec registration is complete at this point; the network singletons are wired next, all
		// before the first connect.
		Logger.getInstance().debug("NetInit", "NetInit:start");

		// Hands lSender to the connection listener registry, the same registry that
		// AppShutdownTask.exit notifies of a lost connection before it disconnects.
		ConnectionListenerRegistry.getInstance().setListener(lSender);
		// Received messages given to this receiver run their Request's notifyCallback through
		// SyncNetTask.
		MessageDispatcher.getInstance().setReceiver(lNetReceive);

		// ConnectionManager now holds the same controller as the poolService field. NetMsgSender
		// gets its connection from ConnectionManager, and AppShutdownTask.exit disconnects through
		// it.
		ConnectionManager.getInstance().setController(lPoolService);

		// Set before connect() below, so the endpoint registry already has its provider when the
		// first connection opens; host and port are read from NetStatusManager at each lookup.
		EndpointRegistry.getInstance().setProvider(lNetInfoProvider);

		// Opens the first connection now that every codec and service is registered; start() later
		// calls connect() again on this same controller.
		lPoolService.connect();
		Logger.getInstance().debug("NetInit", "NetInit:end");

		// Closes the ServiceInit marker logged before codec registration.
		Logger.getInstance().debug("ServiceInit", "ServiceInit:end");
	}
}
