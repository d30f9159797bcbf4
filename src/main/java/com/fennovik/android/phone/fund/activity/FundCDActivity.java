/*
 * Fund order cancellation page. reloadOrders sends the cancellable-order query on every resume and
 * refresh, with the reply going to queryCallback. showTable takes the code, name, contract and
 * account columns from quoteRecord before redrawing the table. Row taps go to
 * FundCDItemClickListener and both cancel buttons to one FundCDClickListener, and a prepared
 * cancelRequest is sent by sendCancelRequest.
 */
package com.fennovik.android.phone.fund.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.android.phone.table.TableFiller;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.common.message.NewsRecord;
import com.fennovik.common.message.StockQuoteRecord;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

import java.util.HashMap;

/**
 * 基金撤单：列出可撤的基金委托，撤销选中的一笔或全部
 */
public class FundCDActivity extends FundQueryActivity {
	StockQuoteRecord quoteRecord;
	boolean dataLoaded = false;
	String[][] cellValues;
	int[][] cellKinds;
	int kindCount;
	String headerH;
	String headerL;
	String headerI;
	String headerW;
	int selectedCol = -1;
	int selectedPosition = -1;
	int clickedPosition = -1;
	int selectedCount = 0;
	View selectedView;
	HashMap<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();
	View[] itemViews = new View[0];
	/** 可撤委托的基金代码、名称、合同编号、基金账号，按表格行 */
	String[] fundCodes = new String[0];
	String[] fundNames = new String[0];
	String[] contractNos = new String[0];
	String[] fundAccounts = new String[0];
	/** 撤一笔时发送的基金代码和合同编号 */
	String[] columnNames = new String[0];
	String[] columnTitles = new String[0];
	String confirmMessage;
	NewsRecord cancelRequest;
	NewsRecord orderRecord;
	private Button cancelButton;
	private Button cancelAllButton;
	FundCDCallback queryCallback = new FundCDCallback(this, this);
	/** 撤全部的应答 */
	FundCDOrderCallback cancelListener = new FundCDOrderCallback(this, this);
	/** 撤一笔的应答 */
	FundCDOrderCallback resultListener = cancelListener;

	public FundCDActivity() {
		activityId = 2007;
		kindCount = columnCountDefault;
	}

	static void logCallback() {
		dismissProgress();
		Log.i("fund_cd", "reply");
	}

	/** 查询可撤的委托 */
	final void reloadOrders() {
		showProgress(this);
		// Uses the type-1 account and session key, "0" and empty strings in the other fields, and
		// the tag "fund_cdcx".
		TradeRequestBuilder.sendFiveFieldRequest(LoginSession.getAccountByType(1), "",
				LoginSession.getSessionKeyByType(1), "0", "", queryCallback, "fund_cdcx");
	}

	final void sendCancelRequest() {
		if (cancelRequest == null)
			return;
		showProgress(this);
		TradeRequestBuilder.sendEntityRequest(cancelRequest, cancelListener);
		// The prepared request is cleared after sending, so a second call before another one is
		// prepared sends nothing.
		cancelRequest = null;
	}

	final void showTable(String[][] values, int[][] kinds) {
		// quoteRecord must already hold the query reply. The fields take its arrays directly, and
		// columnNames and columnTitles are the same arrays as fundCodes and contractNos, not
		// copies.
		fundCodes = quoteRecord.codes;
		fundNames = quoteRecord.names;
		contractNos = quoteRecord.contractNumbers;
		fundAccounts = quoteRecord.accounts;
		columnNames = fundCodes;
		columnTitles = contractNos;
		refreshData(values, kinds);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fund_cd_layout;
	}

	@Override
	protected final void setupTitle() {
		super.setupTitle();
		titleView.setText("基金撤单");
	}

	@Override
	protected final void initViews() {
		super.initViews();
		listView = (ScrollListView) findViewById(R.id.fundListView0);
		listAdapter = new FundSLVAdapter(this, TableFiller.loadCodeLabels(), rowData, columnWidths,
				TableFiller.loadCodeLabels().length, new FundCDItemClickListener(this, (byte) 0), null);
		listView.setListAdapter(listAdapter);
		FundCDClickListener clickListener = new FundCDClickListener(this);
		cancelButton = (Button) findViewById(R.id.fundcd_btn_cancel);
		cancelAllButton = (Button) findViewById(R.id.fundcd_btn_allcancel);
		cancelButton.setOnClickListener(clickListener);
		cancelAllButton.setOnClickListener(clickListener);
	}

	@Override
	public final void refreshData() {
		reloadOrders();
	}

	@Override
	protected void onResume() {
		// The selection is cleared before the reload, so a row position from the old list is not
		// applied to the new one.
		selectedPosition = -1;
		selectedView = null;
		reloadOrders();
		super.onResume();
	}
}
