/*
 * Shows the 调拨流水 record list in a ScrollListView backed by a JYSLVAdapter over two empty 18-column
 * grids. Each time the activity resumes, it cancels any pending toast, shows a loading indicator
 * and sends a request whose reply goes to an HZCXCallback built with this activity. Any scroll
 * event refreshes the trade timeout's activity mark.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.widget.AbsListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYDKHDYHBaseActivity;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.android.base.ResourceHelper;

import custom.android.widget.ScrollListView;
import custom.android.util.ToastUtil;

public class MyJY_DKHDYH_HZCXActivity extends JYDKHDYHBaseActivity implements
		AbsListView.OnScrollListener {
	/**
	 * Both grids use this column count, and the adapter receives intColumns. The grids start with
	 * zero rows, so the list is empty when it is first bound.
	 */
	int stringColumns = 18;
	int intColumns = 18;
	String[][] stringGrid = new String[0][stringColumns];
	int[][] intGrid = new int[0][intColumns];

	public MyJY_DKHDYH_HZCXActivity() {
		super();
		pageIndex = 1218;
		this.setTabBarEnabled(false);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_dkhdyh_hzcx;
	}

	@Override
	protected final void initView() {
		super.initView();

		titlesQ2.setText("调拨流水");
		titlesQ2.setEnabled(false);
		titleText = "调拨流水";
		if (rightButton != null) {
			rightButton.setText(ResourceHelper
					.getString(R.string.title_Refresh));
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected final void initData() {
		super.initData();
		if (AppConfig.displayMode == 0) {
			optionButton8.setSelected(true);
		}
		// The adapter is built here over the empty grids and attached with setScrollAdapter rather
		// than a plain setAdapter.
		listView = (ScrollListView) findViewById(R.id.lvDiaoBoLiuHui);
		adapter = new JYSLVAdapter(this, TableFormatter.getStockTitles(), stringGrid,
				intGrid, intColumns, null);
		listView.setScrollAdapter(adapter);
	}

	@Override
	protected void onPause() {
		ToastUtil.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		ToastUtil.cancel();
		showLoading(this);
		// The request is sent before super.onResume. The type-1 account is passed as both of the
		// first two arguments.
		TradeRequests.sendStockBlockRequest(
				LoginSession.getAccountByType(1),
				LoginSession.getAccountByType(1),
				LoginSession.getFirstExtraFlag(),
				new HZCXCallback(this, this), "jy_dblscx");
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView v, int firstItem, int visibleItem,
			int totalItem) {
		// Scroll movement and scroll state changes both count as user activity for the trade
		// timeout.
		TradeTimeoutConfig.markActivity();
	}

	@Override
	public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
		TradeTimeoutConfig.markActivity();
	}
}
