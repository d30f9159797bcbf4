package com.fennovik.android.phone.activity;

import android.view.View;

final class NextPageClickListener implements View.OnClickListener {
	final HomeCsZiXunActivity activity;

	NextPageClickListener(HomeCsZiXunActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Font levels stop at 9, and a click on level 9 does nothing. The same data is rebound with only
		// textSizeLevel changed.
		if (9 > activity.textSizeLevel) {
			activity.textSizeLevel++;
			activity.listHolder.adapter.setData(activity.listHolder.data);
			activity.listHolder.listView.setAdapter(activity.listHolder.adapter);
			activity.listHolder.adapter.notifyDataSetChanged();
		}
	}
}
