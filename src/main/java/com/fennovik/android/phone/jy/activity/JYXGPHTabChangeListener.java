/*
 * Forwards each tab change in JYXGPHTabActivity to the activity's static selectTabButton, so the
 * tab buttons follow the selected tab.
 */
package com.fennovik.android.phone.jy.activity;

import android.widget.TabHost;

final class JYXGPHTabChangeListener implements TabHost.OnTabChangeListener {
final JYXGPHTabActivity activity;

JYXGPHTabChangeListener(JYXGPHTabActivity aAct){
	activity = aAct;
}

/** 当功能选项卡切换 */
@Override
public final void onTabChanged(String tabId) {
	// tabId goes unchanged to selectTabButton.
	JYXGPHTabActivity.selectTabButton(activity, tabId);
}
}
