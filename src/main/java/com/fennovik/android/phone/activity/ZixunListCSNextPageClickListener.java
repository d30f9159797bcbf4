/*
 * Raises the CS list activity's maxDepth by one, up to 9. It then re-attaches the adapter so the
 * ListView discards recycled rows and type-2 titles are inflated again with the matching font
 * option.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class ZixunListCSNextPageClickListener implements View.OnClickListener {
	final ZixunListCSActivity activity;

	ZixunListCSNextPageClickListener(ZixunListCSActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {

		if (9 > activity.maxDepth) {
			++activity.maxDepth;
			activity.currentLevel.adapter
					.setData(activity.currentLevel.data);
			activity.currentLevel.listView
					.setAdapter(activity.currentLevel.adapter);
			activity.currentLevel.adapter.notifyDataSetChanged();
		}
	}

}
