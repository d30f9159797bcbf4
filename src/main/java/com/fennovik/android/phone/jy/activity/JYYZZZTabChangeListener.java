/*
 * Forwards each tab change in JYYZZZTabActivity to its static selectTabButton, keeping the button
 * state in step with the selected tab.
 */
package com.fennovik.android.phone.jy.activity;

import android.widget.TabHost;

final class JYYZZZTabChangeListener implements TabHost.OnTabChangeListener {
final JYYZZZTabActivity activity;

JYYZZZTabChangeListener(JYYZZZTabActivity aAct){
	activity = aAct;
}

/** 当功能选项卡切换 */
@Override
public final void onTabChanged(String tabId) {
	// tabId goes unchanged to selectTabButton.
	JYYZZZTabActivity.selectTabButton(activity, tabId);
}
}
