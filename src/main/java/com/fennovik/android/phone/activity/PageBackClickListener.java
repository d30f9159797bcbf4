package com.fennovik.android.phone.activity;

import android.view.View;

final class PageBackClickListener implements View.OnClickListener {
	final CsZiXunActivity activity;

	PageBackClickListener(CsZiXunActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// pageIndex never drops below 1. The adapter is rebound to the same dataList.
		if (1 < activity.pageIndex) {
			activity.pageIndex--;
			activity.listHolder.adapter.setData(activity.listHolder.dataList);
			activity.listHolder.listView.setAdapter(activity.listHolder.adapter);
			activity.listHolder.adapter.notifyDataSetChanged();
		}
	}
}
