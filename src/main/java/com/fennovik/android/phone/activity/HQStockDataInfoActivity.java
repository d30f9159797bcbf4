/*
 * Shows one stock's detail pages in a fling-driven flipper. Child 0 is the minute chart, 1 the
 * K-line and 2 the trade detail, or the volume list when marketType is 4; for marketType 0 the
 * news and F10 web pages are appended after them. onResume reads the stock from
 * AppState.ExtraBundle, derives marketType from marketId and stockTypeCode, sets button
 * visibility, rebuilds the flipper and loads data for the shown page, and onPause releases it all.
 * Requests go out with response handlers built around this activity, which share its fields such
 * as currentInfo, infoHistory, selectedIndex and exiting with the click, fling and refresh
 * listeners.
 */
package com.fennovik.android.phone.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.tabs.TabManager;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.request.InfoRequestSender;
import com.fennovik.android.phone.request.RequestDispatcher;
import com.fennovik.android.phone.request.RequestSender;
import com.fennovik.android.phone.table.ColumnConfigHolder;
import com.fennovik.android.phone.table.ColumnData;
import com.fennovik.android.phone.utils.ActivityUtils;
import com.fennovik.android.phone.utils.ChartDrawUtils;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.view.HQTitle;
import com.fennovik.android.phone.view.KLine;
import com.fennovik.android.phone.view.KLineLandscape;
import com.fennovik.android.phone.view.MingXiView;
import com.fennovik.android.phone.view.MinuteLandscapeView;
import com.fennovik.android.phone.view.MinuteView;
import com.fennovik.android.phone.view.QHJiaLiangAdapter;
import com.fennovik.android.phone.view.ViewHelper;
import com.fennovik.android.phone.widget.FlingViewFlipper;
import com.fennovik.android.phone.widget.FlipListener;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.stockcode.ConfigCache;
import com.fennovik.common.android.base.stockcode.RecentBrowseCodes;
import com.fennovik.common.log.Logger;
import com.fennovik.common.request.Priority;
import com.fennovik.common.net.config.ServerConfig;
import com.fennovik.common.net.config.ServerRegistry;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.android.phone.table.StockTypeHelper;
import com.fennovik.common.packet.SecurityInfoPacket;
import com.fennovik.common.protocol.packet.ChartDataPacket;
import com.fennovik.common.protocol.hq.StockPtl;
import com.fennovik.common.protocol.news.NewsSearchPacket;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.DateUtils;
import com.fennovik.common.util.NumberUtils;
import com.fennovik.common.util.TextUtils2;
import custom.android.util.ToastUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;

/**
 * 
 * <p>
 * Title: HQStockDataInfoActivity
 * </p>
 * <p>
 * Description:股票资讯详情，包括走势图分时、Ｋ线，挂牌信息明细，个股资讯，成交情况组成
 * </p>
 */
public class HQStockDataInfoActivity extends KdsBaseActivity {
	
	/****************************************  公共  ******************************************/
	String[][] marketTable;//上一支股票、下一支股票所能取到的股票数据表
	/**
	 * Derived by StockTypeHelper.getMarketType from marketId and stockTypeCode. It picks the
	 * pages, request tags and connection indexes, and it is recomputed whenever those inputs may
	 * have changed.
	 */
	protected int marketType;
	
	private LinearLayout portraitLayout;
	LinearLayout infoLayout;
	private FlipListener flipListener;
	HQTitle titleBar; //标题  
	protected FlingViewFlipper viewFlipper; //界面切换
	/**
	 * Stack of earlier ColumnData lists, newest first; pushHistory adds with addFirst and
	 * navigateBack takes with poll.
	 */
	protected LinkedList infoHistory = new LinkedList();
	private StockPtl stockPtl;
	TextView stockNameView;
	private Button buyButton, sellButton;
	private FrameLayout contentContainer;
	private NavigationPopup dataLoader;
	boolean forceReload = false;
	int pendingRequest = 0;
	
	/**
	 * 在分时界面时发送xxdl请求
	 */
	final void requestInfoList() {
		// Asks for today's news list, from the formatted date plus "0930" up to the formatted
		// current time, but only while the minute chart (child 0) is shown.
		String beginTime, endTime;
		Calendar cal = Calendar.getInstance();
		Date data = cal.getTime();
		beginTime = DateUtils.formatDate(data)+"0930";
		endTime = DateUtils.formatTime(data);
		Log.i("", titleText+":"+beginTime+":"+endTime);
		if (viewFlipper.getDisplayedChild() == 0) {
			String stockCode = this.titleText;
			StockDataInfoResponseHandler callback = this.singleRequestCallback;
			NewsSearchPacket pkg = new NewsSearchPacket("xxdl");
			pkg.keyword = stockCode;
			pkg.startDate = beginTime;
			pkg.endDate = endTime;
			pkg.menuId = "0";
			pkg.customerLevel = "0";
			// The xxdl request goes through connection config index 2 and is answered by the
			// shared singleRequestCallback.
			ConnectionConfig connInfo = ConnectionConfig.createByIndex(2);
			RequestDispatcher.dispatchRequest(new PacketRequest("xxdl", Priority.normal, pkg, connInfo, false, callback));
		}
	}
	
	/*********************************  K线图走势  *********************************************/
	protected MinuteView minuteView;
	MinuteLandscapeView minuteLandscapeView;
	protected KLine kLineView;
	KLineLandscape kLineLandscapeView;
	
