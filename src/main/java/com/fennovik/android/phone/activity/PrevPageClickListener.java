package com.fennovik.android.phone.activity;

import android.view.View;

final class PrevPageClickListener implements View.OnClickListener {
	final HomeCsZiXunActivity activity;

	PrevPageClickListener(HomeCsZiXunActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The page index never drops below 1. The same data is rebound, so only pageIndex differs
		// between pages.
		if (1 < activity.pageIndex) {
			activity.pageIndex--;
			activity.listHolder.adapter.setData(activity.listHolder.data);
			activity.listHolder.listView.setAdapter(activity.listHolder.adapter);
			activity.listHolder.adapter.notifyDataSetChanged();
		}
	}
}
