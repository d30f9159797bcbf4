package com.fennovik.android.phone.activity;

import android.view.View;

final class GgzxNextPageListener implements View.OnClickListener {
	final GGZXActivity activity;

	GgzxNextPageListener(GGZXActivity arg1) {
		activity = arg1;
	}

	@Override
	public final void onClick(View arg0) {
		// The font level stops at 9. After each step the adapter is set again on the same rows.
		if (9 > activity.fontSizeLevel) {
			++activity.fontSizeLevel;
			activity.currentState.adapter.setData(activity.currentState.rows);
			activity.currentState.listView.setAdapter(activity.currentState.adapter);
			activity.currentState.adapter.notifyDataSetChanged();
		}
	}
}
