/*
 * Lists the securities eligible for margin trading (page 1238) in a 15-column table. Each onResume
 * clears the row selection, shows the loading dialog and dispatches an AccountData request built
 * from the type-2 login session. The shared BdzqcxResponseHandler handles the reply.
 * BdzqcxItemClickListener records row taps in the selection fields, and the sell and buy buttons
 * share BdzqcxClickListener, which works from that selection.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.request.Priority;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import android.view.View;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.AccountData;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

/**
 * 融资融券 标的证券查询(1238). 选中一只证券后可直接融资买入或融券卖出.
 */
public class JY_RZRQ_BDZQCXActivity extends JYQueryActivity {
	AccountData accountData;
	boolean dataLoaded = false;
	JYSLVAdapter tableAdapter;
	String[][] textCells;
	int[][] valueCells;
	/**
	 * Text and value rows both have 15 columns, so the empty arrays and the adapter column count
	 * agree.
	 */
	int textColumnCount = 15;
	int valueColumnCount = 15;
	// -1 表示没有选中行
	int selectedIndex = -1;
	int lastIndex = -1;
	int selectedRow = -1;
	int selectedColumn = -1;
	/**
	 * Starts at zero, and nothing is selected while selectedIndex is -1.
	 */
	int selectedCount = 0;
	View selectedView;
	/**
	 * One handler instance is created with the activity and reused for every query sent from
	 * onResume.
	 */
	private BdzqcxResponseHandler responseHandler = new BdzqcxResponseHandler(this, this);

	public JY_RZRQ_BDZQCXActivity() {
		pageIndex = 1238;
		// Zero rows, so the table is empty until a response fills it.
		textCells = new String[0][textColumnCount];
		valueCells = new int[0][valueColumnCount];
		setTabBarEnabled(false);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_rzrq_bdzqcx;
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("标的证券");
	}

	@Override
	protected final void initData() {
		super.initData();
		resultListView = (ScrollListView) findViewById(R.id.jy_bdzqcx_list);
		tableAdapter = new JYSLVAdapter(this, TableFormatter.getAccountTitles(), textCells, valueCells,
				textColumnCount, new BdzqcxItemClickListener(this, (byte) 0));
		// Stored in the base class's resultAdapter field as well as tableAdapter, so the base
		// class and this page use the same adapter.
		resultAdapter = tableAdapter;
		resultListView.setAdapter(resultAdapter);
		BdzqcxClickListener clickListener = new BdzqcxClickListener(this);
		((Button) findViewById(R.id.jy_btn_bdzqcx_sell)).setOnClickListener(clickListener);
		((Button) findViewById(R.id.jy_btn_bdzqcx_buy)).setOnClickListener(clickListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears the selection before reloading, so an index or view from the old rows is never
		// used with new data.
		selectedIndex = lastIndex = -1;
		selectedView = null;
		showLoading(this);
		// 融资融券列表查询: 8 个字符串 + 起止序号, 应答填入同一个 AccountData
		AccountData listRequest = new AccountData("rzrq_bdzqcx", 0);
		// Session values for the type-2 login go into the first five string fields; exchange and
		// pageSize are left null.
		listRequest.branchCode = "Z";
		listRequest.clientCode = LoginSession.getAccountByType(2);
		listRequest.operatorId = LoginSession.getSessionKeyByType(2);
		listRequest.tradeDate = LoginSession.getSecondExtraFlag();
		listRequest.market = LoginSession.getLoginUser();
		listRequest.exchange = null;
		listRequest.pageSize = null;
		listRequest.pageNo = "2";
		// startIndex and endIndex bound the requested range; the end comes from the
		// ydgh_bdzqxxcx_page_size integer resource.
		listRequest.startIndex = (short) 1000;
		listRequest.endIndex = (short) ResourceHelper.getInteger(R.integer.ydgh_bdzqxxcx_page_size);
		ConnectionListenerRegistry.getInstance().dispatch(new PacketRequest("rzrq_bdzqcx", Priority.normal, listRequest,
				ConnectionConfig.createByIndex(8), false, responseHandler));
	}

	@Override
	protected final void ensureLoggedIn() {
	}

	@Override
	protected final void confirmExit() {
		// Records user activity with TradeTimeoutConfig before the exit confirmation dialog is
		// shown.
		TradeTimeoutConfig.markActivity();
		DialogUtils.showSimpleDialog(this, "交易提示", "确定要退出融资融券吗？", "确定", "取消",
				new BdzqcxConfirmListener(this), null);
	}
}