	/****************************************  明细和成交页面  ******************************************/
	View detailContainer;
	QHJiaLiangAdapter volumeAdapter;
	private ListView listView;
	protected MingXiView detailView;
	
	/****************************************  F10页面  ******************************************/
	protected WebView f10WebView;
	WebView newsWebView; //资讯详细信息

	/****************************************  个股资讯页面  ******************************************/
	ColumnData currentInfo;
	private TextView infoTitleView, infoDateView; //个股资讯详细信息
	private int selectedIndex = -1;
	
	//标识界面是否正在退出中，此时应停止绘图和释放资源
	public boolean exiting = false;
	int loadCount = 0;
	int retryCount = 0;
	int marketId;
	int marketTableIndex = 0;
	int currentIndex;
	short periodType; //K线类型
	int stockTypeCode;
	int tabIndex; // 上一只/下一只切换前的股票类别
	String stockTypeName;
	int requestFlag;
	
	/**
	 * One handler instance serves the quote, xxdl and account-query requests, so all their
	 * responses come back to this activity.
	 */
	StockDataInfoResponseHandler singleRequestCallback = new StockDataInfoResponseHandler(this, this);
	
	// 自动刷新任务
	Runnable refreshRunnable2 = new StockInfoRefreshTask(this);
	
	public HQStockDataInfoActivity() {
		super();
		// Sets the base class pageIndex to 111, and currentIndex starts at the first row until
		// onResume reads KActivityMgr.requestFlag.
		pageIndex = 111;
		currentIndex = 0;
	}
	
	/**
	 * 将当前资讯记录压入历史（与栈顶相同时不重复压入）
	 */
	static void pushHistory(HQStockDataInfoActivity activity) {
		// Does nothing when currentInfo is null; creates the list if it was dropped, and skips the
		// push when the head already has the same label, so refreshing one list adds no duplicate
		// entries.
		if (activity.currentInfo != null) {
			if (activity.infoHistory == null) {
				activity.infoHistory = new LinkedList();
			} else if (!activity.infoHistory.isEmpty()) {
				ColumnData first = (ColumnData) activity.infoHistory.getFirst();
				if (first != null && first.label.equals(activity.currentInfo.label)) {
					return;
				}
			}
			activity.infoHistory.addFirst(activity.currentInfo);
		}
	}
	
	static void requestChartData(HQStockDataInfoActivity activity, boolean newStock) {
		activity.loadChartData(newStock);
	}
	
	/**
	 * These static helpers let the listener classes reset counters or set forceReload, and they
	 * return the value they store.
	 */
	static int resetLoadCount(HQStockDataInfoActivity activity) {
		activity.loadCount = 0;
		return 0;
	}
	
	static int resetRetryCount(HQStockDataInfoActivity activity) {
		activity.retryCount = 0;
		return 0;
	}
	
	static boolean enableForceReload(HQStockDataInfoActivity activity) {
		activity.forceReload = true;
		return true;
	}
	
	/**
	 * 根据自选状态和股票类型更新按钮显示
	 */
	static void updateButtons(HQStockDataInfoActivity activity) {
		// isSame is whether the code is in ConfigCache. MarketType 0 uses onVisibilityChanged,
		// with the first flag true only when the code is absent. Other markets with code 999999 or
		// 399001 get setPriceVisibility(true,false,false) when absent and (false,true,false) when
		// present. Any other code in market 1 or 3 gets (false,false,true), and the rest change
		// nothing.
		boolean isSame = ConfigCache.getInstance().containsCode(activity.titleText);
		activity.callback = activity;
		if (activity.marketType == 0 && isSame) {
			activity.onVisibilityChanged(false, false);
		} else if (activity.marketType == 0 && !isSame) {
			activity.onVisibilityChanged(true, false);
		} else if (!activity.titleText.equals("999999") && !activity.titleText.equals("399001") || isSame) {
			if (!activity.titleText.equals("999999") && !activity.titleText.equals("399001") || !isSame) {
				if (activity.marketType == 1 || activity.marketType == 3) {
					activity.setPriceVisibility(false, false, true);
				}
			} else {
				activity.setPriceVisibility(false, true, false);
			}
		} else {
			activity.setPriceVisibility(true, false, false);
		}
	}
	
	static void reloadChart(HQStockDataInfoActivity activity) {
		// Reloads with the current forceReload flag, then stops the minute view's own refresh.
		activity.loadChartData(activity.forceReload);
		activity.minuteView.stopRefresh();
	}
	
	static void requestQuote(HQStockDataInfoActivity activity) {
		RequestSender.sendAccountQuery(activity.singleRequestCallback, activity.titleText, activity.marketType);
	}
	
