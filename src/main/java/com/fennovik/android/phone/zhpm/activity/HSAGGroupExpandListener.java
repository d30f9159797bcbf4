/*
 * Collapses every group except the one just expanded. With nine groups, expanding group 3
 * collapses groups 0 to 2 and 4 to 8.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.widget.ExpandableListView;

final class HSAGGroupExpandListener implements
		android.widget.ExpandableListView.OnGroupExpandListener {
	final HSAGActivity activity;

	HSAGGroupExpandListener(HSAGActivity hsagActivity) {
		activity = hsagActivity;
	}

	@Override
	public final void onGroupExpand(int i) {
		// keep only the expanded group open
		for (int j = 0; j < activity.adapter.getGroupCount(); j++) {
			if (i != j) {
				activity.listView.collapseGroup(j);
			}
		}
	}
}
