/*
 * Rank-tab screen. pageIndex 5201 makes the base class check the rank radio. Each resume clears
 * all notifications, shows loading and requests business 600225 with type 2, and
 * WdzxResponseHandler puts the reply into the list.
 */
package com.fennovik.android.phone.news.activity;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.request.RequestSender2;
import com.fennovik.common.android.notification.NotificationHelper;

public class WDZXNewsActivity extends BaseNewsActivity {

	private WdzxResponseHandler newsHandler = new WdzxResponseHandler(this, this);

	public WDZXNewsActivity() {
		pageIndex = 5201;
	}

	@Override
	protected final void initData() {
		super.initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		NotificationHelper.initialize(this);
		NotificationHelper.cancelAll();
		showLoading(this);
		// The request is sent after super.onResume, so the tab is already checked when loading
		// starts.
		RequestSender2.sendSimpleRequest("600225", "0", AppInfo.getAccount(), 2, newsHandler);
	}
}
