/*
 * Runs the multi-select cancellation page. Every onResume and refreshData resends the fund_cdcx
 * order query; queryCallback receives the reply and setTableData passes the new rows to the
 * adapter. The static access$ helpers turn a map of checked row indices into sorted row numbers,
 * then into the matching fund codes and contract numbers. For this to work, fundCodes and
 * contractNumbers must stay aligned row for row with tableData. Cancel-all sends the prebuilt
 * revokeMessage to revokeCallback.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.android.phone.table.TableFiller;
import com.fennovik.android.phone.viewadapter.JYSLV_Many_Cancellations_Adapter;
import com.fennovik.common.message.NewsRecord;
import com.fennovik.common.message.StockQuoteRecord;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 基金撤单（可多选）：勾选若干笔委托一起撤销，或撤销全部
 */
public class FundRevokeActivity extends FundBaseActivity {
	StockQuoteRecord queryResult;
	boolean dataLoaded = false;
	int dataColumns = 12;
	int colorColumns = 12;
	/**
	 * These arrays are empty with twelve columns until the first reply; initViews hands them to
	 * the adapter as its starting data.
	 */
	String[][] tableData = new String[0][12];
	int[][] tableColors = new int[0][12];
	String[] fundCodes = new String[0];
	String[] contractNumbers = new String[0];
	String[] fundNames = new String[0];
	String[] fundAccounts = new String[0];
	JYSLV_Many_Cancellations_Adapter adapter;
	ScrollListView tableView;
	int selectedId = -1;
	int lastSelectedId = -1;
	int selectedCount = 0;
	View selectedView;
	HashMap<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
	View[] itemViews = new View[0];
	String confirmMessage;
	NewsRecord revokeMessage;
	FundRevokeCallback revokeCallback = new FundRevokeCallback(this, this);
	private FundRevokeQueryCallback queryCallback = new FundRevokeQueryCallback(this, this);

	public FundRevokeActivity() {
		activityId = 2007;
	}

	/** 勾选了的行号，从小到大 */
	static List<Integer> access$700(FundRevokeActivity activity, HashMap checkedMap) {
		List<Integer> rows = new ArrayList<Integer>();
		// A null map gives an empty list rather than an error.
		if (checkedMap == null)
			return rows;
		// Only indices below the current row count are tested, so keys left over from rows that no
		// longer exist are ignored, and the result is ascending. For example, {0:true, 2:true,
		// 5:true} with three rows gives [0, 2].
		for (int i = 0; i < activity.tableData.length; i++) {
			if (Boolean.TRUE.equals(checkedMap.get(Integer.valueOf(i))))
				rows.add(Integer.valueOf(i));
		}
		return rows;
	}

	/** 选中各行的基金代码 */
	static String[] access$1000(FundRevokeActivity activity, List<Integer> rows) {
		// Fills entries in the same order as rows. Each row number must be below fundCodes.length,
		// or indexing throws ArrayIndexOutOfBoundsException, so the rows must come from access$700
		// on the same data.
		String[] codes = new String[rows.size()];
		for (int i = 0; i < codes.length; i++)
			codes[i] = activity.fundCodes[rows.get(i)];
		return codes;
	}

	/** 选中各行的合同编号 */
	static String[] access$1600(FundRevokeActivity activity, List<Integer> rows) {
		String[] numbers = new String[rows.size()];
		for (int i = 0; i < numbers.length; i++)
			numbers[i] = activity.contractNumbers[rows.get(i)];
		return numbers;
	}

	/** 发送事先建好的撤全部请求 */
	static void access$3500(FundRevokeActivity activity) {
		// Returns without any message or progress when no revoke message has been built yet.
		if (activity.revokeMessage == null)
			return;
		showProgress(activity);
		TradeRequestBuilder.sendEntityRequest(activity.revokeMessage, activity.revokeCallback);
	}

	final void setTableData(String[][] data, int[][] colors) {
		adapter.setData(data, colors);
		// Invalidating, rather than just signalling a change, makes the list discard its current
		// views and rebuild them from the new data.
		adapter.notifyDataSetInvalidated();
	}

	private void queryOrders() {
		showProgress(this);
		TradeRequestBuilder.sendFiveFieldRequest(LoginSession.getAccountByType(1), "",
				LoginSession.getSessionKeyByType(1), "0", "", queryCallback, "fund_cdcx");
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fund_revoke_layout;
	}

	@Override
	protected final void setupTitle() {
		super.setupTitle();
		titleView.setText("基金撤单");
	}

	@Override
	protected final void initViews() {
		super.initViews();
		tableView = (ScrollListView) findViewById(R.id.fundListView0);
		adapter = new JYSLV_Many_Cancellations_Adapter(this, TableFiller.loadCodeLabels(), tableData, tableColors,
				TableFiller.loadCodeLabels().length, new FundRevokeItemClickListener(this, (byte) 0), null);
		tableView.setListAdapter(adapter);
		FundRevokeClickListener clickListener = new FundRevokeClickListener(this);
		((Button) findViewById(R.id.ok)).setOnClickListener(clickListener);
		((Button) findViewById(R.id.cancelAll)).setOnClickListener(clickListener);
	}

	@Override
	public final void refreshData() {
		queryOrders();
	}

	@Override
	protected void onResume() {
		// The single selection is cleared before requerying, because the new reply can put
		// different orders at the same row positions.
		selectedId = -1;
		selectedView = null;
		queryOrders();
		super.onResume();
	}
}
