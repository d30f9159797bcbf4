/*
 * Click handler for MainTabActivity's tab bar. Each of the three tab buttons selects its tag and
 * highlights itself. The quick entry icon and the quick entry button both open module 22.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class TabClickListener implements View.OnClickListener {
	final MainTabActivity activity;

	private TabClickListener(MainTabActivity activity) {
		this.activity = activity;
	}

	/**
	 * 供外部类创建实例使用，byte 参数不使用。
	 */
	TabClickListener(MainTabActivity activity, byte marker) {
		this(activity);
	}

	public final void onClick(View v) {
		int id = v.getId();
		// Button n selects tabTags[1][n-1], so tabTags needs a row 1 with at least three tags. The
		// tab is selected before the button is highlighted.
		if(id==activity.firstTabButton.getId()){
			MainTabActivity.selectTab(activity.tabTags[1][0]);
			MainTabActivity.highlightTab(activity,activity.firstTabButton);
		}else if(id==activity.secondTabButton.getId()){
			MainTabActivity.selectTab(activity.tabTags[1][1]);
			MainTabActivity.highlightTab(activity,activity.secondTabButton);
		}else if(id==activity.thirdTabButton.getId()){
			MainTabActivity.selectTab(activity.tabTags[1][2]);
			MainTabActivity.highlightTab(activity,activity.thirdTabButton);
		}else if(id==activity.quickEntryIcon.getId()||id==activity.quickEntryButton.getId()){
			activity.openModule(22,null);
		}
	}
}
