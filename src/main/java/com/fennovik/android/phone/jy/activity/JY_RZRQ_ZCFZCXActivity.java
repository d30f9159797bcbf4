/*
 * Shows the margin account's assets and liabilities in a table. initData shows the loading
 * indicator, sends the query whose reply goes to queryCallback, and binds an adapter over an empty
 * 17-column table. The title view does nothing here, scrolling refreshes the trade timeout, and
 * exiting asks for confirmation first.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.table.TableFiller2;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

/**
 * 资产负债查询
 */
public class JY_RZRQ_ZCFZCXActivity extends JYQueryActivity implements OnScrollListener {
	int rowCount3 = 17;//行数
	int columnCount11 = 17;//列数
	/**
	 * Zero rows and 17 columns, so the adapter starts empty but correctly shaped.
	 */
	int[][] cells = new int[0][columnCount11];
	private RzrqZcfzcxCallback queryCallback = new RzrqZcfzcxCallback(
			this, this);

	public JY_RZRQ_ZCFZCXActivity() {
		super();
		pageIndex = 1236;
		setTabBarEnabled(false);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_result_list_view;
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("资产负债查询");
		if (rightButton != null) {
			rightButton.setText(ResourceHelper
					.getString(R.string.string_bar_refresh));
		}
	}

	/**
	 * Empty override, so the title view opens no other page.
	 */
	@Override
	protected final void onTitleViewReady(View titleView) {
	}

	@Override
	protected final void initData() {
		super.initData();
		showLoading((Context) JY_RZRQ_ZCFZCXActivity.this);
		// Sends the account, session key, first extra flag and login user with one empty field and
		// type 4; the reply reaches queryCallback.
		TradeRequests.sendOrderRequest(
				"Z",
				LoginSession.getAccountByType(2),
				LoginSession.getSessionKeyByType(2),
				LoginSession.getFirstExtraFlag(), 
				LoginSession.getLoginUser(),
				"", 
				queryCallback,
				"rzrq_zcfzcx", 4);
	
		resultListView = (ScrollListView) findViewById(R.id.lv_result);
		// The adapter is bound only if the layout holds the list view.
		if (resultListView != null) {
			resultAdapter = new JYSLVAdapter(
					JY_RZRQ_ZCFZCXActivity.this,
					TableFiller2.getFundLabels(),
					cellTexts, 
					cells, 
					columnCount11,
					null,
					this
					);
			resultListView.bindAdapter(resultAdapter);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// user is active,refresh time
		TradeTimeoutConfig.markRefresh();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	protected final void ensureLoggedIn() {
	}


	//添加对话框,是否退出
	@Override
	protected final void confirmExit() {
		//user is active,refresh time
		TradeTimeoutConfig.markActivity();
		// Only the confirm button gets a listener, so cancel just closes the dialog.
		DialogUtils.showSimpleDialog(this, "交易提示", "确定要退出融资融券吗？", "确定", "取消", //
				new ZfzcxLogoutListener(this), null);
	}
}
