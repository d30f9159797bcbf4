/*
 * Base for tab-hosting screens that acts as its own ActivityHost: the constructor stores this as
 * callback, and openTabActivity passes getCallback() to the shared manager's startPage with
 * request code -1 and no loading indicator. initTabManagers resets the shared TabManager by
 * clearing its stack, then initialising stacks, then tabs. Back finishes this activity through the
 * manager, and getActivity returns this instance.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.os.Bundle;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.activity.tabs.TabManager;
import com.fennovik.common.android.phone.ABaseTabActivity;
import com.fennovik.common.android.phone.ActivityHost;

public class KdsBaseTabActivity extends ABaseTabActivity implements ActivityHost {
	public KdsBaseTabActivity() {
		callback = this;
	}

	/** 初始化页面的Manager */
	protected void initTabManagers() {
		// 清空Tab
		TabManager.getInstance().clearStack();
		// 初始化Tabmanager
		TabManager.getInstance().initStacks();
		// 初始化Tabs
		TabManager.getInstance().initTabs();
	}

	public final void openTabActivity(int startType, Bundle bundle) {
		KActivityMgr.getInstance().startPage(getCallback(), startType, bundle, -1, false);
	}

	@Override
	public void onBackKey() {
		KActivityMgr.finishActivity(this);
	}
	
	@Override
	public final void onBackDone() {
	}
	
	@Override
	public final int getTabIndex() {
		return super.getTabIndex();
	}
	
	@Override
	public final Activity getActivity() {
		return this;
	}
	
	
}
