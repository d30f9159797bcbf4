/*
 * Lists transfer records and queries them again on every resume. initData binds the inherited list
 * and adapter to zero-row label and value arrays. onResume shows loading and sends a "jy_dblscx"
 * request whose reply goes to DkhdyhHzcxCallback. Scroll events count as user activity for the
 * trade timeout.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AbsListView;

import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

/**
 * 划转查询
 */
public class JY_DKHDYH_HZCXActivity extends JYDKHDYHBaseActivity implements AbsListView.OnScrollListener {

	int stringColumns = 18;
	int valueColumns = 18;
	/**
	 * Zero-row arrays with 18-column width, so the table starts empty.
	 */
	String[][] labels = new String[0][stringColumns];
	int[][] values = new int[0][valueColumns];

	{
		pageIndex = 1218;
	}

	@Override
	protected final int getLayoutId() {
		return 2130903152;
	}

	@Override
	protected final void initView() {
		super.initView();
		// The ▼ marker is added here directly, and titleText keeps the plain text.
		titlesQ2.setText("划转查询 \u25bc");// \u25bc:▼
		titleText = "划转查询";
		// 隐藏右键
		if (rightButton != null) {
			rightButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected final void initData() {
		super.initData();

		// optionButton8 is marked selected only when AppConfig.transferMode is 0.
		if (AppConfig.transferMode == 0) {
			optionButton8.setSelected(true);
		}
		listView = (ScrollListView) findViewById(2131362175);
		// Column titles come from TableFormatter.getStockTitles, and there is no row-click
		// listener.
		adapter = new JYSLVAdapter(this,
				TableFormatter.getStockTitles(), labels, values, valueColumns,
				null);
		listView.setListAdapter(adapter);
	}

	@Override
	protected void onResume() {
		ToastUtil.cancel();
		showLoading(this);
		// The type-1 account is passed in both account positions, together with the first extra
		// flag.
		TradeRequests.sendStockBlockRequest(LoginSession.getAccountByType(1),
				LoginSession.getAccountByType(1),
				LoginSession.getFirstExtraFlag(), new DkhdyhHzcxCallback(this, this), "jy_dblscx");
		// The request is sent before super.onResume, so every return to the page triggers a new
		// query.
		super.onResume();
	}

	@Override
	protected void onPause() {
		ToastUtil.cancel();
		super.onPause();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Scrolling counts as user activity for the trade timeout.
		TradeTimeoutConfig.markActivity();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		TradeTimeoutConfig.markActivity();
	}

}
