package com.fennovik.android.phone.activity;

import android.view.View;

final class CsZiXunPageNextListener implements View.OnClickListener {
	final CsZiXunActivity activity;

	@Override
	public final void onClick(View view) {
		// pageNo stops at 9, and clicks beyond that do nothing. Otherwise the adapter is rebound
		// to newsData and notified.
		if (9 > this.activity.pageNo) {
			this.activity.pageNo += 1;
			this.activity.newsPanel.newsAdapter
					.setData(this.activity.newsPanel.newsData);
			this.activity.newsPanel.newsListView
					.setAdapter(this.activity.newsPanel.newsAdapter);
			this.activity.newsPanel.newsAdapter.notifyDataSetChanged();
		}
	}

	CsZiXunPageNextListener(CsZiXunActivity activity) {
		this.activity = activity;
	}
}
