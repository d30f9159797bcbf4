/*
 * Shows the cash balance table. initData builds the list adapter over empty arrays with headers
 * from TableFormatter.getDetailTitles. Each onResume cancels toasts, shows the loading dialog and
 * sends a fresh balance query, whose reply goes to a new ZjyeQueryCallback. Scroll events count as
 * user activity for the trade timeout.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.widget.AbsListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYDKHDYHBaseActivity;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

/**
 * 资金余额查询
 *
 */
public class MyJY_DKHDYH_ZJYEActivity extends JYDKHDYHBaseActivity implements AbsListView.OnScrollListener {
	/**
	 * Width of the initial empty row array.
	 */
	int columnCount = 6;						// 列数
	int pageSize = 6;
	/**
	 * Zero rows, so the table starts empty until the query reply arrives.
	 */
	String[][] rowData = new String[0][columnCount];	// 行数据
	/**
	 * The inner width here comes from pageSize, not columnCount; both are 6 on this screen.
	 */
	int[][] rowFlags = new int[0][pageSize];			// 行颜色
	
	public MyJY_DKHDYH_ZJYEActivity() {
		super();
		pageIndex = 1215;
		setTabBarEnabled(false);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.my_jy_dkhdyh_zzcx;
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("资金余额");
		// 禁用资金余额（不接受用户点击）
		titlesQ2.setEnabled(false);
		titleText = "资金余额";
		// 设置标题：“交易”按钮
		if (rightButton != null) {
			rightButton.setText(ResourceHelper.getString(R.string.jy_str_jy_title));
		}		
	}

	@Override
	protected final void initData() {
		super.initData();
		if (AppConfig.menuStyle == 0) {
			// Only in menu style 0 is the base class's optionButton5 marked selected.
			optionButton5.setSelected(true);
		}
		listView = (ScrollListView) findViewById(R.id.jczxLVStockList);
		// 表头
		String[] headers = TableFormatter.getDetailTitles();
		// The adapter gets the headers, the two empty arrays and pageSize 6; the last argument is
		// null.
		adapter = new JYSLVAdapter(this, headers, rowData, rowFlags, pageSize, null);
		listView.setScrollAdapter(adapter);
	}

	@Override
	protected void onPause() {
		// Cancels any toast still showing so it does not stay on screen after the user leaves.
		ToastUtil.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		//  清空通知消息
		ToastUtil.cancel();
		// 请求余额查询
		showLoading(this);
		// The query is sent on every resume, so returning to the screen reloads the balances, each
		// time with a new callback.
		TradeRequests.sendPagedQueryRequest("Z",
				LoginSession.getAccountByType(1),
				LoginSession.getSessionKeyByType(1),
				LoginSession.getFirstExtraFlag(),
				LoginSession.getLoginUser(),
				new ZjyeQueryCallback(this, this),
				"jy_zjyecx");
		// super.onResume runs only after the request has been sent.
		super.onResume();
	}

	// 滚动监听
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Any scroll resets the trade timeout timer, the same as a click.
		TradeTimeoutConfig.markActivity();
	}
	
	// 滚动状态监听
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// A change of scroll state also counts as user activity.
		TradeTimeoutConfig.markActivity();
	}
}
