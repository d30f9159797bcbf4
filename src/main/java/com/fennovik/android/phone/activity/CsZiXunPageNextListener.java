package com.fennovik.android.phone.activity;

import android.view.View;

final class CsZiXunPageNextListener implements View.OnClickListener {
	final CsZiXunActivity activity;

	@Override
	public final void onClick(View view) {
		// The font level stops at 9, and clicks beyond that do nothing. Otherwise the current
		// level's rows are bound again and notified.
		if (9 > this.activity.fontLevel) {
			this.activity.fontLevel += 1;
			this.activity.currentLevel.adapter
					.setData(this.activity.currentLevel.rows);
			this.activity.currentLevel.listView
					.setAdapter(this.activity.currentLevel.adapter);
			this.activity.currentLevel.adapter.notifyDataSetChanged();
		}
	}

	CsZiXunPageNextListener(CsZiXunActivity activity) {
		this.activity = activity;
	}
}
