/*
 * Singleton that fills a TabHost with "TAB_DAPAN" showing HQDaPanActivity and then "TAB_SHICHANG"
 * showing HQShiChangActivity. It hands the base controller a fixed filter and intent built from
 * the "ACTION_HQTABHOSTCONTENTCHANGE" action.
 */
package com.fennovik.android.phone.activity.tabs;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TabHost;

import com.fennovik.android.phone.activity.HQDaPanActivity;
import com.fennovik.android.phone.activity.HQShiChangActivity;
import com.fennovik.common.android.phone.TabHostController;

/**
 * 行情主标签页管理类; 行情主Activity标签设置类<br>
 * 行情主Activity标签设置类ActivityHost的设置类<br><br>
 * 
 * 增加新的标签页, 步骤如下:
 * 1. 在onTabHostReady()方法中new一个TabHost.TabSpec
 * 2. 为TabSpec设置内容(即Activity)<code>tabSpec..setContent(new Intent(activity, xxxActivity.class))</code><br>
 * 3. 为TabSpec设置标题<code>tabSpec..setIndicator("xxxxxx")</code><br>
 * 4. 将TabSpec添加到TabHost中<code>tabHost.addTab(tabSpec);</code>
 */
public final class MainTabStack extends TabHostController {

	private static final MainTabStack instance = new MainTabStack();

	// MainActivity本地广播Action
	private final String action = "ACTION_HQTABHOSTCONTENTCHANGE";

	// MainActivity本地广播Filter
	private final IntentFilter filter = new IntentFilter(action);
	// MainActivity本地广播Intent
	private final Intent intent = new Intent(action);

	private MainTabStack() {
		// do nothing
	}

	/** 获取行情主标签设置类对象 */
	public static final MainTabStack getInstance() {
		return instance;
	}

	/** 创建本地广播过滤器 */
	@Override
	protected final IntentFilter createFilter() {
		// The filter and intent share one action, so they match each other; both are created once
		// and returned unchanged on every call.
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

		// Adding order sets tab indices: DAPAN is 0 and SHICHANG is 1. The tag string is reused as
		// the indicator.
		TabHost.TabSpec tabSpec = tabHost.newTabSpec("TAB_DAPAN").setIndicator("TAB_DAPAN");
		tabSpec.setContent(new Intent(activity, HQDaPanActivity.class));
		tabHost.addTab(tabSpec);

		tabSpec = tabHost.newTabSpec("TAB_SHICHANG").setIndicator("TAB_SHICHANG");
		tabSpec.setContent(new Intent(activity, HQShiChangActivity.class));
		tabHost.addTab(tabSpec);

	}
}
