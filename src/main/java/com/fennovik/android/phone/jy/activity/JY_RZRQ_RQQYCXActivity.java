/*
 * Shows a list query for the margin account. initData keeps only the middle button visible,
 * relabels it for a short sell, and builds a 17-column JYSLVAdapter. Each onResume fills an
 * AccountData with the type-2 account, session key and display account and dispatches it as a
 * PacketRequest through ConnectionListenerRegistry, with queryCallback taking the reply. onScroll
 * recolours the chosen row as it moves in and out of view, and confirmExit asks before leaving
 * through RqqyNavigateListener.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.request.Priority;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.table.TableFiller2;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.AccountData;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

public class JY_RZRQ_RQQYCXActivity extends JYQueryActivity implements AbsListView.OnScrollListener {
	/**
	 * Both counts are 17, so the string table and the type table built in the constructor have
	 * matching columns.
	 */
	int stringColumnCount = 17;
	int flagColumnCount = 17;
	// 已选中的行数
	int selectedCount = 0;
	private Button btnPrimary;
	private Button btnSell;
	private Button btnAux;
	int selectedPosition;
	int highlightPosition;
	AccountData dataQuery;
	private RqqyQueryClickListener clickListener = new RqqyQueryClickListener(this);
	boolean isRequesting = false;
	int pageIndex5 = 0;
	private RzrqRqqycxQueryCallback queryCallback = new RzrqRqqycxQueryCallback(this, this);
	View selectedView;

	public JY_RZRQ_RQQYCXActivity() {
		pageIndex = 1237;
		setTabBarEnabled(false);
		// Zero-row tables, so the adapter created in initData starts empty.
		cellTexts = new String[0][stringColumnCount];
		cellTypes = new int[0][flagColumnCount];
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jyrqqycx;
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText(ResourceHelper.getString(R.string.jy_hxzx_bjzr_rzrq_rqqy));
		if (rightButton != null) {
			rightButton.setText(ResourceHelper.getString(R.string.btnQry));
		}
	}

	@Override
	protected final void initData() {
		super.initData();
		btnPrimary = (Button) findViewById(R.id.btnBottom);
		btnSell = (Button) findViewById(R.id.btnMiddle);
		btnAux = (Button) findViewById(R.id.btnExtra);
		// Only this button stays visible. The bottom and extra buttons are hidden, though the
		// bottom one still gets the shared click listener.
		btnSell.setText("融券卖出");
		btnSell.setOnClickListener(clickListener);
		btnPrimary.setOnClickListener(clickListener);
		if (btnAux != null) {
			btnAux.setVisibility(View.GONE);
		}
		if (btnPrimary != null) {
			btnPrimary.setVisibility(View.GONE);
		}
		resultListView = (ScrollListView) findViewById(R.id.resultListView);
		if (resultListView != null) {
			resultAdapter = new JYSLVAdapter(this,
				TableFiller2.getPriceHeaders(),
				cellTexts,
				cellTypes,
				flagColumnCount,
				new RzrqRqqycxItemClickListener(this, (byte) 0),
				this);
			resultListView.setListAdapter(resultAdapter);

		}
	}

	@Override
	protected final void confirmExit() {
		// Marks activity rather than a refresh before showing the exit confirmation.
		TradeTimeoutConfig.markActivity();
		DialogUtils.showSimpleDialog(this,
			"交易提示",
			"确定要退出融资融券吗？",
			"确定",
			"取消",
			new RqqyNavigateListener(this),
			null);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected final void ensureLoggedIn() {
	}

	@Override
	protected void onResume() {
		showLoading(this);
		// The request goes out first. The table is then emptied and the selection cleared, so no
		// stale row stays highlighted.
		// 融资融券列表查询: 8 个字符串 + 起止序号, 应答填入同一个 AccountData
		AccountData listRequest = new AccountData("rzrq_rqqycx", 0);
		// Filled from LoginSession values for account type 2, with fixed strings for the other
		// fields; startIndex and endIndex are shorts.
		listRequest.branchCode = "Z";
		listRequest.clientCode = LoginSession.getAccountByType(2);
		listRequest.operatorId = LoginSession.getSessionKeyByType(2);
		listRequest.tradeDate = LoginSession.getSecondExtraFlag();
		listRequest.market = LoginSession.getDisplayAccount();
		listRequest.exchange = "";
		listRequest.pageSize = "";
		listRequest.pageNo = "2";
		listRequest.startIndex = (short) 100;
		listRequest.endIndex = (short) 0;
		// Dispatched at normal priority with connection config 8, and the reply goes to
		// queryCallback.
		ConnectionListenerRegistry.getInstance().dispatch(new PacketRequest("rzrq_rqqycx", Priority.normal, listRequest,
				ConnectionConfig.createByIndex(8), false, queryCallback));
		selectedPosition = -1;
		highlightPosition = -1;
		selectedView = null;
		// Keeps cellTypes as the type table, while the string table gets a new empty array of
		// stringColumnCount columns.
		resultAdapter.setData(new String[0][stringColumnCount], cellTypes);
		resultAdapter.notifyDataSetChanged();
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
		int totalItemCount) {
		TradeTimeoutConfig.markRefresh();
		// With firstVisibleItem 0 and visibleItemCount 8 on a 30-row list, highlightPosition 8
		// keeps the focus colour because the upper bound is inclusive, and 9 turns the row white.
		// Lists that fit on screen are left untouched.
		if ((totalItemCount > visibleItemCount) && (selectedView != null)) {
			if ((highlightPosition >= firstVisibleItem)
				&& (highlightPosition <= (visibleItemCount + firstVisibleItem))) {
				selectedView.setBackgroundColor(ResourceHelper.getColor(R.color.trade_row_focused));
			} else {
				selectedView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
