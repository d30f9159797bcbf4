/*
 * Shows the fund fixed-investment query screen: a scrolling table with apply, cancel and
 * cancel-all buttons that share one click listener. Each onResume checks login, sends a
 * "fund_dtcx" query through requestCallback, and empties the table and the row selection.
 * Scrolling refreshes the idle-timeout mark and recolours the selected row according to whether it
 * is on screen. A pending AccountRequest kept in queryResult can be re-sent at high priority
 * through responseCallback by sendPendingRequest, and clearState drops it.
 */
package com.fennovik.android.phone.fund.activity;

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
import com.fennovik.common.message.AccountDetailResponse;
import com.fennovik.common.message.AccountRequest;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

/**
 * 基金定投查询
 */
public class FundDTCXActivity extends FundQueryActivity implements OnScrollListener {
	/**
	 * This field is declared before the initializer block, so it already holds 31 when the block
	 * sizes the arrays.
	 */
	int 			textColumnCount = 31;
	int				valueColumnCount = 31;
	
	/**
	 * Row positions used for the highlight; onResume sets them to -1 when no row is selected.
	 */
	int lastSelectedPosition;
	int selectedPosition;
	View selectedView;
	AccountDetailResponse request;
	String queryTag;
	
	String[][] cellTexts;
	int[][] cellValues;
	{
		// Zero rows, so the table starts empty; only the inner width of 31 is fixed here.
		cellTexts = new String[0][textColumnCount];
		cellValues = new int[0][valueColumnCount]; 
	}

	/**
	 * The request that sendPendingRequest re-sends; clearState sets it back to null.
	 */
	AccountRequest queryResult = null;

	public FundDTCXActivity() {
		super();
		// initViews binds clickListener to all three buttons, so it has to exist before then; each
		// callback and listener is handed this activity.
		clickListener = new DtcxClickListener(this);
		requestCallback = new DtcxRequestCallback(this, this);
		responseCallback = new FundDtcxCallback(this, this);
		functionId = 2026;
		setLoginRequired(false);
	}
	
	/**
	 * 重新发送上次查询结果对应的请求
	 */
	/** 撤销请求已发出，不再保留 */
	static void clearState(FundDTCXActivity activity) {
		activity.queryResult = null;
	}

	static void beginRequest(FundDTCXActivity activity) {
		showProgress(activity);
	}

	static void sendPendingRequest(FundDTCXActivity activity) {
		// Re-sends queryResult through responseCallback. queryResult must be set first, since a
		// null value throws at getTag().
		beginRequest(activity);
		AccountRequest pending = activity.queryResult;
		FundDtcxCallback callback = activity.responseCallback;
		// Uses the same connection index 8 as the query sent in onResume.
		ConnectionConfig config = ConnectionConfig.createByIndex(8);
		// The packet is labelled with the pending request's own tag and goes out at high priority,
		// where the onResume query uses normal priority.
		PacketRequest packet = new PacketRequest(pending.getTag(), Priority.high, pending, config, false, callback);
		ConnectionListenerRegistry.getInstance().dispatch(packet);
	}
	
	@Override
	protected final int getLayoutResId() {
		return 2130903053;
	}

	@Override
	protected final void setupTitle() {
		super.setupTitle();
		titleView.setText("基金定投");
	}

