/*
 * Shows the result list for the stored date range and fetches it again on every resume. The table
 * is emptied first. requestCjcxList compares the range with today to set dateRangeIsToday, then
 * shows loading and sends the query with RecordListRequestCallback as its listener.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

import java.util.Calendar;

/**
 * Result list for the date range chosen on page 1050. It reads the dates that page stored in
 * AppState.extras.
 */
public class JYCJCXListActivity extends JYQueryActivity {

	public JYCJCXListActivity() {
		pageIndex = 1051;
	}
	
	protected boolean dateRangeIsToday = true;

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_query_cjcxlist;
	}

	@Override
	protected final void initView() {
		super.initView();
		
		titleText = TableFormatter.getTitle(6);
		titleLabel.setText(titleText + " ▼");		
		updateMenuOrder();
		setTitleView(titleView);
	}
	
	@Override
	protected final void onTitleViewReady(View titleView) {
		TradeTimeoutConfig.markActivity();
		// Puts a marker into the shared extras before opening page 1050, so that page receives it
		// in the bundle passed along.
		AppState.extras.putString("FROM_CJCXLIST_TO_CJCX", "FROM_CJCXLIST_TO_CJCX");
		openActivity(1050, AppState.extras, -1, true);
	}

	@Override
	protected void initData() {
		super.initData();
		
		resultListView = (ScrollListView) findViewById(R.id.cjcxlist_listView);
		// Columns come from the exchange titles. The list is bound here, but rows are filled only
		// when data is later set on the adapter.
		resultAdapter = new JYSLVAdapter(this, TableFormatter.getExchangeTitles(),
				cellTexts, cellTypes, rowCount, null);
		resultListView.bindAdapter(resultAdapter);
	}

	@Override
	protected void onPause() {
		ToastUtil.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		ToastUtil.cancel();

		super.onResume();
		// Rows from the previous visit are cleared before the new request goes out.
		resultListView.clearRows();
		resultAdapter.setData(new String[0][columnCount], cellTypes);
		resultAdapter.notifyDataSetInvalidated();
		/*--- 申请数据 ---*/
		requestCjcxList();
	}

	protected void requestCjcxList() {
		// Both dates are stored by page 1050 in yyyyMMdd form. Today is built with the same
		// padding so the equals checks can match; for example, month 3 and day 7 give 0307.
		String startDate = AppState.extras.getString("JY_CJCX_START_DATE");
		String endDate = AppState.extras.getString("JY_CJCX_END_DATE");
		// 起止日期均为今天时为false
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		String today = "" + year + (month < 10 ? ("0" + month) : month) + (day < 10 ? ("0" + day) : day);
		dateRangeIsToday = !(startDate.equals(endDate) && startDate.equals(today));
		super.showLoading(JYCJCXListActivity.this);
		TradeRequests.sendLoginRequest("Z", LoginSession.getAccountByType(1),
				LoginSession.getSessionKeyByType(1), "2",
						LoginSession.getLoginUser(), new RecordListRequestCallback(this, JYCJCXListActivity.this), "jy_drcjcx");
	}
}
