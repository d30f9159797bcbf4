package com.fennovik.android.phone.activity;

import android.view.View;

final class GgzxNextPageListener implements View.OnClickListener {
	final GGZXActivity activity;

	GgzxNextPageListener(GGZXActivity arg1) {
		activity = arg1;
	}

	@Override
	public final void onClick(View arg0) {
		// pageIndex stops at 9. After each step the adapter is set again on the same rows.
		if (9 > activity.pageIndex) {
			++activity.pageIndex;
			activity.currentState.adapter.setData(activity.currentState.rows);
			activity.currentState.listView.setAdapter(activity.currentState.adapter);
			activity.currentState.adapter.notifyDataSetChanged();
		}
	}
}