	@Override
	protected final void initViews() {
		super.initViews();
		this.btnCancelAll = (Button)findViewById(R.id.optioncontract_btn_cancelall);
		this.btnCancel = (Button)findViewById(R.id.optioncontract_btn_cancel);
		this.btnApply = (Button)findViewById(R.id.optioncontract_btn_apply);
		
		this.btnApply.setText("申请");
		this.btnCancel.setText("撤单");
		this.btnCancelAll.setText("全撤");
		
		this.btnApply.setOnClickListener(clickListener);
		this.btnCancel.setOnClickListener(clickListener);
		this.btnCancelAll.setOnClickListener(clickListener);
		// The layout also holds the bar and lists of the order list 2021 and the buttons of the margin cancel page.
		for (int id : new int[] { R.id.bottom_layout, R.id.fundListView, R.id.jy_wtcx_btn_all, R.id.btnMiddle,
				R.id.jy_wtcx_btn_dc, R.id.list_result_view })
			findViewById(id).setVisibility(View.GONE);
		
		this.listView = (ScrollListView)findViewById(R.id.optioncontract_scrolllistview);
		// onResume uses listView and listAdapter without a null check, so the layout must contain
		// this list view.
		if (listView != null)
		{
			// Both the headers and the column count come from TableFiller.loadRateLabels(). The
			// adapter starts on the empty cellTexts and cellValues, so no rows show until setData
			// receives rows.
			this.listAdapter = new FundSLVAdapter(this, TableFiller.loadRateLabels(), cellTexts,
								cellValues, TableFiller.loadRateLabels().length, new FundDtcxItemClickListener(FundDTCXActivity.this, (byte) 0), FundDTCXActivity.this);
	
			listView.bindAdapter(listAdapter);
		}
		
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	/**
	 * @see Activity#onResume()
	 */
	@Override
	protected void onResume() {    
		// Login is checked before the session values below are read.
		ensureLogin(this);
		
		String selectedAccount = LoginSession.getAccountByType(1);
		String exchId = LoginSession.getFirstExtraFlag();
		String sessionId = LoginSession.getSessionKeyByType(1);
		AccountDetailResponse detailRequest = new AccountDetailResponse("fund_dtcx");
		detailRequest.accountNo = "Z";
		detailRequest.password = selectedAccount;
		detailRequest.branchNo = exchId;
		detailRequest.operatorNo = sessionId;
		detailRequest.sessionId = "";
		// The answer goes to requestCallback; responseCallback is used by sendPendingRequest
		// instead.
		PacketRequest packet = new PacketRequest("fund_dtcx",
						Priority.normal,
						detailRequest,
						ConnectionConfig.createByIndex(8),
						false,
						requestCallback);
		ConnectionListenerRegistry.getInstance().dispatch(packet);
		// Clears the selection so that onScroll has no stale view to recolour once the table is
		// refilled.
		lastSelectedPosition = -1;
		selectedPosition = -1;
		selectedView = null;
		
		// Scrolls to the top and swaps in a fresh empty array while keeping cellValues, so rows
		// from an earlier visit do not stay on screen during the new query.
		listView.scrollToRow(0);
		listView.reset();
		listAdapter.setData(new String[0][textColumnCount], cellValues);
		listAdapter.notifyDataSetChanged();
		
		super.onResume();
	}
	

	/**
	 * @see OnScrollListener#onScroll(AbsListView, int, int, int)
	 */
	@Override
	public void onScroll(AbsListView _view, int _firstVisibleItem,		int _visibleItemCount, int _totalItemCount) {
    	// 标记Activity最后一次响应用户操作的时间(用户无操作超时处理)
    	TradeTimeoutConfig.markActivity();
		// When every row fits on screen, nothing is recoloured.
		if (_totalItemCount <= _visibleItemCount)
			return;
		
		if (selectedView != null)
		{
			// The upper bound is inclusive: with the first visible row at 5 and 10 rows visible,
			// positions 5 through 15 keep the highlight colour and every other position turns
			// white.
			if (selectedPosition >= _firstVisibleItem
					&& selectedPosition <= _firstVisibleItem + _visibleItemCount)
				selectedView.setBackgroundColor(ResourceHelper.getColor(2131099697));
			else
				selectedView.setBackgroundColor(Color.WHITE);
		}
	}
	
	/**
	 * @see OnScrollListener#onScrollStateChanged(AbsListView, int)
	 */
	@Override
	public void onScrollStateChanged(AbsListView _view, int _scrollState) {
    	// 标记Activity最后一次响应用户操作的时间(用户无操作超时处理)
    	TradeTimeoutConfig.markActivity();
	}
	
	boolean isLoading = false;

	private DtcxRequestCallback requestCallback;
	FundDtcxCallback responseCallback;
	private Button btnApply; 
	private Button btnCancel;
	private Button btnCancelAll;
	private DtcxClickListener clickListener;
	
}
