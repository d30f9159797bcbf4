/*
 * Lowers the CS list activity's maxDepth by one, down to 1. It then re-attaches the adapter so
 * recycled rows are dropped and type-2 titles are inflated again with the matching font option.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class ZixunListCSPrevPageClickListener implements View.OnClickListener {
	final ZixunListCSActivity activity;

	ZixunListCSPrevPageClickListener(ZixunListCSActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (1 < activity.maxDepth) {
			--activity.maxDepth;
			activity.currentLevel.adapter
					.setData(activity.currentLevel.data);
			activity.currentLevel.listView
					.setAdapter(activity.currentLevel.adapter);
			activity.currentLevel.adapter.notifyDataSetChanged();
		}
	}

}
