/*
 * Lowers the home activity's maxDepth by one, never below 1. It then re-attaches the adapter so
 * recycled rows are discarded and type-2 titles are inflated again with the font option for the
 * new depth.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class ZixunListCSHomePrevPageClickListener implements View.OnClickListener {
	final ZixunListCSHomeActivity activity;

	ZixunListCSHomePrevPageClickListener(ZixunListCSHomeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		if (activity.maxDepth > 1) {// 小于等于1即1的时候就不要再减了
			activity.maxDepth--;
			activity.currentLevel.adapter.setData(activity.currentLevel.data);
			activity.currentLevel.listView.setAdapter(activity.currentLevel.adapter);
			activity.currentLevel.adapter.notifyDataSetChanged();
		}
	}

}
