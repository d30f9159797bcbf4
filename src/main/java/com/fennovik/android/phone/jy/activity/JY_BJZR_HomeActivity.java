/*
 * Shows a menu list whose entries come from a string-array resource, and hands item taps to
 * JYBJZRHomeMenuListener. A tap on the title view opens page 1220, the pageIndex that
 * JY_BJZR_MoreActivity sets. The back key goes to page 11. Back presses and scroll events reset
 * the trade timeout through TradeTimeoutConfig.markActivity, and AppConfig.menuStyle 1 switches to
 * a dropdown-style title.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.popup.NavigationPopup;
import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.android.phone.table.ColumnConfigHolder;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.common.android.base.ResourceHelper;

/**
 *报价转让
 */
public class JY_BJZR_HomeActivity extends JYBaseActivity implements
		AbsListView.OnScrollListener {

	private ListView listView;
	private BJZRHomeAdapter adapter;
	private String[] items;

	private JYBJZRHomeMenuListener itemListener = new JYBJZRHomeMenuListener(this, (byte) 0);

	public JY_BJZR_HomeActivity() {
		// Set in the constructor and set again in onResume, so the value stays 1091 whenever the
		// page is shown.
		pageIndex = 1091;
		setTabBarEnabled(true);
		// In menu style 1, the page stores its own index 1091 under "GO" in the shared ExtraBundle
		// as soon as it is constructed.
		if (AppConfig.menuStyle == 1) {
			ExtraBundle.putInt("GO", 1091);
		}
	}

	@Override
	protected final int getLayoutId() {
		return 2130903141;
	}

	@Override
	protected final void setCallback(NavigationPopup ddfp) {
		// Taps on navigation popup items go to a listener that holds both this activity and the
		// popup.
		ddfp.setItemClickListener(new JYBJZRHomeItemClickListener(this, ddfp));
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("报价转让");
		rightButton.setText("更多"); // the title button opens the more page 1220
		// In menu style 1, the title gains a ▼ marker and updateMenuOrder is called; otherwise the
		// plain title set above stays.
		if (AppConfig.menuStyle == 1) {
			titleText = "报价转让";
			titlesQ2.setText(titleText + "\u25bc");// \u25bc:▼
			updateMenuOrder();
		}
	}

	@Override
	protected final void onTabReset() {
		// Titles and icon ids are matched by position, so the two arrays must keep the same length
		// and order.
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
		items = ResourceHelper.getStringArray(
				2131230929);
		adapter = new BJZRHomeAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemListener);
	}

	@Override
	protected final void onTitleViewReady(View view) {
		// Opens page 1220 with no extra data and -1 as the third argument.
		openActivity(1220, null, -1, false);
	}

	@Override
	public final void onBackKey() {
		// Marking activity before navigating resets the trade timeout on a back press.
		TradeTimeoutConfig.markActivity();

		KActivityMgr.getInstance().startPage(this.callback, 11, null, -1, true);
	}

	@Override
	protected void onResume() {
		// Assigned before super.onResume, so the inherited resume logic always sees 1091.
		pageIndex = 1091;
		super.onResume();
	}



	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Scrolling counts as user activity for the trade timeout, the same as
		// onScrollStateChanged.
		TradeTimeoutConfig.markActivity();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		TradeTimeoutConfig.markActivity();
	}


}
