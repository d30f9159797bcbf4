/*
 * Raises the home activity's maxDepth by one, capped at 9. It then re-attaches the adapter, which
 * makes the ListView drop recycled rows, so type-2 titles are inflated again with the font option
 * for the new depth.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class ZixunListCSHomeNextPageClickListener implements View.OnClickListener {
	final ZixunListCSHomeActivity activity;

	ZixunListCSHomeNextPageClickListener(ZixunListCSHomeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		if (activity.maxDepth < 9) {
			activity.maxDepth++;
			activity.currentLevel.adapter.setData(activity.currentLevel.data);
			activity.currentLevel.listView.setAdapter(activity.currentLevel.adapter);
			activity.currentLevel.adapter.notifyDataSetChanged();
		}
	}

}
