package com.fennovik.android.phone.activity;

import android.view.View;

final class GgzxPrevPageListener implements View.OnClickListener {
	final GGZXActivity activity;

	GgzxPrevPageListener(GGZXActivity arg1) {
		activity = arg1;
	}

	@Override
	public final void onClick(View arg0) {
		// The font level never goes below 1. The same rows are bound again, and only the level changes.
		if (1 < activity.fontSizeLevel) {
			--activity.fontSizeLevel;
			activity.currentState.adapter.setData(activity.currentState.rows);
			activity.currentState.listView.setAdapter(activity.currentState.adapter);
			activity.currentState.adapter.notifyDataSetChanged();
		}
	}
}
