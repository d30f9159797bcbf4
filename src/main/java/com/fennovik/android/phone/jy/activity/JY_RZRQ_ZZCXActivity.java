/*
 * Lists bank-securities transfer records for the margin account (page 1252). Four header tabs
 * share ZzcxTabClickListener to move between the transfer pages, and the transfer-query tab is
 * marked selected. Each onResume posts ZzcxRefreshRunnable to a Handler. access$000 shows the
 * loading dialog and sends the password request for the type-2 session, and ZzcxTaskCallback
 * handles the reply. dismissProgress lets that callback close the loading dialog.
 */
package com.fennovik.android.phone.jy.activity;

import android.os.Handler;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

/**
 * 融资融券 银证转账 转账查询(1252). 顶部四个页签在银证转账各页之间切换.
 */
public class JY_RZRQ_ZZCXActivity extends JYQueryActivity {
	Button ckzjTab;
	Button zzcxTab;
	Button zzTab;
	Button zjzzTab;
	String[][] tableData;
	int[][] tableColors;
	/**
	 * Text and colour rows are both 12 columns wide, and the adapter uses the same count.
	 */
	int dataColumnCount = 12;
	int colorColumnCount = 12;
	private Handler handler = new Handler();

	public JY_RZRQ_ZZCXActivity() {
		pageIndex = 1252;
		// Zero rows, so the table is empty until records arrive.
		tableData = new String[0][dataColumnCount];
		tableColors = new int[0][colorColumnCount];
		setTabBarEnabled(false);
	}

	public static void dismissProgress() {
		dismissLoadingDialog();
	}

	// 查询转账记录
	static void access$000(JY_RZRQ_ZZCXActivity activity) {
		showLoading(activity);
		// The third argument is null and the fourth is "0"; the display account and type-2 session
		// key follow.
		TradeRequests.sendPasswordRequest("Z", LoginSession.getAccountByType(2), null, "0",
				LoginSession.getDisplayAccount(), LoginSession.getSessionKeyByType(2),
				new ZzcxTaskCallback(activity, activity), "rzrq_zzcx");
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_rzrq_zzcx;
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("转账查询");
	}

	@Override
	protected final void initData() {
		super.initData();
		ZzcxTabClickListener tabListener = new ZzcxTabClickListener(this);
		ckzjTab = (Button) findViewById(R.id.jy_tab_ckzj_head);
		zzcxTab = (Button) findViewById(R.id.jy_tab_zzcx_head);
		zzTab = (Button) findViewById(R.id.jy_tab_zz_head);
		zjzzTab = (Button) findViewById(R.id.jy_tab_zjzz_head);
		ckzjTab.setOnClickListener(tabListener);
		zzcxTab.setOnClickListener(tabListener);
		zzTab.setOnClickListener(tabListener);
		zjzzTab.setOnClickListener(tabListener);
		// 本页是转账查询
		zzTab.setSelected(true);
		resultListView = (ScrollListView) findViewById(R.id.jy_zzcx_list);
		resultAdapter = new JYSLVAdapter(this, TableFormatter.getBalanceTitles(), tableData, tableColors,
				dataColumnCount, null);
		resultListView.setAdapter(resultAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Posting runs the refresh after onResume returns, on a later pass of this Handler's
		// message loop.
		handler.post(new ZzcxRefreshRunnable(this));
	}

	@Override
	protected final void ensureLoggedIn() {
	}

	@Override
	protected final void confirmExit() {
		TradeTimeoutConfig.markActivity();
		DialogUtils.showSimpleDialog(this, "交易提示", "确定要退出融资融券吗？", "确定", "取消",
				new ZzcxDialogConfirmListener(this), null);
	}
}
