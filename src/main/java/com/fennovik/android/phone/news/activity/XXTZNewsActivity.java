/*
 * News-tab screen. pageIndex 5202 checks the news radio, and each resume shows loading and
 * requests business 600225 with type 3, which XxtzResponseHandler handles. Unlike the other two
 * news screens, it leaves notifications untouched.
 */
package com.fennovik.android.phone.news.activity;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.request.RequestSender2;

public class XXTZNewsActivity extends BaseNewsActivity {

	private XxtzResponseHandler newsHandler = new XxtzResponseHandler(this, this);

	public XXTZNewsActivity() {
		pageIndex = 5202;
	}

	@Override
	protected final void initData() {
		super.initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		showLoading(this);
		RequestSender2.sendSimpleRequest("600225", "0", AppInfo.getAccount(), 3, newsHandler);
	}
}
