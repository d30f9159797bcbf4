/*
 * Singleton that fills a TabHost with five tabs in a fixed order: HAGActivity, SAGActivity,
 * HSAGActivity, ZXBActivity, then CYBActivity. It supplies the base controller with a filter and
 * intent on the "ACTION_ZHPMTABHOSTCONTENTCHANGE" action. New tabs are added by appending another
 * spec in onTabHostReady.
 */
package com.fennovik.android.phone.activity.tabs;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TabHost;

import com.fennovik.android.phone.zhpm.activity.CYBActivity;
import com.fennovik.android.phone.zhpm.activity.HAGActivity;
import com.fennovik.android.phone.zhpm.activity.HSAGActivity;
import com.fennovik.android.phone.zhpm.activity.SAGActivity;
import com.fennovik.android.phone.zhpm.activity.ZXBActivity;
import com.fennovik.common.android.phone.TabHostController;

public final class MoreStack extends TabHostController{


	/** 实例 */
	private static final MoreStack instance = new MoreStack();

	// 本地广播Action
	private final String action = "ACTION_ZHPMTABHOSTCONTENTCHANGE";
	// 本地广播Filter
	private final IntentFilter filter = new IntentFilter(action);
	// 本地广播Intent
	private final Intent intent = new Intent(action);

	private MoreStack(){}

	public static final MoreStack getInstance(){
		return instance;
	}



	/** 创建本地广播过滤器 */
	@Override
	protected final IntentFilter createFilter() {
		// This returns the same filter object on every call, and it matches the intent from
		// createIntent because both use one action.
		return filter;
	}

	/** 创建本地广播Intent */
	@Override
	protected final Intent createIntent() {
		return intent;
	}

	/**
	 * TabHost创建时需要调用该方法来创建标签<br>
	 * 为TabHost添加标签，这里可以自定制来实现各种功能<br>
	 */
	@Override
	protected final void onTabHostReady(final Activity activity, final TabHost tabHost) {
		// Each tab uses its tag as the indicator text, and the adding order sets the indices, from
		// "TAB_HAG" at 0 to "TAB_CYB" at 4.
		TabHost.TabSpec tabSpec = tabHost.newTabSpec("TAB_HAG").setIndicator("TAB_HAG");
		tabSpec.setContent(new Intent(activity, HAGActivity.class));
		tabHost.addTab(tabSpec);

		tabSpec = tabHost.newTabSpec("TAB_SAG").setIndicator("TAB_SAG");
		tabSpec.setContent(new Intent(activity, SAGActivity.class));
		tabHost.addTab(tabSpec);

		tabSpec = tabHost.newTabSpec("TAB_HSAG").setIndicator("TAB_HSAG");
		tabSpec.setContent(new Intent(activity, HSAGActivity.class));
		tabHost.addTab(tabSpec);

		tabSpec = tabHost.newTabSpec("TAB_ZXB").setIndicator("TAB_ZXB");
		tabSpec.setContent(new Intent(activity, ZXBActivity.class));
		tabHost.addTab(tabSpec);

		// The last tab added gets the highest index, so a new tab appended after this one would
		// become index 5.
		tabSpec = tabHost.newTabSpec("TAB_CYB").setIndicator("TAB_CYB");
		tabSpec.setContent(new Intent(activity, CYBActivity.class));
		tabHost.addTab(tabSpec);

	}

}