	@SuppressWarnings("static-access")
	@Override
	protected void onResume() {
		
		// initView runs first, because stockNameView and the prev/next buttons it creates are used
		// below.
		ToastUtil.cancel();
		
		initView();

		// 获得信息
		stockTypeCode = AppState.ExtraBundle.getShort("HQ_STOCKTYPE");
		marketId = AppState.ExtraBundle.getShort("HQ_MARKETID");
		// Keeps the previous titleText when the bundle has no stock code, so a resume without new
		// extras shows the same stock.
		if (!TextUtils2.isEmpty(AppState.ExtraBundle.getString("HQ_STOCKCODE")))
			titleText = AppState.ExtraBundle.getString("HQ_STOCKCODE");
		stockTypeName = AppState.ExtraBundle.getString("STOCKTYPE");
		stockPtl = (StockPtl) AppState.ExtraBundle.getSerializable("STOCKPTL");
		RecentBrowseCodes.getInstance().addCode(titleText);
		// Row table and selected index used by prev/next switching; loadChartData reads column 3
		// of the row at currentIndex as the market id.
		marketTable = KActivityMgr.getRows();
		currentIndex = KActivityMgr.requestFlag;
		
		AppState.ExtraBundle.getSerializable("STOCKINDEX");
		String stockName = AppState.ExtraBundle.getString("HQ_STOCKNAME"); 
		subtitleText = TextUtils2.isEmpty(stockName) ? "" : stockName;
		stockNameView.setText(String.format("%s %s", subtitleText, titleText));
		// marketType must be computed before the visibility logic, rebuildViewFlipper and
		// loadChartData below, since all of them branch on it.
		marketType = StockTypeHelper.getMarketType(marketId, stockTypeCode);
		
		exiting = false;
		super.onResume();
		
		boolean isSame = ConfigCache.getInstance().containsCode(titleText);
		Log.i("XXXX", "-----isTheSame----"+isSame);
		Log.i("XXXX", "-----mainType----"+marketType);
		callback = this;
		// Same decision as updateButtons, except market 1 with 999999 or 399001 absent from the
		// cache uses onVisibilityChanged(true,false), and markets 2 to 4 always show the third
		// price control. Markets outside 0 to 4 fall to onVisibilityChanged(false,true).
		if ((marketType == 0) && isSame) {
			onVisibilityChanged (false, false);
		} else if ((marketType == 0) && !isSame) {
			onVisibilityChanged (true, false);
		} else if (marketType == 1) {
			if (!isSame && (this.titleText.equals("999999") || this.titleText.equals("399001"))) {
				onVisibilityChanged (true, false);
			} else if (isSame && (this.titleText.equals("999999") || this.titleText.equals("399001"))) {
				setPriceVisibility (false, true, false);
			} else {
				setPriceVisibility (false, false, true);
			}
		} else if (marketType == 2 || marketType == 3 || marketType == 4) {
			setPriceVisibility (false, false, true);
		} else {
			onVisibilityChanged (false, true);
		}
		
		state = AppState.ExtraBundle.getInt("HQ_FROM");

		// HQ_FROM of 0 or 63 hides buyButton and sellButton, which hold the btn_prev and btn_next
		// views. Otherwise the index codes and markets 1 and 3 go through the visibility helpers,
		// and the rest show both buttons.
		if (state == 0  || state == 63) {
			buyButton.setVisibility(View.GONE);
			sellButton.setVisibility(View.GONE);
		} else {
			if (!((titleText.equals("999999") || titleText.equals("399001")) && !isSame)) {
				if (((titleText.equals("999999")) || (titleText.equals("399001"))) && isSame) {
					onVisibilityChanged (false, false);
				} else if (marketType == 1 || marketType == 3) {
					setPriceVisibility (false, false, true);
				} else {
					buyButton.setVisibility(View.VISIBLE);
					sellButton.setVisibility(View.VISIBLE);
				}
			} else {
				onVisibilityChanged (true, false);
			}
		}
		// Must follow the marketType calculation, because it decides which pages exist and in what
		// order.
		rebuildViewFlipper();
		
		// 判断是否显示新闻
		Boolean bNew = AppState.ExtraBundle.getBoolean("HQ_ISNEW");
		if (bNew)
			viewFlipper.setDisplayedChild(0);
		
		/**************************A股界面**************************/
		updateOrientation();
		int displayedChild = viewFlipper.getDisplayedChild();
		// Child 3 or 4 is a news or F10 page. It reopens the last native F10 menu item when web
		// F10 is off and a list is loaded, and otherwise reloads the F10 root.
		if (displayedChild == 3 || displayedChild == 4) { // 个股资讯界面, F10界面
			// F10资料
			if (!AppConfig.useWebF10() && currentInfo != null) { // 非云网快
				openMenuItem(selectedIndex);
			}else {
				logCall(titleText);
			}
			
			if (AppConfig.orderX)
				loadNewsList(titleText);
		}
		
		// 是否自动刷新
		if (AppConfig.isAutoRefresh()) {
			// The refresh task is posted on the flipper's handler, and the else branch removes any
			// pending run, so turning auto refresh off takes effect on the next resume.
			viewFlipper.post(refreshRunnable2);
		} else {
			viewFlipper.removeCallbacks(refreshRunnable2);
		}
		
		
		// K线周期
		periodType = ChartDrawUtils.getLineStyle();
		// periodType is read just above so the K-line request uses the currently chosen period.
		loadChartData(forceReload);
		
		requestInfoList();
	}
	
	@SuppressWarnings("static-access")
	@Override
	protected void onPause() {
		ToastUtil.cancel();
		super.onPause();
		// 恢复竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		contentContainer.removeAllViews();
		contentContainer.addView(portraitLayout);
		
		// Drops the row table and clears the bundle entries, so stale stock data is not reused by
		// a later screen.
		marketTable = null;
		AppState.ExtraBundle.putSerializable("HQ_STOCKDATA", null);
		AppState.ExtraBundle.putString("STOCKTYPE", null);
		detailContainer.setVisibility(View.GONE);
		forceReload = false;

		minuteView.stopRefresh();
		if (minuteView != null) minuteView.recycle();
		ChartDrawUtils.recycleBitmaps();	
		if (minuteLandscapeView != null) minuteLandscapeView.release();
		if (kLineLandscapeView != null) kLineLandscapeView.stop();
		ActivityUtils.release(this);
		dismissLoadingDialog();
		viewFlipper.removeCallbacks(refreshRunnable2);
		// Set last so listeners and the refresh task see that the page is no longer active once
		// resources are released.
		exiting  = true;
	}
	
