/*
 * Shows fund share data in two lists: the main one labelled by TableFiller's price labels and a
 * secondary one by its change labels, each starting from empty 20-column tables. Data is requested
 * with a single fund_rg request whose reply goes to MyFundQueryCallback. On every resume the
 * selection is cleared, the main list is scrolled to the top and emptied, and the request is sent
 * again before the superclass resumes.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.android.phone.table.TableFiller;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.message.StockListMessage;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

public class MyFundFECXActivity extends FundQueryActivity implements
		AbsListView.OnScrollListener {
	protected ScrollListView l_listView;
	protected FundSLVAdapter l_listAdapter;

	StockListMessage request;
	private int lastClickedPosition;
	private int selectedPosition;
	private View selectedView;
	int textColumnCount = 20;
	int intColumnCount = 20;

	/**
	 * Zero rows of 20 columns for the main list; secondTextData and secondIntData play the same
	 * role for the secondary list.
	 */
	String[][] textData = new String[0][textColumnCount];
	int[][] intData = new int[0][intColumnCount];

	private MyFundQueryCallback callback = new MyFundQueryCallback(this, this);

	String[][] secondTextData = new String[0][textColumnCount];
	int[][] secondIntData = new int[0][intColumnCount];

	private void requestFundList() {
		showProgress((Context) this);
		String account = LoginSession.getAccountByType(1);
		String countEnd = "1";
		String session = LoginSession.getSessionKeyByType(1);
		String sortSeq = "0";
		// Sort sequence 0 and count end 1 are fixed; only the account and session key come from
		// LoginSession.
		TradeRequestBuilder.sendFiveFieldIntRequest(account, "", sortSeq,
				session, countEnd, callback, "fund_rg", 2);
	}

	@Override
	protected final int getLayoutId() {
		return 2130903235;
	}

	@Override
	protected final void setupTitle() {
		super.setupTitle();
		super.titleView.setText("基金份额查询");
	}

	@Override
	protected final void initViews() {
		super.initViews();

		listView = (ScrollListView) findViewById(R.id.fundListView0);
		l_listView = (ScrollListView) findViewById(R.id.secondaryListView);

		// Both adapters and the first request are set up only when the main list is found, and
		// l_listView is then used without a check, so it must exist too.
		if (this.listView != null) {
			listAdapter = new FundSLVAdapter(this, TableFiller.loadPriceLabels(), textData,
					intData, TableFiller.loadPriceLabels().length, new MyFundItemClickListener(this, (byte) 0),
					this);
			listView.setListAdapter(listAdapter);

			l_listAdapter = new FundSLVAdapter(this, TableFiller.loadChangeLabels(), secondTextData,
					secondIntData, TableFiller.loadChangeLabels().length, new MyFundItemClickListener(this, (byte) 0),
					this);
			l_listView.setListAdapter(l_listAdapter);
			requestFundList();

		}

	}

	public MyFundFECXActivity() {
		super();
		super.setAutoRefresh(false);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Clearing selectedView leaves onScroll nothing to recolour until a view is selected
		// again.
		lastClickedPosition = -1;
		selectedPosition = -1;
		selectedView = null;
		// listView is used without a null check, so initViews must have found the main list before
		// any resume.
		listView.scrollToPosition(0);
		listView.resetScroll();
		FundSLVAdapter adapter = this.listAdapter;
		// Only the main list is emptied, with a fresh zero-row text table and the existing
		// intData; the secondary list is not touched here.
		String[][] temp = new String[0][textColumnCount];
		adapter.setData(temp, intData);
		this.listAdapter.notifyDataSetInvalidated();
		requestFundList();
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		TradeTimeoutConfig.markActivity();
		if (totalItemCount > visibleItemCount) {
			if (selectedView != null) {
				// When a selected view is held, indexes from firstVisibleItem through
				// firstVisibleItem + visibleItemCount, both included, get the highlight colour:
				// first 0 and visible 6 colour indexes 0 to 6.
				if (selectedPosition <= visibleItemCount + firstVisibleItem
						&& selectedPosition >= firstVisibleItem)
					selectedView.setBackgroundColor(ResourceHelper
							.getColor(2131099697));
				else
					selectedView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only marks user activity for the trade timeout.
		TradeTimeoutConfig.markActivity();

	}
}
