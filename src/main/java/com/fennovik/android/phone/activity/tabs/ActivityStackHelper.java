/*
 * Builds the home screen's tabs: one each for HomeActivity, HomeUserStockActivity and
 * HomeZiXunActivity. The stored first-tab choice goes first and the rest follow in a fixed order.
 * The singleton also gives the base controller a fixed filter and intent on one action. openTab
 * adds ZixunContentActivity tabs when they are asked for.
 */
package com.fennovik.android.phone.activity.tabs;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TabHost;

import com.fennovik.android.phone.activity.HomeActivity;
import com.fennovik.android.phone.activity.HomeUserStockActivity;
import com.fennovik.android.phone.activity.HomeZiXunActivity;
import com.fennovik.android.phone.activity.ZixunContentActivity;
import com.fennovik.android.phone.table.HomeTabStore;
import com.fennovik.common.android.phone.TabHostController;

/**
 * 首页标签页管理类
 * 
 */
public final class ActivityStackHelper extends TabHostController {

	@SuppressWarnings("unused")
	private static final String TAG_HOME_DAOHANG = "TAB_HOME_DAOHANG";
	@SuppressWarnings("unused")
	private static final String TAG_HOME_ZIXUAN = "TAB_HOME_ZIXUAN";
	@SuppressWarnings("unused")
	private static final String TAG_HOME_ZIXUN = "TAB_HOME_ZIXUN";
	private static final ActivityStackHelper instance = new ActivityStackHelper();

	// MainActivity本地广播Action
	@SuppressWarnings("unused")
	private final String action = "ACTION_MAINTABHOSTCONTENTCHANGE";

	// MainActivity本地广播Filter
	private final IntentFilter filter = new IntentFilter(action);
	// MainActivity本地广播Intent
	private final Intent intent = new Intent(action);

	private ActivityStackHelper() {
		// do nothing
	}

	/** 获取首页标签设置类对象 */
	public static final ActivityStackHelper getInstance() {
		return instance;
	}

	/** 创建本地广播过滤器 */
	@Override
	protected final IntentFilter createFilter() {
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
		String firstId = "TAB_HOME_DAOHANG";
		// Row 1, column 0 of the stored tab table names the first tab. A null entry or "homedata"
		// falls back to the same cell of the default table.
		Object firstObj = HomeTabStore.loadTabs()[1][0];
		if(null!=firstObj&&!firstObj.toString().equals("homedata")){
			firstId = firstObj.toString();
		} else {
			String[][] firsttds = HomeTabStore.loadDefaultTabs();
			Object obj = firsttds[1][0];
			firstId = obj.toString();
		}
		
		
		// Only a recognised tag is added here. For any other value no tab goes first, and all
		// three are added below in default order.
		if(firstId.toString().equals("TAB_HOME_DAOHANG")){
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(TAG_HOME_DAOHANG).setIndicator(TAG_HOME_DAOHANG);
			tabSpec.setContent(new Intent(activity, HomeActivity.class));
			tabHost.addTab(tabSpec);	
		} else if(firstId.toString().equals("TAB_HOME_ZIXUAN")) {
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(TAG_HOME_ZIXUAN).setIndicator(TAG_HOME_ZIXUAN);
			tabSpec.setContent(new Intent(activity, HomeUserStockActivity.class));
		    tabHost.addTab(tabSpec);
		}else if(firstId.toString().equals("TAB_HOME_ZIXUN")){
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(TAG_HOME_ZIXUN).setIndicator(TAG_HOME_ZIXUN);
			tabSpec.setContent(new Intent(activity, HomeZiXunActivity.class));
			tabHost.addTab(tabSpec);
		}
		
		// 定义标签
		TabHost.TabSpec tabSpec  = tabHost.newTabSpec(TAG_HOME_DAOHANG).setIndicator(TAG_HOME_DAOHANG);
		tabSpec.setContent(new Intent(activity, HomeActivity.class));
		if (!firstId.equals(TAG_HOME_DAOHANG)) tabHost.addTab(tabSpec);

		tabSpec = tabHost.newTabSpec(TAG_HOME_ZIXUAN).setIndicator(TAG_HOME_ZIXUAN);
		tabSpec.setContent(new Intent(activity, HomeUserStockActivity.class));
		if (!firstId.equals(TAG_HOME_ZIXUAN)) tabHost.addTab(tabSpec);

		tabSpec = tabHost.newTabSpec(TAG_HOME_ZIXUN).setIndicator(TAG_HOME_ZIXUN);
		tabSpec.setContent(new Intent(activity, HomeZiXunActivity.class));
		if (!firstId.equals(TAG_HOME_ZIXUN)) tabHost.addTab(tabSpec);
	}

	/** 打开资讯内容标签，没有时先加入 */
	public final void openTab(String tag) {
		TabHost tabHost = host.getTabHost();
		// Selecting a tag that no tab has leaves the current tab as it was, so a mismatch
		// afterward means the tab is missing. It is then created with ZixunContentActivity and
		// selected, and later calls with the same tag reuse it.
		tabHost.setCurrentTabByTag(tag);
		if (!tag.equals(tabHost.getCurrentTabTag())) {
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(tag).setIndicator(tag);
			tabSpec.setContent(new Intent(host, ZixunContentActivity.class));
			tabHost.addTab(tabSpec);
			tabHost.setCurrentTabByTag(tag);
		}
	}
}