	@Override
	protected final void initView() {
		super.initView();
		// The title view is inflated and wired only once; later calls just reattach it with
		// setTitleView.
		if (this.titleView == null) {
			// 初始化标题栏
			LayoutInflater inflater = getLayoutInflater();
			this.titleView = inflater.inflate (
					R.layout.title_view, (ViewGroup) getWindow().getDecorView(), false);
			stockNameView = (TextView) titleView.findViewById (R.id.hq_title_text);
			stockNameView.setSelected (true);
			
			// 有行情列表时才显示上一只/下一只按钮
			boolean isSelected = KActivityMgr.getRows() == null ? false : true; 
			buyButton =  (Button) titleView.findViewById (R.id.btn_prev);
			sellButton = (Button) titleView.findViewById (R.id.btn_next);
			// The prev/next buttons appear only when a quote list exists in
			// KActivityMgr.getRows(), since switching walks that table.
			if (!isSelected) {
				buyButton.setVisibility(View.GONE);
				sellButton.setVisibility(View.GONE);
			}
			
			buyButton.setOnClickListener (new StockInfoPrevClickListener(this));
			sellButton.setOnClickListener(new StockInfoNextClickListener(this));
			titleView.findViewById (R.id.btn_refresh).setOnClickListener (new StockInfoRefreshClickListener(this));
			titleView.findViewById (R.id.btn_config).setOnClickListener (new StockDataInfoClickListener(this));
		}
		setTitleView (titleView);
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.stockinfo;
	}
	
	/**
	 * 请求实时报价，K线界面时同时获取K线数据
	 * 
	 * @param newStock
	 */
	@SuppressWarnings("static-access")
	private void loadChartData(boolean newStock) {
		// newStock true means a prev/next switch. The market id is then parsed from column 3 of
		// the new row, which needs a non-null table, a valid currentIndex and a numeric cell, or
		// Integer.valueOf throws.
		marketTable = KActivityMgr.rows;
		if (newStock) {
			marketId = Integer.valueOf (marketTable[currentIndex][3]);
		}
		marketType = StockTypeHelper.getMarketType(marketId, stockTypeCode);
		
		/******************当前页面刷新*****************************************/
		int displayedChild = viewFlipper.getDisplayedChild();
		// The minute and detail pages only need the real-time quote. The K-line page also requests
		// bars, and the remaining pages load F10 and news.
		if (displayedChild == 0 || displayedChild == 2) {
			// 隐藏个股咨询
			hideInfoLayout();
			// 实时报价
			RequestSender.sendAccountQuery (singleRequestCallback, titleText, marketType);
		} else if (displayedChild == 1) { // K线图
			hideInfoLayout();
			// 实时报价
			RequestSender.sendAccountQuery (singleRequestCallback, titleText, marketType);
			// K线图数据
			StockDataChartResponseHandler chartRequestCallback = new StockDataChartResponseHandler(this, this);
			// Local copies narrow marketId and periodType to short for the packet fields.
			short marketId = (short)this.marketId;
			String stockCode = this.titleText;
			int marketType = this.marketType;
			short periodType = this.periodType;
			PacketRequest requestInfo = null;
			// Markets 0, 1, 5 and 6 use tag hq_klzh_gg on connection index 4, markets 2 and 3 use
			// hq_klzh_hk on index 64, and market 4 uses a SecurityInfoPacket with hq_klzh_qh on
			// index 32. Each asks for 146 bars from position 0.
			switch (marketType) {
			case 0:
			case 1:
			case 5:
			case 6:
				{
					Priority priority = Priority.normal;
					String tag = "hq_klzh_gg";
					ChartDataPacket pkg = new ChartDataPacket (tag, 0);
					pkg.marketId  = marketId;
					pkg.stockCode = stockCode;
					pkg.startPos  = 0;
					pkg.periodType = periodType;
					pkg.dataCount = 146;
					ConnectionConfig connInfo = ConnectionConfig.createByIndex(4);
					requestInfo = new PacketRequest(tag, priority, pkg, connInfo, true, chartRequestCallback);
					break;
				}
			case 2:
			case 3:
				{
					Priority priority = Priority.normal;
					String tag = "hq_klzh_hk";
					ChartDataPacket pkg = new ChartDataPacket (tag, 0);
					pkg.marketId  = marketId;
					pkg.stockCode = stockCode;
					pkg.startPos  = 0;
					pkg.periodType = periodType;
					pkg.dataCount = 146;
					ConnectionConfig connInfo = ConnectionConfig.createByIndex(64);
					requestInfo = new PacketRequest(tag, priority, pkg, connInfo, true, chartRequestCallback);
					break;
				}
			case 4:
				{
					Priority priority = Priority.normal;
					String tag = "hq_klzh_qh";
					{
						SecurityInfoPacket pkg = new SecurityInfoPacket (tag);
						pkg.marketId  = marketId;
						pkg.stockCode = stockCode;
						pkg.startPos  = 0;
						pkg.periodType = periodType;
						pkg.dataCount = 146;
						ConnectionConfig connInfo = ConnectionConfig.createByIndex(32);
						requestInfo = new PacketRequest(tag, priority, pkg, connInfo, true, chartRequestCallback);						
					}
					break;
				}
			}
			// Any other market type leaves requestInfo null, so no K-line request is sent.
			if (requestInfo != null)
				ConnectionListenerRegistry.getInstance().dispatch(requestInfo);
		} else { // 资讯
			logCall(titleText);
			loadNewsList(titleText);
		}
	}

