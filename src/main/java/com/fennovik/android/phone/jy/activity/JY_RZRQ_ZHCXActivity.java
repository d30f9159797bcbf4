/*
 * Shows the composite query menu of the margin trading section with the bottom tab bar turned on.
 * Menu labels come from a string array resource and fill a list through BJZRHomeAdapter, and taps
 * go to itemClickListener. Any scroll refreshes the trade timeout. Leaving the screen asks for
 * confirmation in a dialog first.
 */
package com.fennovik.android.phone.jy.activity;

import android.widget.AbsListView;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.table.ColumnConfigHolder;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.common.android.base.ResourceHelper;

public class JY_RZRQ_ZHCXActivity extends JYBaseActivity implements
		AbsListView.OnScrollListener {
	private ListView listView;// 主流程icon
	private BJZRHomeAdapter homeAdapter; // 主流程adapter
	private String[] menuItems;// 文本
	int[] menuIcons;

	/**
	 * Created with the activity and attached to the list in initData.
	 */
	private ZhcxQueryItemClickListener itemClickListener = new ZhcxQueryItemClickListener(
			this, (byte) 0);

	/**
	 * Shows the bottom tab bar, as on the home pages.
	 */
	public JY_RZRQ_ZHCXActivity() {
		super();
		pageIndex = 1230; // 综合查询
		// Set in the constructor, so the tab bar choice is made before any view is built.
		setTabBarEnabled(true);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_rzrq_zhcx;
	}

	@Override
	protected final void setCallback(NavigationPopup navigationPopup) {
		// Taps on navigation popup items go to ZhcxItemClickListener, which gets the popup as
		// well.
		navigationPopup.setItemClickListener(new ZhcxItemClickListener(
				this, navigationPopup));
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("综合查询");

		if (rightButton != null)
			rightButton.setText(ResourceHelper.getString(R.string.openjy_back));
	}

	@Override
	protected final void onTabReset() {
		// The labels and the drawable resource ids pair up by position, so both arrays must keep
		// the same length and order.
		String[] names = { "最近浏览", "涨跌排行", "综合排名", "资讯中心" };
		ColumnConfigHolder.getInstance().setData(names,
				new int[] { 2130837767, 2130837765, 2130837766, 2130837768 });
	}

	@Override
	protected final void initData() {
		super.initData();
		listView = (ListView) findViewById(R.id.homepage_scHome_list);

		// The adapter gets only the labels; the number of rows follows the length of this array.
		menuItems = ResourceHelper.getStringArray(R.array.txt_menuItems_zhcx);

		homeAdapter = new BJZRHomeAdapter(this, menuItems);
		listView.setAdapter(homeAdapter);
		listView.setOnItemClickListener(itemClickListener);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Both scroll callbacks count as user activity for the trade timeout, whether or not the
		// list moves.
		TradeTimeoutConfig.markRefresh();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		TradeTimeoutConfig.markRefresh();
	}

	@Override
	protected final void ensureLoggedIn() {
	}

	@Override
	protected final void confirmExit() {
		// The dialog is an action too, so the timeout is marked before it opens; only the confirm
		// button gets a listener, and the cancel button gets null.
		TradeTimeoutConfig.markActivity();
		DialogUtils.showSimpleDialog(this, "交易提示", "确定要退出融资融券吗？", "确定",
				"取消", new ZhcxConfirmListener(this), null);
	}

}
