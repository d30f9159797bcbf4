/*
 * Shows a two-entry menu that leads to the scheduled fund functions. FundDSDEItemClickListener
 * handles item taps, and every scroll event refreshes the trade timeout.
 */
package com.fennovik.android.phone.fund.activity;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.FundQueryAdapter;

public class FundDSDEActivity extends FundBaseActivity implements
		OnScrollListener {
	private ListView listView;
	private FundQueryAdapter queryAdapter;
	private String[] menuItems;
	private FundDSDEItemClickListener itemClickListener;

	public FundDSDEActivity() {
		// The array order fixes the list positions: the first label is position 0 and the second
		// is position 1.
		menuItems = new String[] { "1.基金定投", "2.基金定赎" };
		itemClickListener = new FundDSDEItemClickListener(this);
		functionId = 2025;
		setOptionEnabled(false);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fund_dtcx;
	}

	@Override
	protected final void initTitle() {
		super.initTitle();
		titleView.setText("基金定时定额");
	}

	@Override
	protected final void initViews() {
		super.initViews();
		listView = (ListView) findViewById(R.id.fund_dtcx_listview);
		queryAdapter = new FundQueryAdapter(this, menuItems);
		listView.setAdapter(queryAdapter);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnScrollListener(this);
	}

	@Override
	public final void refresh() {
		// This adds nothing beyond the base refresh.
		super.refresh();
	}

	@Override
	public void onScroll(AbsListView abslistview, int i, int j, int k) {
		TradeTimeoutConfig.markActivity();
	}

	@Override
	public void onScrollStateChanged(AbsListView abslistview, int i) {
		TradeTimeoutConfig.markActivity();
	}
}