	/**
	 * 请求更多F10资料
	 * 
	 * @param url
	 */
	private void requestF10Page(String url) {
		// The site id comes from the f10_site_id string resource and falls back to 0 when it does
		// not parse as an int; the response goes to StockDataF10ResponseHandler.
		InfoRequestSender.sendZixunListRequest (url, AppConfig.titlesG, 1000, new StockDataF10ResponseHandler(this, this), NumberUtils.parseIntSafe(ResourceHelper.getString(R.string.f10_site_id), 0));
	}
	
	/**
	 * 创建WebView
	 * 
	 * @return		返回WebView对象
	 */
	private WebView createWebView() {
		WebView webView = new WebView(this);
		// JavaScript and zoom are enabled, and StockDataInfoWebViewClient handles page navigation
		// for both the news and F10 views.
		webView.getSettings().setJavaScriptEnabled (true);
		webView.getSettings().setSupportZoom (true);
		webView.getSettings().setBuiltInZoomControls (true);
		webView.setScrollBarStyle (View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebViewClient (new StockDataInfoWebViewClient(this));
		return webView;
	}
	
	/**
	 * 个股资讯入口，请求数据后，显示数据
	 * 
	 * @param index
	 */
	protected final void openMenuItem(int index) {	
		// 拼接URL
		if (currentInfo == null || TextUtils2.isEmpty(currentInfo.label))
			requestF10Page(String.format("F10?Menu_ID=0&StockCode=%s", this.titleText)); 
		else if (index == -1) {
			this.requestF10Page(currentInfo.label);
		} else {
			boolean useWeb = currentInfo.flags[index] == 1;
			if (useWeb) {
				selectedIndex = -1;
				this.requestF10Page(currentInfo.values[index]);
			} else {
				selectedIndex = index;
				InfoRequestSender.sendHqwbRequest(currentInfo.values[index], AppConfig.titlesG, 0, new StockDataNewsResponseHandler(this, this));
			}
		}
	}
	
	/**
	 * 渲染个股资讯列表
	 */
	protected final void renderInfoList(WebView webView) {
		// 渲染WebView
		String html = null;
		// An empty or missing list shows a toast and still loads a null page into the WebView.
		if (currentInfo == null || currentInfo.count == 0) {
			ToastUtil.show(this, "暂无数据");
		} else {
			if (infoLayout != null) {
				infoLayout.setVisibility(View.GONE); // 隐藏明细界面
			}
			StringBuffer sb = new StringBuffer();
			sb.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\"><html http-equiv='Content-Type' content='text/html; charset=UTF-8'><head>");
			sb.append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\"></head>");
			sb.append("<body>");
			// The wrapper class depends on the first entry: width 0 marks a section header and any
			// other width a plain list item.
			if (currentInfo.widths[0] == 0) {
				sb.append("<div class=\"information\"><div class=\"infor_content\">");
			} else {
				sb.append("<div class=\"information-list\"><div class=\"content\">");
			}
			boolean hasLiTag = false;
			// Each link's href is the entry index, so the WebViewClient gets the clicked index
			// back. A ul is opened after the first entry and closed once at the end. For widths
			// {0,5,5} this gives header 0, then the ul, then li entries 1 and 2.
			for (int i=0; i<currentInfo.count; i++) {
				if (currentInfo.widths[i] == 0) {
					sb.append(String.format("<a href=\"%s\">", i));
					sb.append(String.format("<div class=\"title\"><div class=\"divH2\">%s</div>", TextUtils.htmlEncode(String.valueOf(currentInfo.names[i]))));
					sb.append("<div class=\"divImg\"><img src=\"file:///android_asset/images/arrows.png\"/></div>");
					sb.append("</div></a>");
				}
				
				if (!hasLiTag) {
					sb.append("<ul>");
					hasLiTag = true;
				}
				
				if (currentInfo.widths[i] != 0) {
					sb.append(String.format("<li><a href=\"%s\">", i));
					// Names and types are HTML-encoded before insertion, and an empty type becomes
					// an empty time cell.
					sb.append(String.format("<div class=\"ctitle\">%s</div>", TextUtils.htmlEncode(String.valueOf(currentInfo.names[i]))));
					sb.append(String.format("<div class=\"ctime\">%s</div>", TextUtils2.isEmpty(currentInfo.types[i]) ? "" : TextUtils.htmlEncode(currentInfo.types[i])));
					sb.append("</a></li>");
				}
			}
			sb.append("</ul></div></div></body></html>");
			System.out.println(sb.toString());
			html = sb.toString();
		}
		
