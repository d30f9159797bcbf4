/*
 * Runs the margin-trading home menu. initData fills a ListView from a string array resource
 * through BJZRHomeAdapter and routes taps to HomeItemClickListener. requestUserQuery sends a user
 * query and hands the reply to queryCallback. onResume shows a pending risk notice after an
 * automatic login. The title action and confirmExit both ask for confirmation before leaving, each
 * with its own listener, and scrolling and the back key record user activity in
 * TradeTimeoutConfig.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.table.ColumnConfigHolder;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.login.LoginConfig;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 交易模块-融资融券首页
 */
public class JY_RZRQ_HomeActivity extends JYBaseActivity implements AbsListView.OnScrollListener {
	private ListView listView;
	private BJZRHomeAdapter menuAdapter;
	int[] menuIcons;
	private String[] menuItems;
	private HomeItemClickListener itemClickListener = new HomeItemClickListener(this, (byte) 0);

	HomeRequestCallback queryCallback = new HomeRequestCallback(this, this);

	public JY_RZRQ_HomeActivity() {
		super();
		pageIndex = 1230;
		setTabBarEnabled(true);
	}

	/**
	 * Shows the loading indicator first, then sends the query with the type-2 account, session key
	 * and display account; the reply goes to the given activity's queryCallback.
	 */
	static void requestUserQuery(JY_RZRQ_HomeActivity activity) {
		showLoading(activity);
		TradeRequests.sendStringTableRequest(LoginSession.getAccountByType(2), LoginSession.getSessionKeyByType(2),
			LoginSession.getDisplayAccount(), activity.queryCallback, "jy_yhcx");
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jyhome_bjzr;
	}

	@Override
	protected final void setCallback(NavigationPopup menu) {
		menu.setItemClickListener(new HomeMenuItemClickListener(this, menu));
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("融资融券");

	}

	@Override
	protected final void onTitleViewReady(View title) {
		DialogUtils.showSimpleDialog(this, "交易提示", "确定要退出融资融券吗？", "确定", "取消",
			new HomeConfirmDialogListener(this), null);
	}

	@Override
	protected final void onTabReset() {
		// Titles and icons are paired by index, so both arrays must keep the same order and the
		// same length of four.
		String[] titles = { "最近浏览", "涨跌排行", "综合排名", "资讯中心" };
		ColumnConfigHolder.getInstance().setData(titles,
			new int[] { R.drawable.mn_bottom_1_liulan, R.drawable.mn_bottom_1_zhangdie,
				R.drawable.mn_bottom_1_zonghe, R.drawable.mn_bottom_1_zixun });
	}

	@Override
	protected final void initData() {
		super.initData();
		listView = (ListView) findViewById(R.id.jyHome_bjzr_listView);
		menuItems = ResourceHelper.getStringArray(R.array.jyhome_bjzr_menus);
		menuAdapter = new BJZRHomeAdapter(JY_RZRQ_HomeActivity.this, menuItems);
		listView.setAdapter(menuAdapter);

		listView.setOnItemClickListener(itemClickListener);

	}

	@Override
	protected final void resetSession() {
		LoginSession.clearTradeLoginData();
	}

	@Override
	public final void onBackKey() {
		TradeTimeoutConfig.markRefresh();
		// Back goes straight to page 11 through KActivityMgr, without calling the base back
		// handling, after recording a timeout refresh.
		KActivityMgr.getInstance().startPage(callback,
			11, null, -1, true);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		TradeTimeoutConfig.markRefresh();
		// Runs only when auto-login is on and AppConfig.showRiskNotice is 1. A null or empty
		// extraInfo1 shows nothing; otherwise the notice is shown and extraInfo1 is set to null,
		// so a later resume cannot show it again. Auto-login is disabled whenever this branch is
		// entered.
		if (LoginSession.isAutoLogin() && AppConfig.showRiskNotice == 1) {
			if ((LoginConfig.extraInfo1 != null) && !LoginConfig.extraInfo1.equals("")) {
				DialogUtils.showMessageDialog(this, false, "风险提示", LoginConfig.extraInfo1, "确定", null,
					null, null);
				LoginConfig.extraInfo1 = null;
			}
			LoginSession.disableAutoLogin();
		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
		int totalItemCount) {
		TradeTimeoutConfig.markRefresh();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		TradeTimeoutConfig.markRefresh();
	}

	@Override
	protected final void confirmExit() {
		TradeTimeoutConfig.markRefresh();
		DialogUtils.showSimpleDialog(this, "交易提示", "确定要退出融资融券吗？", "确定", "取消",
			new HomeExitDialogListener(this), null);
	}
	
	@Override
	protected final void ensureLoggedIn(){
	}
}
