/*
 * Shows foreign exchange quotes for market WAIHUI_MARKET in an eight-column table whose header
 * taps do nothing. Row taps go to the shared openStock. A refresh task on refreshHandler is posted
 * on resume when auto refresh is on, and removed on pause.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.request.RequestSender;
import com.fennovik.android.phone.timeout.AppConfig;

import custom.android.util.ToastUtil;

/**
 * 行情--外汇
 */
public class HQWaihuiActivity extends HQZSListActivity {

	// 外汇的市场类别
	static final int WAIHUI_MARKET = 259;

	String[][] tableData;
	int[][] tableColors;

	private WaihuiResponseHandler dataCallback = new WaihuiResponseHandler(this, this);

	Runnable refreshTask = new WaihuiRefreshTask(this);

	public HQWaihuiActivity() {
		// Set in the constructor, so HQZSListActivity.initData copies 8 into its column counts;
		// sortKey stays 0 because onClick never changes it.
		textColumns = 8;
		dataColumns = 8;
		pageIndex = 601;
		sortKey = 0;
	}

	@Override
	protected final void requestData(boolean forceRefresh) {
		super.requestData(forceRefresh);
		RequestSender.sendRequest(32, WAIHUI_MARKET, sortKey, sortOrder, offset, pageSize, "", dataCallback,
				"hq_waihui", 1, forceRefresh);
	}

	/** 表头不排序 */
	@Override
	public void onClick(View view) {
	}

	@Override
	public void onItemClick(AdapterView adapter, View view, int group, long position) {
		// The tapped row index arrives as group and is used as the position in openStock.
		openStock(group);
	}

	@Override
	protected void onPause() {
		ToastUtil.dismiss();
		refreshHandler.removeCallbacks(refreshTask);
		super.onPause();
		dismissLoadingDialog();
	}

	@Override
	protected void onResume() {
		ToastUtil.dismiss();
		super.onResume();
		// autoRefresh is set from the setting first and then read right below.
		setAutoRefresh(AppConfig.isRefreshEnabled());
		refreshHandler.removeCallbacks(refreshTask);
		if (autoRefresh) {
			refreshHandler.postDelayed(refreshTask, 0);
		}
		this.showLoading(this);
		this.requestData(false);
	}
}
