/*
 * Fund holdings page. requestShares sends the holdings query on every resume and refresh, with the
 * reply going to FecxRequestCallback. Rows are drawn with TableFiller price labels, taps go to
 * FecxItemClickListener, and the redeem button goes to FecxConfirmListener.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.android.phone.table.TableFiller;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.common.message.StockListMessage;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

/**
 * 基金份额查询：列出持有的基金份额，选中一行后可直接去赎回
 */
public class FundFECXActivity extends FundQueryActivity {
	StockListMessage fundData;
	int selectedIndex = -1;
	int lastSelectedIndex = -1;
	View selectedView;
	private Button redeemButton;
	private FecxRequestCallback callback = new FecxRequestCallback(this, this);

	public FundFECXActivity() {
		// ensureLogin stores 2019 as the page to return to after login.
		activityId = 2019;
	}

	private void requestShares() {
		showProgress((Context) this);
		TradeRequestBuilder.sendFiveFieldIntRequest(LoginSession.getAccountByType(1), "", "0",
				LoginSession.getSessionKeyByType(1), "1", callback, "fund_fecx", 2);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fund_fecx_layout;
	}

	@Override
	protected final void setupTitle() {
		super.setupTitle();
		titleView.setText("基金份额查询");
	}

	@Override
	protected final void initViews() {
		super.initViews();
		listView = (ScrollListView) findViewById(R.id.fundListView0);
		listAdapter = new FundSLVAdapter(this, TableFiller.loadPriceLabels(), rowData, columnWidths,
				TableFiller.loadPriceLabels().length, new FecxItemClickListener(this, (byte) 0), null);
		listView.setListAdapter(listAdapter);
		redeemButton = (Button) findViewById(R.id.fund_fecx_redeem);
		redeemButton.setOnClickListener(new FecxConfirmListener(this));
	}

	@Override
	public final void refreshData() {
		requestShares();
	}

	@Override
	protected void onResume() {
		// Both selection indexes and the selected view are cleared before the reload, so a row
		// chosen in the old list is not kept.
		selectedIndex = -1;
		lastSelectedIndex = -1;
		selectedView = null;
		requestShares();
		super.onResume();
	}
}
