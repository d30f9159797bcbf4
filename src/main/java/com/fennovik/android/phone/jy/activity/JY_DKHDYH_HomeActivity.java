/*
 * Shows a menu list from a string-array resource and hands item taps to
 * DkhdyhHomeItemClickListener. Navigation popup taps go to DkhdyhHomeMenuClickListener, and the
 * back key returns to page 11. It uses the same layout id, adapter type and tab titles as the
 * quotation-transfer home page.
 */
package com.fennovik.android.phone.jy.activity;

import android.widget.ListView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.table.ColumnConfigHolder;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.common.android.base.ResourceHelper;

/**
 * 转账主页Holder
 */
public class JY_DKHDYH_HomeActivity extends JYBaseActivity {

	private ListView listView;
	private BJZRHomeAdapter adapter;
	private String[] items;
	int[] menuIcons;

	private DkhdyhHomeItemClickListener itemListener = new DkhdyhHomeItemClickListener(this);

	{
		// pageIndex and the tab bar are set in the instance initialiser, before any lifecycle
		// call.
		pageIndex = 1401;
		setTabBarEnabled(true);
	}

	@Override
	protected final int getLayoutId() {
		return 2130903141;
	}

	@Override
	protected final void setCallback(NavigationPopup ddfp) {
		ddfp.setItemClickListener(new DkhdyhHomeMenuClickListener(this, ddfp));
	}

	@Override
	protected final void initView() {
		super.initView();
		titleText = "银证转账";
		// The title always shows the ▼ marker; titleText keeps the plain text.
		titlesQ2.setText(titleText + "\u25bc");// \u25bc:▼
	}

	@Override
	protected final void onTabReset() {
		// Titles and icon ids are matched by position and must stay the same length.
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
		// The adapter shows the resource array as it is.
		items = ResourceHelper
				.getStringArray(2131230818);
		adapter = new BJZRHomeAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemListener);
	}

	@Override
	public final void onBackKey() {
		// Marking activity before navigating resets the trade timeout on a back press.
		TradeTimeoutConfig.markActivity();

		KActivityMgr.getInstance().startPage(this.callback, 11, null, -1, true);
	}
}
