/*
 * Shows the results of the contract query set up on the page with index 1241. initData reads the
 * date range, contract type and direction from AppState.ExtraBundle and builds a JYSLVAdapter
 * whose headers depend on the type. Every onResume sends a "rzrq_hycx" query with the LoginSession
 * type-2 credentials, with queryCallback receiving the reply, then clears the selection and shows
 * an empty table. onScroll keeps the selected row's highlight in step with what is visible, and
 * the title view navigates back to the query form.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.table.TableFiller2;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.QueryHelper;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

public class MyJY_RZRQ_HYCXListActivity extends JYQueryActivity implements
		AbsListView.OnScrollListener {
	
	/**
	 * Both counts are 17. The empty table set in onResume is a 0-by-17 array.
	 */
	int textColumnCount;
	int valueColumnCount;
	QueryHelper queryParams;
	/**
	 * Starts with zero rows and is the same array handed to the adapter in initData and onResume.
	 */
	int[][] cellValues;
	LinearLayout emptyLayout;
	private String startDate;
	String endDate;
	String contractType;
	String direction;
	Button actionButton;
	Button searchButton;
	Button filterButton;
	Button sortButton;
	/**
	 * selectedIndex, selectedPosition and selectedRow are reset to -1, -1 and null on every
	 * resume.
	 */
	int selectedIndex;
	int selectedPosition;
	View selectedRow;
	
	private HycxListRequestCallback2 queryCallback;
	private HycxListClickListener clickListener;
	boolean scrollEnabled;

	{
		this.textColumnCount = 17;
		this.valueColumnCount = 17;
		cellValues = new int[0][valueColumnCount];
		this.queryCallback=new HycxListRequestCallback2(this,this);
		this.clickListener = new HycxListClickListener(this);
		this.scrollEnabled = true;
		pageIndex = 1242;
		setTabBarEnabled(false);
	}

	@Override
	protected final int getLayoutId() {
		return 2130903160;
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("\u5408\u7EA6\u67E5\u8BE2");
		if (rightButton != null) {
			rightButton.setText("\u91CD\u67E5");
		}
	}

	@Override
	protected final void onTitleViewReady(View view) {
		// Opens page 1241, the pageIndex of MyJY_RZRQ_HYCXActivity, and hands the current bundle
		// back so the saved dates and filters carry over.
		TradeTimeoutConfig.markRefresh();
		openActivity(1241, AppState.ExtraBundle, -1, true);
	}

	@Override
	protected final void initData()
	{
		super.initData();
		startDate = AppState.ExtraBundle.getString("JY_WTCX_START_DATE");
		endDate = AppState.ExtraBundle.getString("JY_WTCX_END_DATE");
		// A type of "02" selects TableFiller2 report headers, and any other value selects capital
		// headers. A missing value would fail at that equals call.
		contractType = AppState.ExtraBundle.getString("JY_RZRQ_HYLB");
		System.out.println("\n----hylb----"+contractType);
		direction = AppState.ExtraBundle.getString("JY_RZRQ_HYFX");
		emptyLayout = (LinearLayout) findViewById(2131361834);
		emptyLayout.setVisibility(View.GONE);
		actionButton = (Button) findViewById(2131362199);
		searchButton = (Button) findViewById(2131361837);
		filterButton = (Button) findViewById(2131361836);
		sortButton = (Button) findViewById(2131361835);
		if (filterButton != null) {
			filterButton.setVisibility(View.GONE);
			actionButton.setVisibility(View.GONE);	
		}
		filterButton.setOnClickListener(clickListener);
		actionButton.setOnClickListener(clickListener);
		sortButton.setOnClickListener(clickListener);
		searchButton.setOnClickListener(clickListener);
		resultListView = (ScrollListView) findViewById(2131361833);
		if (resultListView != null) {
			resultAdapter = new JYSLVAdapter(
					this,
					contractType.equals("02") ? TableFiller2.getReportHeaders()
							: TableFiller2.getCapitalHeaders(), cellTexts,
					cellValues, valueColumnCount, new HycxListItemClickListener2(this, (byte) 0),
					this);
			resultListView.setListAdapter(resultAdapter);
		}
	}

	@Override
	protected void onResume() {
		showLoading((Context) this);
		// The start and end dates are the padded yyyyMMdd strings saved by the query form.
		// direction and contractType are passed as read in initData.
		TradeRequests.sendQueryHelperRequest(
				"Z", 
				LoginSession.getAccountByType(2),
				LoginSession.getSessionKeyByType(2),
				LoginSession.getSecondExtraFlag(),
				LoginSession.getDisplayAccount(),
				"",
				direction,
				contractType, 
				"", "", startDate, endDate, 
				queryCallback,"rzrq_hycx",5);
		
		// While the reply is pending, the selection is forgotten, the list scrolls to the top and
		// the adapter shows zero rows.
		selectedIndex = -1;
		selectedPosition = -1;
		selectedRow = null;
		resultListView.scrollToRow(0);
		resultListView.resetScroll();
		resultAdapter.setData(new String[0][textColumnCount], cellValues);
		resultAdapter.notifyDataSetChanged();
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView abslistview, int i, int j, int k) {
		TradeTimeoutConfig.markRefresh();
		// Highlight the selected row only while it is inside the visible range.
		if (k > j && selectedRow != null) {
			// The upper bound is inclusive. With first visible 10 and 5 visible, positions 10
			// through 15 keep the highlight colour and others turn white.
			if (selectedPosition >= i && selectedPosition <= i + j) {
				selectedRow
						.setBackgroundColor(ResourceHelper.getColor(2131099697));
			} else {
				selectedRow.setBackgroundColor(Color.WHITE);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView abslistview, int i) {
	}

	@Override
	protected final void ensureLoggedIn() {
	}

}
