/*
 * Keeps at most one group of the activity's list open: when a group expands, every other index
 * from 0 to getGroupCount()-1 is collapsed.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.widget.ExpandableListView;

final class ExpandOtherGroupsListener implements ExpandableListView.OnGroupExpandListener {
	ExpandOtherGroupsListener(CYBActivity cybActivity) {
		activity = cybActivity;
	}

	public final void onGroupExpand(int groupPosition) {
		for (int i = 0; i < activity.listAdapter.getGroupCount(); i++) {
			if (groupPosition != i) {
				activity.listView.collapseGroup(i);
			}
		}

	}

	final CYBActivity activity;
}
