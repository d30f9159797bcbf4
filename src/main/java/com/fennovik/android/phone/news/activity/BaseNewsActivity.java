/*
 * Shared base for the news screens. It hides the default title bar, builds its own title view with
 * a close button, wires three radio tabs, and backs the list with a BaseNewsAdapter. On every
 * resume it re-checks the tab that matches pageIndex. Subclasses set pageIndex in their
 * constructors and send their own request after calling super.onResume, so the adapter created in
 * initData already exists when their response handlers fill it. Tab clicks go through
 * TabClickListener and popup menu clicks through MenuItemClickListener, and both call back into
 * openActivity.
 */
package com.fennovik.android.phone.news.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.table.ColumnConfigHolder;
import com.fennovik.android.phone.viewadapter.BaseNewsAdapter;

public class BaseNewsActivity extends KdsBaseActivity {

	private RadioButton recentRadio;

	private RadioButton rankRadio;

	private RadioButton newsRadio;

	protected ListView newsListView;

	protected BaseNewsAdapter adapter;

	/**
	 * hideTitleBar runs in the constructor, before any lifecycle method.
	 */
	public BaseNewsActivity() {
		hideTitleBar();
	}

	@Override
	protected final int getLayoutId() {
		return 2130903237;
	}

	// 此页面菜单项点击事件
	@Override
	protected final void setCallback(final NavigationPopup navigationPopup) {
		navigationPopup.setItemClickListener(new MenuItemClickListener(this, navigationPopup));
	}

	@Override
	protected void initView() {
		super.initView();
		// Inflating only when titleView is null keeps an existing title view instead of replacing
		// it and attaching another close listener.
		if (titleView == null) {
			// The decor view is passed as parent with attachToRoot false, so layout params come
			// from the window root but setTitleView places the view.
			titleView = getLayoutInflater().inflate(2130903278, (ViewGroup) getWindow().getDecorView(), false);
			Button closeBtn = (Button) titleView.findViewById(R.id.btn_close);
			closeBtn.setOnClickListener(new CloseActivityClickListener(this));
		}
		setTitleView(titleView);
	}

	@Override
	protected final void onTabReset() {
		// The labels and the image ids are paired by index, so both arrays must keep the same
		// length and order.
		final String[] strTables = new String[] { "最近浏览", "综合排名", "资讯中心", "设置" };
		final int[] nTableImages = new int[] { 2130837767, 2130837766, 2130837768, 2130837763 };
		ColumnConfigHolder.getInstance().setData(strTables, nTableImages);
	}

	@Override
	protected void initData() {
		super.initData();
		newsListView = (ListView) findViewById(R.id.newsList);

		recentRadio = (RadioButton) findViewById(R.id.recentRadio);
		rankRadio = (RadioButton) findViewById(R.id.rankRadio);
		newsRadio = (RadioButton) findViewById(R.id.newsRadio);
		recentRadio.setOnClickListener(tabClickListener);
		rankRadio.setOnClickListener(tabClickListener);
		newsRadio.setOnClickListener(tabClickListener);

		adapter = new BaseNewsAdapter(this);
		newsListView.setAdapter(adapter);
	}

	/**
	 * The field initializer runs before the constructor body, so the listener exists before
	 * initData attaches it to the three radios.
	 */
	View.OnClickListener tabClickListener = new TabClickListener(this);

	/**
	 * pageIndex 5200 checks recent, 5201 checks rank and 5202 checks news. Any other value leaves
	 * the radios as they are.
	 */
	protected final void checkCurrentTab() {
		if (pageIndex == 5200) {
			recentRadio.setChecked(true);
		} else if (pageIndex == 5201) {
			rankRadio.setChecked(true);
		} else if (pageIndex == 5202) {
			newsRadio.setChecked(true);
		}
	}

	// 刷新当前选中的tab
	@Override
	protected void onResume() {
		super.onResume();
		checkCurrentTab();
	}
}
