package com.fennovik.android.phone.activity;

import android.view.View;

final class PageBackClickListener implements View.OnClickListener {
	final CsZiXunActivity activity;

	PageBackClickListener(CsZiXunActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// fontLevel never drops below 1. The adapter is rebound to the same rows.
		if (1 < activity.fontLevel) {
			activity.fontLevel--;
			activity.currentLevel.adapter.setData(activity.currentLevel.rows);
			activity.currentLevel.listView.setAdapter(activity.currentLevel.adapter);
			activity.currentLevel.adapter.notifyDataSetChanged();
		}
	}
}
