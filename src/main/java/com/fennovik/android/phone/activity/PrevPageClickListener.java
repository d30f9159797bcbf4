package com.fennovik.android.phone.activity;

import android.view.View;

final class PrevPageClickListener implements View.OnClickListener {
	final HomeCsZiXunActivity activity;

	PrevPageClickListener(HomeCsZiXunActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The font level never drops below 1. The same data is rebound, so only textSizeLevel differs
		// between pages.
		if (1 < activity.textSizeLevel) {
			activity.textSizeLevel--;
			activity.listHolder.adapter.setData(activity.listHolder.data);
			activity.listHolder.listView.setAdapter(activity.listHolder.adapter);
			activity.listHolder.adapter.notifyDataSetChanged();
		}
	}
}
