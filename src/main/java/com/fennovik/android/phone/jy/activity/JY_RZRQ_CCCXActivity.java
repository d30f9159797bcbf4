/*
 * Shows margin-account holdings (page 1243) in a 16-column table and lets a selected row be used
 * for collateral buy or sell or for buying securities to repay. onResume clears the selection and
 * posts CccxRefreshTask to a Handler. access$700 shows the loading dialog and sends the
 * basic-detail request with the type-2 session values, and requestCallback handles the reply. Row
 * taps go to CccxItemClickListener, and the three action buttons share CccxButtonListener.
 */
package com.fennovik.android.phone.jy.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.fennovik.android.phone.stocksearch.DialogUtils;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.protocol.packet.BasicRequest;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

/**
 * 融资融券 持仓查询(1243). 选中一行后可带着该证券去担保品买入/卖出或买券还券.
 */
public class JY_RZRQ_CCCXActivity extends JYQueryActivity {

	BasicRequest holdingResult;
	JYSLVAdapter tableAdapter;
	// -1 表示没有选中行
	int selectedIndex = -1;
	int currentRow = -1;
	int lastIndex = -1;
	View selectedView;
	private CccxRequestCallback requestCallback = new CccxRequestCallback(this, this);
	private Handler handler = new Handler();

	public JY_RZRQ_CCCXActivity() {
		pageIndex = 1243;
		// columnCount and rowCount are fields of the base class; both arrays start with zero rows,
		// so the table is empty until data arrives.
		columnCount = 16;
		rowCount = 16;
		cellTexts = new String[0][columnCount];
		cellTypes = new int[0][rowCount];
		setTabBarEnabled(false);
	}

	// 查询持仓
	static void access$700(JY_RZRQ_CCCXActivity activity) {
		showLoading(activity);
		// Sends the type-2 account, session key, second extra flag and login user, with an empty
		// string as the last query field, under the tag "rzrq_cccx".
		TradeRequests.sendBasicDetailRequest("Z", LoginSession.getAccountByType(2),
				LoginSession.getSessionKeyByType(2), LoginSession.getSecondExtraFlag(),
				LoginSession.getLoginUser(), "", activity.requestCallback, "rzrq_cccx");
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_rzrq_cccx;
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("持仓查询");
	}

	@Override
	protected final void initData() {
		super.initData();
		resultListView = (ScrollListView) findViewById(R.id.jy_rzrq_cccx_list);
		// rowCount (16) is passed as the adapter's column count, matching the width of cellTexts.
		tableAdapter = new JYSLVAdapter(this, TableFormatter.getBasicTitles(), cellTexts, cellTypes,
				rowCount, new CccxItemClickListener(this, (byte) 0));
		resultAdapter = tableAdapter;
		resultListView.setAdapter(resultAdapter);
		CccxButtonListener buttonListener = new CccxButtonListener(this);
		((Button) findViewById(R.id.jy_btn_rzrqccFN_SO)).setOnClickListener(buttonListener);
		((Button) findViewById(R.id.jy_btn_rzrqccFN_BU)).setOnClickListener(buttonListener);
		((Button) findViewById(R.id.jy_btn_rzrqccFN_EX)).setOnClickListener(buttonListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// All selection state goes back to -1 or null before the holdings are reloaded, so no old
		// row stays selected.
		selectedIndex = -1;
		currentRow = -1;
		lastIndex = -1;
		selectedView = null;
		// Posting runs the refresh on a later pass of this Handler's message loop, after onResume
		// has returned.
		handler.post(new CccxRefreshTask(this));
	}

	@Override
	protected final void ensureLoggedIn() {
	}

	@Override
	protected final void confirmExit() {
		DialogUtils.showSimpleDialog(this, "交易提示", "确定要退出融资融券吗？", "确定", "取消",
				new CccxExitDialogListener(this), null);
	}
}
