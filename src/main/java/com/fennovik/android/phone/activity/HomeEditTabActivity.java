/*
 * Tab order editor: loads the saved home tabs, or the defaults when none were saved, into a
 * TouchInterceptor list. A drag ends in onSwap, which is passed to EditTabChangeListener as
 * onItemMoved(from, to). The back and home buttons share one EditTabClickListener.
 */
package com.fennovik.android.phone.activity;

import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.table.HomeTabStore;
import com.fennovik.android.phone.viewadapter.HomeTabEditAdapter;
import com.fennovik.android.phone.widget.OnItemMoveListener;
import com.fennovik.android.phone.widget.SwapListener;
import com.fennovik.android.phone.widget.TouchInterceptor;

/**
 * 首页标签编辑(22)：长按一个标签拖到另一个位置，调整首页三个标签的顺序。
 */
public class HomeEditTabActivity extends KdsBaseActivity {

	HomeTabEditAdapter tabAdapter;
	private TouchInterceptor tabList;

	public HomeEditTabActivity() {
		pageIndex = 22;
		hideTitleBar();
		setTabBarEnabled(false);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.home_edit_tab;
	}

	@Override
	protected final void initViews() {
		tabList = (TouchInterceptor) findViewById(R.id.home_edit_tab_list);
		// 没有保存过标签时用默认标签
		String[][] tabs = HomeTabStore.loadTabs();
		// Same test as MainTabActivity.showTabNames, so both screens agree on which tab set is in
		// use.
		if ("homedata".equals(tabs[1][0])) {
			tabs = HomeTabStore.loadDefaultTabs();
		}
		tabAdapter = new HomeTabEditAdapter(this, tabs);
		tabList.setAdapter(tabAdapter);
		final OnItemMoveListener moveListener = new EditTabChangeListener(this);
		// Wraps the move listener, so the list's SwapListener callback reaches it with from and to
		// unchanged.
		tabList.setChangeListener(new SwapListener() {
			@Override
			public void onSwap(int from, int to) {
				moveListener.onItemMoved(from, to);
			}
		});
		// One listener serves both buttons, so it has to tell them apart by the clicked view.
		EditTabClickListener clickListener = new EditTabClickListener(this);
		((Button) findViewById(R.id.edit_tab_back_button)).setOnClickListener(clickListener);
		((Button) findViewById(R.id.edit_tab_home_button)).setOnClickListener(clickListener);
	}
}
