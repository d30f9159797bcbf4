/*
 * Shows a funds balance list that is reloaded on every resume. initData binds a JYSLVAdapter to
 * empty six-column text and value tables. onResume clears any toast, shows loading and sends a
 * "jy_zjyecx" paged query with a new ZjyeResponseHandler. Scroll events mark user activity for the
 * trade timeout.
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
 * 资金余额查询页面
 */
public class JY_DKHDYH_ZJYEActivity extends JYDKHDYHBaseActivity implements android.widget.AbsListView.OnScrollListener {

	/**
	 * Both tables start with no rows; valueColumnCount is also passed to the adapter.
	 */
	int textColumnCount = 6;// 有几列
	int valueColumnCount = 6;// 有几列

	String[][] textCells = new String[0][textColumnCount];
	int[][] valueCells = new int[0][valueColumnCount];

	public JY_DKHDYH_ZJYEActivity() {
		pageIndex = 1215;
	}

	@Override
	protected final int getLayoutId() {
		return 2130903152;
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("资金余额 ▼");
		titleText = "资金余额";

		if (rightButton != null)
			rightButton.setVisibility(View.GONE);

	}

	@Override
	protected final void initData() {
		super.initData();
		if (AppConfig.mode == 0)
			optionButton5.setSelected(true);

		this.listView = (ScrollListView) this.findViewById(R.id.jy_listView);
		this.adapter = new JYSLVAdapter(this, TableFormatter.getDetailTitles(), textCells, valueCells,
				valueColumnCount, null);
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
		// A new handler is created on each resume, and the request is sent before super.onResume.
		showLoading(this);
		TradeRequests.sendPagedQueryRequest("Z", LoginSession.getAccountByType(1), LoginSession
				.getSessionKeyByType(1), LoginSession.getFirstExtraFlag(), LoginSession.getLoginUser(),
				new ZjyeResponseHandler(this, this), "jy_zjyecx");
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
