/*
 * Shows the bank-transfer menu as a list whose titles come from a string-array resource. Item taps
 * go to itemClickListener, and navigation popup items go to their own listener. The screen also
 * supplies the bottom tab texts and icons, and scrolling refreshes the trade timeout.
 */
package com.fennovik.android.phone.jy.activity;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.table.ColumnConfigHolder;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.common.android.base.ResourceHelper;

public class JY_RZRQ_YZZZHomeActivity extends JYBaseActivity implements OnScrollListener {
	private ListView listView;
	private BJZRHomeAdapter adapter;
	private String[] menuTitles;
	int[] menuIcons;
	
	public JY_RZRQ_YZZZHomeActivity() {
		pageIndex = 1401;
		setTabBarEnabled(true);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_rzrq_home;
	}
//	弹出框,点击
	@Override
	protected final void setCallback(NavigationPopup navigationPopup) {
		navigationPopup.setItemClickListener(new ZHomeItemClickListener(this, navigationPopup));
	}

	@Override
	protected final void initView() {
		super.initView();
		titleText = "银证转账";
		titlesQ2.setText(titleText);
		titlesQ2.setEnabled(false);
	}

	//底部,排行,资讯 那些
	@Override
	protected final void onTabReset() {
		String[] tabText = {"最近浏览", "涨跌排行", "综合排名", "资讯中心"};
		int[] tabIcons = {2130837767, 2130837765, 2130837766, 2130837768};
		// Texts and icons pair up by position, so both arrays must keep the same length and order.
		ColumnConfigHolder.getInstance().setData(tabText, tabIcons);
	}

	@Override
	protected final void initData() {
		super.initData();
		listView = (ListView) findViewById(R.id.lv_list_common);
		// The adapter, and so the list rows, follow this array's order.
		menuTitles = ResourceHelper.getStringArray(R.array.jy_rzrq_bank_transfer);//菜单名称
		adapter = new BJZRHomeAdapter(this, menuTitles);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
	}

	/**
	 * Field initializers run during construction, so this listener exists before initData attaches
	 * it, even though it is declared further down.
	 */
	private ZHomeBankItemClickListener itemClickListener = new ZHomeBankItemClickListener(this, (byte) 0);
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// user is active,refresh time
		TradeTimeoutConfig.markRefresh();
	}

	/**
	 * Both scroll callbacks count as user activity on this screen.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// user is active,refresh time
		TradeTimeoutConfig.markRefresh();
	}

	@Override
	protected final void ensureLoggedIn() {
	}

}
