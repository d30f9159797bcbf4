/*
 * The constructor installs a MinuteRefreshTask as refresher, and the two static access methods let
 * other classes call this view's cancelWrap and cancelRefresh.
 */
package com.fennovik.android.phone.view;

import android.content.Context;

/**
 * 交易界面中的分时走势
 */
public class JYMinuteView extends MinuteView {

	public JYMinuteView(Context context) {
		super(context);
		refresher = new MinuteRefreshTask(this);
	}

	static void access$000(JYMinuteView view) {
		view.cancelWrap();
	}

	static void access$100(JYMinuteView view) {
		view.cancelRefresh();
	}
}
