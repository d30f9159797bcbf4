/*
 * Shows a fund home screen. The constructor loads menu labels and icons from resource arrays.
 * initData binds the labels to the homeView ListView through FundHomeAdapter and sends taps to an
 * item-click listener. Scroll events refresh the trade-timeout clock. showMenu fills the shared
 * ColumnConfigHolder with four fixed column labels and their header icons, and bindContent gives
 * the navigation popup its own click listener.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.widget.AbsListView;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.fund.activity.FundBaseActivity;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.table.ColumnConfigHolder;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.FundHomeAdapter;
import com.fennovik.common.android.base.ResourceHelper;

public class FundCNHomeActivity extends FundBaseActivity implements AbsListView.OnScrollListener{
	private ListView listView;
	private String[] menuItems;
	int[] menuIcons;
	private FundHomeAdapter adapter;
	/**
	 * Built by the field initializer, which runs before the constructor body, so it already exists
	 * when initData installs it on the list.
	 */
	private FundCNHomeItemClickListener itemClickListener = new FundCNHomeItemClickListener(this, (byte) 0);
	public FundCNHomeActivity() {
		super();
		// Set in the constructor, so the page index is in place before any lifecycle method runs.
		pageIndex = 5303;
		menuItems = ResourceHelper.getStringArray(R.array.fund_techbutton_text);
		menuIcons = ResourceHelper.getIntArray(R.array.fund_techbutton_icon);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fund_cn_home_layout;
	}
	@Override
	protected final void bindContent(NavigationPopup column) {
		column.setItemClickListener(new HomeItemClickListener(this, column)); 
	}
	@Override
	protected final void initView(){
		super.initView();
		labelView.setText(ResourceHelper.getString(R.string.fund_menu_jjdzh));
	}
	@Override
	protected final void showMenu(){
		// The two arrays are parallel: label i goes with drawable i, so they must keep the same
		// length and order when an item is added or moved.
		String[] itemNames = {
			"最近浏览",
			"涨跌排行",
			"综合排名",	
			"资讯中心"				
		};

		int[] itemIDs = 
		{
			R.drawable.headbarimg_zjjj_lately_browse,
			R.drawable.headbarimg_zjjj_dq_ranking,
			R.drawable.headbarimg_zjjj_zh_famous,
			R.drawable.headbarimg_zjjj_funmd_zxzx
		};
		ColumnConfigHolder.getInstance().setData(itemNames, itemIDs);
	}

	@Override
	protected final void initData() {
		super.initData();
		listView = (ListView) findViewById(R.id.homeView);
		adapter = new FundHomeAdapter(this, menuItems);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnScrollListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Every scroll callback, including each step of a fling, calls
		// TradeTimeoutConfig.markActivity.
		TradeTimeoutConfig.markActivity();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// A change of scroll state calls markActivity too.
		TradeTimeoutConfig.markActivity();
	}
}