		// 显示结果
		webView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
	}
	
	/**
	 * 隐藏个股资讯明细界面
	 */
	private void hideInfoLayout() {
		if (infoLayout != null)
			infoLayout.setVisibility(View.GONE);
	}

	/**
	 * 渲染个股资讯明细
	 * 
	 * 隐藏显示个股标题、日期
	 * 显示明细信息
	 * 
	 * @param content
	 * @param stockDate
	 * @param stockTime
	 */
	protected final void renderInfoDetail(WebView webView, String content, String stockDate, String stockTime) {
		// 设置标题和日期
		if (infoTitleView != null)
			infoTitleView.setText(currentInfo.names[selectedIndex]);
		if (infoDateView != null)
			infoDateView.setText(String.format("%s %s", stockDate, stockTime));
		
		// 渲染WebView
		String html = null;
		if (TextUtils2.isEmpty(content)) {
			ToastUtil.show(this, "暂无数据");
		} else {
			if (infoLayout != null) {
				infoLayout.setVisibility(View.VISIBLE);
				
				// 设置标题和日期
				if (infoTitleView != null) {
					infoTitleView.setText(currentInfo.names[selectedIndex]);
				}
				if (infoDateView != null) {
					infoDateView.setText(String.format("%s %s", stockDate, stockTime));
				}
			}
			
			// 加载HTML表格
			StringBuffer sb = new StringBuffer();
			sb.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\"><html http-equiv='Content-Type' content='text/html; charset=UTF-8'><head>");
			sb.append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\"></head>");
			sb.append("<body><div class=\"information-detail\">");
			sb.append("<div class=\"info-con\"><p>");
			// The text is encoded first, then CRLF is replaced before LF, so each Windows line
			// break becomes one br with no stray carriage return.
			sb.append(TextUtils.htmlEncode(content).replace("\r\n", "<br />").replace("\n", "<br />"));
			sb.append("</p></div>");
			sb.append("</div></body></html>");
			System.out.println(sb.toString());
			html = sb.toString();
		}
		
		// 显示结果
		webView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
	}
	
	@Override
	protected final void setCallback(NavigationPopup dataLoader) {
		// Each new popup gets a menu listener bound to this activity and that popup.
		dataLoader.setItemClickListener(new StockInfoMenuItemClickListener(this, dataLoader));
	}

	/**********************************个股资讯  使用webView********************************/
	protected final void loadNewsList(String urlStr) {
		// Only for marketType 0 with orderX set. It loads page 1 of 20 titles from server 512 and
		// returns quietly if that server is not registered or the news WebView was never created.
		if (AppConfig.orderX && marketType == 0) {
			ServerConfig config = ServerRegistry.getInstance().getServerById (512);
			if (config == null) {
				return;
			}
			String url = String.format("%s/title_list2?stock_code=%s&cp_id=%s&page_index=1&page_size=20", config.getUrl(), urlStr, AppConfig.titlesG);
			if (newsWebView == null) {
				return;
			}
			newsWebView.loadUrl(url);
			newsWebView.setWebViewClient(new StockInfoPlainWebViewClient(this));
		}
	}
	/**********************************F10界面***********************************/
	protected final void logCall(String titleText) {
		// Only marketType 0 has an F10 page. Web mode loads the title list from server 512, or an
		// empty URL when that server is missing; native mode requests the F10 root menu.
		if (marketType == 0) {
			// 设置WebViewClient，处理自定义的回调事件
			f10WebView.setWebViewClient(new StockInfoWebViewClient(this));
			if (AppConfig.useWebF10()) {
				// 请求F10数据
				ServerConfig config = ServerRegistry.getInstance().getServerById (512);
				String url = config == null ? "" : String.format("%s/%s/f10_title_list?stock_code=%s", config.getUrl(), ResourceHelper.getString(R.string.f10_url_path), titleText);
				f10WebView.loadUrl(url);
			} else {
				// 使用个股资讯入口
				requestF10Page(String.format("F10?Menu_ID=0&StockCode=%s", titleText));
			}
		}
	}
	
	/**
	 * F10界面返回：网页可后退时后退，否则显示上一级资讯列表
	 */
	private void navigateBack() {
		// Web F10 goes back in the WebView history. Native F10 pops the previous list from
		// infoHistory and re-renders it, and either mode falls back to the base back handling when
		// there is nowhere left to go.
		if (AppConfig.useWebF10()) {
			if (f10WebView.canGoBack()) {
				f10WebView.goBack();
				restartRefresh();
			} else {
				super.onBackKey();
			}
		} else if (infoHistory.isEmpty()) {
			super.onBackKey();
		} else {
			currentInfo = (ColumnData) infoHistory.poll();
			renderInfoList(f10WebView);
			restartRefresh();
		}
	}
	
	private void restartRefresh() {
		// Clears the exiting flag that onBackKey set, because the activity stays on screen, and
		// reposts the refresh task if auto refresh is on.
		exiting = false;
		if (AppConfig.isAutoRefresh()) {
			viewFlipper.post(refreshRunnable2);
		}
	}
	
	/**
	 * 根据当前页面设置屏幕方向
	 */
	final void updateOrientation() {
		int displayedChild = viewFlipper.getDisplayedChild();
		// Only the chart pages follow the sensor, so rotating the device can switch them to their
		// landscape views; other pages stay fixed.
		if (displayedChild == 0 || displayedChild == 1) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		}		
	}
	
	final void updateLandscapeContainer() {
		// Swaps the portrait layout for the landscape view of the current chart; on any other page
		// the container is left empty.
		contentContainer.removeAllViews();
		int displayedChild = viewFlipper.getDisplayedChild();
		if (displayedChild == 0)
			contentContainer.addView(minuteLandscapeView);
		else if (displayedChild == 1) {
			contentContainer.addView(kLineLandscapeView);
		}
	}
	
	@Override
	protected final void initData() {
		super.initData();
		
		contentContainer = (FrameLayout) findViewById (R.id.ggk_contentContainer);
		portraitLayout   = (LinearLayout) findViewById (R.id.ggk_portraitLayout);
		// The fling listener drives page changes in the flipper.
		flipListener = new StockDataFlingListener (this, this, (byte) 0);

		titleBar = (HQTitle) findViewById (R.id.hq_title);
		
		viewFlipper = (FlingViewFlipper) findViewById (R.id.mainFlipper);
		viewFlipper.setFlipListener (flipListener);
		
		/****************************************  K线图走势  ******************************************/
		minuteView = new MinuteView(this);
		// Chart views are added at indexes 0 and 1 here, and rebuildViewFlipper re-adds them with
		// the other pages on every resume.
		ViewHelper.setCallback(getCallback());
		viewFlipper.addView (minuteView, 0);
		
		kLineView = new KLine(this);
		viewFlipper.addView (kLineView, 1);
		
		/****************************************  明细页面  ******************************************/
		detailContainer = findViewById (R.id.ggk_listViewContent);
		listView = new ListView(this);
		volumeAdapter = new QHJiaLiangAdapter(getApplicationContext());
		listView.setAdapter (volumeAdapter);
		detailView = new MingXiView(this);
		
		/****************************************  个股资讯页面  ******************************************/
		// 配置为"1"时使用WebView显示个股资讯
		if (ResourceHelper.getString(R.string.infoType).equals("1")) {
			newsWebView = createWebView();
		}
		
		/****************************************  F10页面  ******************************************/
		f10WebView = createWebView();
		
		/****************************************  全屏分时走势  ******************************************/
		minuteLandscapeView = new MinuteLandscapeView(this);
		minuteLandscapeView.setPageShownListener(new StockDataInfoPageShownListener(this));
		kLineLandscapeView = new KLineLandscape(this);
		kLineLandscapeView.setTypeListener(new StockDataInfoTypeListener(this));
		/****************************************************************************************/
		kLineView.setIndexListener(new StockDataInfoIndexListener(this));
		kLineLandscapeView.setPageHiddenListener(new StockDataInfoPageHiddenListener(this));
		// Loads immediately only when a stock code is already known; otherwise onResume loads
		// after reading the bundle.
		if (titleText != null) {
			loadChartData(forceReload);
		}
		
		/****************************************************************************************/
		infoLayout = (LinearLayout) findViewById(R.id.StockInfoLayout);
		infoTitleView = (TextView) findViewById(R.id.StockInfo_Title);
		infoDateView = (TextView) findViewById(R.id.StockInfo_Date);
	}
	
	/**
	 * 重新构建界面跳转
	 */
	protected final void rebuildViewFlipper() {
		// Order matters: the news view is appended first, then detailView is inserted at 2. For
		// marketType 0 with news this gives minute, K-line, detail, news, F10 at 0 to 4, and
		// without news F10 ends at 3. Market 4 appends the list view at 2 instead.
		viewFlipper.removeAllViews();
		viewFlipper.addView (minuteView, 0); // 分时
		viewFlipper.addView (kLineView, 1); // K线
		if (marketType == 0 && newsWebView != null)
			viewFlipper.addView(newsWebView);
		if (marketType == 4) {
			viewFlipper.addView(listView);
		} else {
			viewFlipper.addView(detailView, 2);  // 明细
		}
		if (marketType == 0 && f10WebView != null)
			viewFlipper.addView(f10WebView); // F10
	}

	@Override
	protected final void showChoiceDialog() {
		dataLoader = null;
		// The popup shows the names and ids that onTabReset stored in ColumnConfigHolder.
		dataLoader = new NavigationPopup(this, ColumnConfigHolder.getInstance().getNames(), ColumnConfigHolder.getInstance().getIds());
		dataLoader.show();
		setCallback(dataLoader);
		dataLoader.setDismissListener(new StockInfoPopupDismissListener(this));
	}

	@Override
	protected final void onTabReset() {
		int[] tabResources = null;
		String[] tabTitles = null;
		// MarketType 0 gets eight tabs including F10, trading and news; types 1 to 6 get four
		// chart and detail tabs. Any other type stores null arrays.
		marketType = StockTypeHelper.getMarketType(marketId, stockTypeCode);
		System.out.println("\n ---股票类型---："+marketType);
		if (marketType == 0) {
			tabTitles =  new String[] { "分时", "盘口明细", "F10", "买入", "K线", "综合排名", "资讯中心", "卖出" };
			tabResources = new int[] {
					R.drawable.menu_chart_view,
					R.drawable.menu_list_view,
					R.drawable.menu_f10_view,
					R.drawable.menu_buy,
					R.drawable.menu_chart,
					R.drawable.menu_pai,
					R.drawable.menu_news,
					R.drawable.menu_sell	
			};
		} else if (marketType == 1 || marketType == 3
				|| marketType == 2
				|| marketType == 4
				|| marketType == 5
				|| marketType == 6) {
			tabTitles =  new String[] { "分时", "K线", "盘口明细", "综合排名" };
			tabResources = new int[] {
					R.drawable.menu_chart_view,
					R.drawable.menu_chart,
					R.drawable.menu_list_view,
					R.drawable.menu_pai
			};
		}
		ColumnConfigHolder.getInstance().setData(tabTitles, tabResources);
	}
	
	@Override
	public final void onBackKey() {
		// Refresh stops and exiting is set first; restartRefresh undoes both when the back press
		// stays within this page.
		viewFlipper.removeCallbacks(this.refreshRunnable2);
		exiting = true;
		int displayedChild = viewFlipper.getDisplayedChild();
		// Child 3 uses WebView history when the infoType resource is "1" and native F10 history
		// otherwise, and child 4 always uses navigateBack.
		if (displayedChild == 3) { // 个股咨询
			if (ResourceHelper.getString(R.string.infoType).equals("1")) {
				if (this.newsWebView.canGoBack()) {
					newsWebView.goBack();
					restartRefresh();
				} else {
					super.onBackKey();
				}
			} else {
				navigateBack();
			}
		} else if (displayedChild == 4) { // F10
			navigateBack();
		} else {
			super.onBackKey();
		}
	}

	@Override
	public final void onBackDone() {
		int displayedChild = viewFlipper.getDisplayedChild();
		// After a back action, the news and F10 pages reload their content the same way onResume
		// does, and the other pages reload chart data.
		if (displayedChild == 3 || displayedChild == 4) { // 个股资讯界面和F10界面
			if (AppConfig.useWebF10() || currentInfo == null) {
				logCall(titleText);
			} else { // 非云网快
				openMenuItem(selectedIndex);
			}
			if (AppConfig.orderX)
				loadNewsList(titleText);
		} else { // 非个股资讯或F10界面时
			Logger.getInstance().debug("Zixun", "refresh(),非个股资讯或F10界面时");
			loadChartData(forceReload);
		}
	}
	
	@Override
	public final boolean canExit() {
		// Shows the stock action dialog for this code and market and returns true.
		DialogUtils.showChoiceDialog(getCallback(), titleText,
				ResourceHelper.getString(R.string.stockSearch), 
				ResourceHelper.getString(R.string.add_zxg_title), 
				ResourceHelper.getString(R.string.wtpage), 
				ResourceHelper.getString(R.string.dialog_chiji_cancel),
				marketType);
		return true;
	}
	
	@Override
	public final boolean isLoginRequired() {
		// addCodeIfAbsent's result picks the add or the cancel message, and that result is
		// returned to the caller.
		boolean ret = ConfigCache.getInstance().addCodeIfAbsent(titleText);
		if (ret) {
			ToastUtil.show(this, ResourceHelper.getString(R.string.add_codecache));
		} else {
			ToastUtil.show(this, ResourceHelper.getString(R.string.cancel_codecache));
		}
		return ret;
	}

	@Override
	public final void resetCallback() {
		callback = this;
	}
	
	/**
	 * 股票详情切换时，清空详情内容
	 */
	protected final void clearContent() {
		// Called when switching stocks: clears list history and the selection and blanks both
		// WebViews, so the old stock's content does not stay visible.
		if (infoHistory != null && !infoHistory.isEmpty()) {
			infoHistory.clear();
		}
		selectedIndex = -1;
		currentInfo = null;
		
		if (infoLayout != null)
			infoLayout.setVisibility(View.GONE);
		if (f10WebView != null) {
			f10WebView.clearView();
			f10WebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
		}
		if (this.newsWebView != null) {
			newsWebView.clearView();
			newsWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
		}
	}
	
	/**
	 * 横屏时隐藏标题、选项卡、标题栏等元素，竖屏时恢复
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		// Reads the orientation from the current resources. Landscape hides the bars and closes
		// the menu popup, and portrait restores the layout and refreshes the tabs.
		int ori = getResources().getConfiguration().orientation; 
		if (ori == Configuration.ORIENTATION_LANDSCAPE) {
			updateLandscapeContainer();
			setTitleBarVisible(false);
			setTabBarVisible (false);
			setTitleContainerVisible(false);
			
			if (dataLoader != null) {
				dataLoader.dismiss();
			}
		} else if (ori == Configuration.ORIENTATION_PORTRAIT) {
			contentContainer.removeAllViews();
			contentContainer.addView(portraitLayout);
			setTitleBarVisible (true);
			setTabBarVisible (true);
			setTitleContainerVisible(true);
			
			TabManager.getInstance().refresh();
		}
	}
	
	@Override
	public String toString() {
		return String.format("HQStockDataInfoActivity,StockCode=%s", titleText);
	}


	/** 切换股票前清空分时数据 */
	final void resetQuoteState() {
		minuteView.reset();
		minuteLandscapeView.clearData();
	}

	/** 切换股票前清空K线数据 */
	final void resetChartState() {
		kLineView.reset();
		kLineLandscapeView.reset();
	}

	/** 切换股票前清空明细 */
	final void resetTradeState() {
		detailView.invalidate();
		volumeAdapter.notifyDataSetInvalidated();
	}

	final void resetChartView() {
		kLineView.invalidate();
		kLineLandscapeView.invalidate();
	}

	/** 按新股票更新标题和按钮 */
	final void updateStockViews() {
		stockNameView.setText(String.format("%s %s", subtitleText, titleText));
		updateButtons(this);
	}

	/**
	 * Both parameters are ignored; only the tab configuration is rebuilt for the current
	 * marketType.
	 */
	final void setupPages(boolean forceReload, boolean newStock) {
		onTabReset();
	}

	final void reloadChartData() {
		// Passing true makes loadChartData re-read the market id from the row table.
		loadChartData(true);
	}

	final void loadStockData(boolean newStock) {
		loadChartData(newStock);
	}

	final void loadNews(String stockCode) {
		loadNewsList(stockCode);
	}

	final void loadF10(String stockCode) {
		logCall(stockCode);
	}

	final void dismissMenu() {
		if (dataLoader != null) {
			dataLoader.dismiss();
		}
	}

	static void hideProgress() {
		dismissLoadingDialog();
	}
}
