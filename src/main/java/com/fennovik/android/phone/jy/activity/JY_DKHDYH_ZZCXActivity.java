/*
 * Shows a transfer query list that is reloaded on every resume, using the same layout id as the
 * funds balance screen. initData binds a JYSLVAdapter with TableFormatter.getBalanceTitles to
 * empty 27-column tables. onResume clears any toast, shows loading and sends a "jy_yzzzcx" request
 * through sendPasswordRequest with a new ZzcxResponseHandler. Scroll events mark user activity for
 * the trade timeout.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AbsListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

/**
 * 转账查询页面
 */
public class JY_DKHDYH_ZZCXActivity extends JYDKHDYHBaseActivity implements android.widget.AbsListView.OnScrollListener {

	/**
	 * Both tables start with no rows; valueColumnCount is also handed to the adapter.
	 */
	int textColumnCount = 27;// 有几列
	int valueColumnCount = 27;// 有几列

	String[][] textCells = new String[0][textColumnCount];
	int[][] valueCells = new int[0][valueColumnCount];

	public JY_DKHDYH_ZZCXActivity() {
		pageIndex = 1214;
	}

	@Override
	protected final int getLayoutId() {
		return 2130903152;
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("转账查询 ▼");
		titleText = "转账查询";

		if (rightButton != null)
			rightButton.setVisibility(View.GONE);

	}

	@Override
	protected final void initData() {
		super.initData();
		if (AppConfig.mode == 0)
			optionButton3.setSelected(true);

		this.listView = (ScrollListView) this.findViewById(R.id.jy_listView);
		this.adapter = new JYSLVAdapter(this, TableFormatter.getBalanceTitles(), textCells, valueCells, valueColumnCount,
				null);
		this.listView.bindAdapter(this.adapter);
	}

	@Override
	protected void onPause() {
		// The toast is dismissed on pause as well as on resume.
		ToastUtil.dismiss();
		super.onPause();
	}

	@Override
	protected void onResume() {
		ToastUtil.dismiss();
		showLoading(this);
		// The third argument is null and the fourth is a fixed "0"; the reply goes to a handler
		// created fresh on each resume.
		TradeRequests.sendPasswordRequest("Z", LoginSession.getAccountByType(1), null, "0",
				LoginSession.getLoginUser(), LoginSession.getSessionKeyByType(1),
				new ZzcxResponseHandler(this, this), "jy_yzzzcx");
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Each scroll callback, whether a movement or a state change, counts as activity through
		// TradeTimeoutConfig.markActivity.
		TradeTimeoutConfig.markActivity();

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		TradeTimeoutConfig.markActivity();

	}
}
