/*
 * Shows the transfer-record table. initData builds the list adapter over empty arrays with headers
 * from TableFormatter.getBalanceTitles. Each onResume cancels toasts, shows the loading dialog and
 * sends sendPasswordRequest with a new ZzcxQueryCallback, so the records reload whenever the
 * screen returns. Scroll events reset the trade timeout timer.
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
 * 转帐查询
 *
 */
public class MyJY_DKHDYH_ZZCXActivity extends JYDKHDYHBaseActivity implements AbsListView.OnScrollListener {
	
	/**
	 * Width of the initial empty row array.
	 */
	int columnCount = 27;			// 列数
	int pageSize = 27;
	/**
	 * Zero rows, so the table stays empty until the reply fills it.
	 */
	String[][] rowData = new String[0][columnCount];	// 行数据
	/**
	 * The inner width here comes from pageSize; it equals columnCount (27) on this screen.
	 */
	int[][] rowFlags = new int[0][pageSize];			// 行颜色

	public MyJY_DKHDYH_ZZCXActivity() {
		super();
		pageIndex = 1214;
		setTabBarEnabled(false);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.my_jy_dkhdyh_zzcx;
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("转账查询");
		// 禁用转账查询（不接受用户点击）				
		titlesQ2.setEnabled(false);
		titleText = "转账查询";
		// 设置标题：“交易”按钮
		if (rightButton != null) {
			rightButton.setText(ResourceHelper.getString(R.string.jy_str_jy_title));
		}		
	}

	@Override
	protected final void initData() {
		super.initData();
		if (AppConfig.menuStyle == 0) {
			// Only in menu style 0 is the base class's optionButton3 marked selected.
			optionButton3.setSelected(true);
		}
		listView = (ScrollListView) findViewById(R.id.jczxLVStockList);
		// 表头
		String[] headers = TableFormatter.getBalanceTitles();
		// The adapter is given the headers, the two empty arrays and pageSize 27; the last
		// argument is null.
		adapter = new JYSLVAdapter(this, headers, rowData, rowFlags, pageSize, null);
		listView.setScrollAdapter(adapter);
	}

	@Override
	protected void onPause() {
		// Cancels any toast still showing as the screen is left.
		ToastUtil.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		//  清空通知消息
		ToastUtil.cancel();
		// 请求转账查询
		showLoading(this);
		// Unlike the balance query, this call passes null and "0" as its third and fourth
		// arguments and takes the session key from LoginSession.
		TradeRequests.sendPasswordRequest("Z", 
				LoginSession.getAccountByType(1),
				null,
				"0",
				LoginSession.getLoginUser(),
				LoginSession.getSessionKeyByType(1),
				new ZzcxQueryCallback(this, this),
				// 转账流水查询
				"jy_yzzzcx");
		// super.onResume runs after the request has been sent.
		super.onResume();
	}
	
	// 滚动监听
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Any scroll resets the trade timeout timer.
		TradeTimeoutConfig.markActivity();
	}
	
	// 滚动状态监听
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// A change of scroll state also counts as user activity.
		TradeTimeoutConfig.markActivity();
	}
			
}
