/*
 * Descends one level in the CS list when a row with type code "0" or "1" is tapped. It pushes the
 * current level onto levelStack, hides that level's list, and takes a spare level (or creates one
 * at depth plus one). It then empties the new level and shows it, and asks the activity for the
 * children of the row's resource key (column 1). Type "0" also shows the tapped title, the nav bar
 * and the hint, while type "1" passes the new level's depth along with the request.
 */
package com.fennovik.android.phone.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class ZixunListCSItemClickListener implements
		AdapterView.OnItemClickListener {
	final ZixunListCSActivity activity;

	ZixunListCSItemClickListener(ZixunListCSActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view,
			int position, long id) {
		String type = activity.currentLevel.data[position][5];
		String XX_RESOURCE_KEY = activity.currentLevel.data[position][1];
		int level;
		if (type.equals("0")) {
			// The depth is read before currentLevel is replaced, so a created level is one deeper
			// than the tapped one; tapping in level 1 creates level 2.
			level = activity.currentLevel.level;
			Log.i("zixunlistactivity", "leven 0");
			activity.levelStack.addFirst(activity.currentLevel);
			activity.currentLevel.listView.setVisibility(View.GONE);
			activity.titleText2
					.setText(activity.currentLevel.data[position][2]);
			activity.titleText2.setVisibility(View.VISIBLE);
			activity.navBar.setVisibility(View.VISIBLE);
			// 创建
			activity.currentLevel = activity.spareLevels.poll();
			if (null == activity.currentLevel) {
				activity.currentLevel = activity
						.createLevel(activity, level + 1);
			}
			// Emptying the rows keeps a reused level from showing its old contents until the query
			// callback refills it.
			activity.currentLevel.data = new String[0][0];
			activity.currentLevel.adapter
					.setData(activity.currentLevel.data);
			activity.currentLevel.adapter.notifyDataSetChanged();
			activity.currentLevel.listView.setVisibility(View.VISIBLE);
			activity.hintText.setVisibility(View.VISIBLE);
			activity.requestChildren(activity, XX_RESOURCE_KEY);
		} else if (type.equals("1")) {
			level = activity.currentLevel.level;
			activity.levelStack.addFirst(activity.currentLevel);
			activity.currentLevel.listView.setVisibility(View.GONE);

			activity.currentLevel = activity.spareLevels.poll();
			if (null == activity.currentLevel) {
				activity.currentLevel = activity.createLevel(
						activity, level + 1);
			}
			activity.currentLevel.data = new String[0][0];

			activity.currentLevel.adapter
					.setData(activity.currentLevel.data);
			activity.currentLevel.adapter.notifyDataSetChanged();
			activity.currentLevel.listView.setVisibility(View.VISIBLE);
			// Unlike the type-0 path, this request passes the new level's depth and leaves the
			// title, nav bar and hint as they were.
			activity.requestChildren(activity, XX_RESOURCE_KEY,
					activity.currentLevel.level);

		}
	}
}
