/*
 * Lists the ETF business menu. Titles come from a resource array, FundQueryAdapter renders them
 * into the queryView list, and FundETFItemClickListener handles taps. The HAS_TOPBAR resource
 * integer decides two things: whether the tab bar is enabled, and whether the title gets a
 * dropdown marker.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.widget.AbsListView;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.viewadapter.FundQueryAdapter;
import com.fennovik.common.android.base.ResourceHelper;

/**
 * ETF业务菜单
 */
public class FundETFActivity extends JYBaseActivity implements AbsListView.OnScrollListener{
	private ListView listView;
	private String[] items;
	int[] icons;
	private FundQueryAdapter adapter;
	private FundETFItemClickListener itemClickListener = new FundETFItemClickListener(this);
	
	public FundETFActivity(){
		pageIndex = 2037;
		// A HAS_TOPBAR value of 0 enables the tab bar, and any other value disables it. initView
		// makes the same test for the title text.
		if(ResourceHelper.getInteger(R.integer.HAS_TOPBAR)==0){
			setTabBarEnabled(true);
		}else{
			setTabBarEnabled(false);
		}
	}
	@Override
	protected final int getLayoutId() {
		return R.layout.fund_cn_query_layout;
	}
	@Override
	protected final void initView(){
		super.initView();
		//标题名称
		titleText = "ETF业务";
		//标题栏初始化
		if(ResourceHelper.getInteger(R.integer.HAS_TOPBAR)==0){
			// The ▼ suffix appears only when HAS_TOPBAR is 0, which matches the tab-bar choice
			// made in the constructor.
			titleLabel.setText(titleText+"▼");
		}else{
			titleLabel.setText(titleText);
		}
	}
	@Override
	protected final void initData() {
		super.initData();
		listView = (ListView) findViewById(R.id.queryView);
		items = ResourceHelper.getStringArray(R.array.fund_etf_page);
		icons = ResourceHelper.getIntArray(R.array.fund_etf_page_icon);
		adapter = new FundQueryAdapter(this, items);
		listView.setAdapter(adapter);
		// Taps go to the listener made in the field initializer. It holds this activity.
		listView.setOnItemClickListener(itemClickListener);
	}

	@Override
	public final void onBackKey() {
		super.onBackKey();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
