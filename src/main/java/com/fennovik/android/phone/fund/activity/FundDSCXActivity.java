/*
 * Lists fund redemption records on the shared fund_dmcx layout, with three buttons labelled for
 * apply, cancel and cancel-all. Each resume calls sendQuery, which dispatches a "fund_dscx"
 * request to queryCallback, and then empties the 31-column table. A separate path, submitRequest,
 * sends the request held in queryParam at high priority to submitCallback. queryParam must be
 * filled in before submitRequest is called. Scrolling refreshes the trade timeout and keeps the
 * highlighted row's background matching its visibility.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.table.TableFiller;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.message.QuoteDetailResponse;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.message.ForexRecord;
import com.fennovik.common.message.PlateRecord;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

public class FundDSCXActivity extends FundQueryActivity
		implements OnScrollListener {

	private Button cancelAllButton;
	private Button cancelOrderButton;
	private Button submitButton;
	int selectedPosition;
	int highlightedPosition;
	/** 当前选中条目 */
	View highlightedView;
	PlateRecord request;
	QuoteDetailResponse queryResult;
	String fundCode;
	/**
	 * The field initialisers run before the constructor body, so dataRows and colorRows are built
	 * with 31 columns.
	 */
	int columnCount = 31;
	int rowCount = 31;
	String dataRows[][];
	int colorRows[][];
	/**
	 * This is null after construction. submitRequest reads it and takes the request tag from it,
	 * so it must hold a request before submitRequest is called.
	 */
	ForexRecord queryParam;
	private FundDSCXClickListener clickListener;
	boolean hasHighlight;
	private FundDSCXCallback queryCallback;
	/**
	 * Query replies and submit replies go to different callbacks.
	 */
	FundDSCXSubmitCallback submitCallback;

	public FundDSCXActivity() {
		dataRows = new String[0][columnCount];
		colorRows = new int[0][rowCount];
		queryParam = null;
		clickListener = new FundDSCXClickListener(this);
		hasHighlight = false;
		queryCallback = new FundDSCXCallback(this, this);
		submitCallback = new FundDSCXSubmitCallback(this, this);
		functionId = 2049;
		setOptionEnabled(false);
	}

	/** Sends the prepared submit request with high priority. */
	static void submitRequest(FundDSCXActivity activity) {
		// The submit request is sent at Priority.high, while the list query uses normal priority.
		// The tag comes from the parameter object, not a fixed string.
		showSubmitProgress(activity);
		ForexRecord param = activity.queryParam;
		FundDSCXSubmitCallback callback = activity.submitCallback;
		Object obj = ConnectionConfig.createByIndex(8);
		Object obj1 = new PacketRequest(param.getTag(), Priority.high, param, ((ConnectionConfig) (obj)), false, callback);
		ConnectionListenerRegistry.getInstance().dispatch(((PacketRequest) (obj1)));
	}

	final void sendQuery() {
		Context localContext = this;
		showProgress(localContext);
		String s1 = LoginSession.getAccountByType(1);
		String s2 = LoginSession.getFirstExtraFlag();
		String s3 = LoginSession.getSessionKeyByType(1);
		FundDSCXCallback dscxtriggercallback = queryCallback;
		Priority priority = Priority.normal;
		QuoteDetailResponse dsrequest = new QuoteDetailResponse("fund_dscx", 0);
		// marketCode carries "Z", stockCode the account, stockName the first extra flag and sector
		// the session key; summary is blank.
		dsrequest.marketCode = "Z";
		dsrequest.stockCode = s1;
		dsrequest.stockName = s2;
		dsrequest.sector = s3;
		dsrequest.summary = "";
		Object obj = ConnectionConfig.createByIndex(8);
		Object obj1 = new PacketRequest("fund_dscx", priority, dsrequest, ((ConnectionConfig) (obj)), false, dscxtriggercallback);
		ConnectionListenerRegistry.getInstance().dispatch(((PacketRequest) (obj1)));
	}

	@Override
	protected final void initTitle() {
		super.initTitle();
		titleView.setText("基金定赎");
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fund_dmcx;
	}

	@Override
	protected final void initViews() {
		super.initViews();
		cancelAllButton = (Button) findViewById(R.id.fund_dmcx_button1);
		cancelOrderButton = (Button) findViewById(R.id.fund_dmcx_button2);
		submitButton = (Button) findViewById(R.id.fund_dmcx_button3);
		// All three buttons share clickListener, and only their label texts differ.
		submitButton.setText("申请");
		cancelOrderButton.setText("撤单");
		cancelAllButton.setText("全撤");
		submitButton.setOnClickListener(clickListener);
		cancelOrderButton.setOnClickListener(clickListener);
		cancelAllButton.setOnClickListener(clickListener);
		scrollListView = (ScrollListView) findViewById(R.id.fund_dmcx_slv);
		if (scrollListView != null) {
			// The adapter uses the net-value labels, and its column count is the length of that
			// label array.
			listAdapter = new FundSLVAdapter(this,
					TableFiller.loadNetValueLabels(), dataRows, colorRows,
					TableFiller.loadNetValueLabels().length, new FundDSCXItemClickListener(this, (byte) 0), this);
			scrollListView.bindAdapter(listAdapter);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		// The query is sent first. Then the selection is cleared, the list is scrolled to the top
		// and emptied, and super.onResume runs last.
		sendQuery();
		selectedPosition = -1;
		highlightedPosition = -1;
		highlightedView = null;
		scrollListView.setScrollPosition(0);
		scrollListView.reset();
		listAdapter.setData(new String[0][columnCount], colorRows);
		listAdapter.notifyDataSetChanged();
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView abslistview, int i, int j, int k) {
		TradeTimeoutConfig.markActivity();
		// The recolouring runs only when there are more rows than visible and a row is
		// highlighted. The upper bound is inclusive: with i=5 and j=4, positions 5 through 9 count
		// as shown.
		if (k > j && highlightedView != null)
			if (highlightedPosition >= i && highlightedPosition <= i + j) {
				int l = ResourceHelper.getColor(R.color.fund_query_listmenu_pressing);
				highlightedView.setBackgroundColor(l);
			} else {
				highlightedView.setBackgroundColor(Color.WHITE);
			}
	}

	@Override
	public void onScrollStateChanged(AbsListView abslistview, int i) {
		// Any change of scroll state counts as user activity for the trade timeout.
		TradeTimeoutConfig.markActivity();
	}

}
