/*
 * Shows a second-level menu with two fixed entries, using the same layout id and list adapter type
 * as the quotation-transfer home page. List taps go to JYBJZRMoreMenuListener, and popup item taps
 * go to JYBJZRMoreItemClickListener. This page's pageIndex 1220 is the value the home page opens
 * from its title view.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.ListView;

import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.table.ColumnConfigHolder;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;

/**
 * 报价转让 -  更多
 */
public class JY_BJZR_MoreActivity extends JYBaseActivity {

	private ListView listView;
	private BJZRHomeAdapter adapter;
	/**
	 * The list shows these two fixed labels in this order, so list positions 0 and 1 match them.
	 */
	private String[] items = new String[] {
			"1.更改账号", "2.修改密码" 
	};

	private JYBJZRMoreMenuListener itemListener = new JYBJZRMoreMenuListener(this, (byte) 0);

	public JY_BJZR_MoreActivity() {
		pageIndex = 1220;
		setTabBarEnabled(true);
	}

	@Override
	protected final int getLayoutId() {
		return 2130903141;
	}

	@Override
	protected final void setCallback(NavigationPopup ddfp) {
		ddfp.setItemClickListener(new JYBJZRMoreItemClickListener(this, ddfp));
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("更多");
		// 隐藏右键
		if (rightButton != null) {
			// The right button is hidden only when the layout provides one.
			rightButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected final void onTabReset() {
		// The four titles and icon ids are matched by position, the same set the home page uses.
		String title[] = new String[] { "最近浏览", "涨跌排行", "综合排名", "资讯中心" };
		int foldIconId[] = new int[] { 2130837767,
				2130837765, 2130837766,
				2130837768 };
		ColumnConfigHolder.getInstance().setData(title, foldIconId);
	}

	@Override
	protected final void initData() {
		super.initData();

		listView = (ListView) this.findViewById(2131362059);
		// The adapter reads the fixed items array directly.
		adapter = new BJZRHomeAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemListener);
	}
}
