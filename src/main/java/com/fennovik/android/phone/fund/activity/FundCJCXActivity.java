/*
 * Fund deal query. requestDeals sends the date range that the order query page left in
 * AppState.ExtraBundle, once when the views are built and again on each refresh. showTable hands
 * the reply's values and kinds to the inherited refreshData. Only the first table of the two-table
 * layout is used.
 */
package com.fennovik.android.phone.fund.activity;

import static com.fennovik.android.phone.AppState.ExtraBundle;

import android.util.Log;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.android.phone.table.TableFiller;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.common.message.RankingRecord;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

/**
 * 基金成交查询：按委托查询页选定的日期列出成交
 */
public class FundCJCXActivity extends FundQueryActivity {
	RankingRecord rankRecord;
	String[][] cellValues;
	int[][] cellKinds;
	int kindCount;
	private FundCJCXCallback callback = new FundCJCXCallback(this, this);

	public FundCJCXActivity() {
		activityId = 2022;
		kindCount = columnCountDefault;
	}

	static void logCallback() {
		dismissProgress();
		Log.i("fund_cjcx", "reply");
	}

	final void showTable(String[][] values, int[][] kinds) {
		refreshData(values, kinds);
	}

	private void requestDeals() {
		showProgress(this);
		String start = ExtraBundle.getString("JY_WTCX_START_DATE");
		// A missing start or end date is sent as an empty string rather than null.
		String end = ExtraBundle.getString("JY_WTCX_END_DATE");
		TradeRequestBuilder.sendFourFieldRequest(LoginSession.getAccountByType(1),
				LoginSession.getSessionKeyByType(1), start == null ? "" : start, end == null ? "" : end,
				callback, "fund_cjcx");
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fund_fecx_two_tables;
	}

	@Override
	protected final void setupTitle() {
		super.setupTitle();
		titleView.setText("基金成交查询");
	}

	@Override
	protected final void initViews() {
		super.initViews();
		listView = (ScrollListView) findViewById(R.id.fundListView0);
		listAdapter = new FundSLVAdapter(this, TableFiller.loadCodeLabels(), rowData, columnWidths,
				TableFiller.loadCodeLabels().length);
		listView.setListAdapter(listAdapter);
		// The layout's second table is hidden here. The query is sent as soon as the views exist,
		// and unlike FundCDActivity there is no reload in onResume.
		findViewById(R.id.secondaryListView).setVisibility(android.view.View.GONE);
		requestDeals();
	}

	@Override
	public final void refreshData() {
		requestDeals();
	}
}
