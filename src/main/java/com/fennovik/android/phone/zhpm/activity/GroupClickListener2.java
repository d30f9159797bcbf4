/*
 * Makes a tapped group header the activity's current group and refreshes it. Position n goes
 * unchanged to setCurrentGroup and as n+1 to updateGroup, the same 1-based number the data
 * callbacks use. For example, tapping position 3 calls setCurrentGroup(3) and updateGroup(4), just
 * as FourthGroupDataCallback does. The adapter is then told to redraw, and positions outside 0 to
 * 8 change nothing.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.view.View;
import android.widget.ExpandableListView;

final class GroupClickListener2 implements ExpandableListView.OnGroupClickListener {
	private GroupClickListener2(CYBActivity cybActivity) {
		activity = cybActivity;
	}

	GroupClickListener2(CYBActivity cybActivity, byte ignored) {
		this(cybActivity);
	}

	public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		if (groupPosition == 0) {
			activity.setCurrentGroup(0);
			activity.updateGroup(groupPosition + 1);
			activity.listAdapter.notifyDataSetChanged();
		} else if (groupPosition == 1) {
			activity.setCurrentGroup(1);
			activity.updateGroup(groupPosition + 1);
			activity.listAdapter.notifyDataSetChanged();
		} else if (groupPosition == 2) {
			activity.setCurrentGroup(2);
			activity.updateGroup(groupPosition + 1);
			activity.listAdapter.notifyDataSetChanged();
		} else if (groupPosition == 3) {
			activity.setCurrentGroup(3);
			activity.updateGroup(groupPosition + 1);
			activity.listAdapter.notifyDataSetChanged();
		} else if (groupPosition == 4) {
			activity.setCurrentGroup(4);
			activity.updateGroup(groupPosition + 1);
			activity.listAdapter.notifyDataSetChanged();
		} else if (groupPosition == 5) {
			activity.setCurrentGroup(5);
			activity.updateGroup(groupPosition + 1);
			activity.listAdapter.notifyDataSetChanged();
		} else if (groupPosition == 6) {
			activity.setCurrentGroup(6);
			activity.updateGroup(groupPosition + 1);
			activity.listAdapter.notifyDataSetChanged();
		} else if (groupPosition == 7) {
			activity.setCurrentGroup(7);
			activity.updateGroup(groupPosition + 1);
			activity.listAdapter.notifyDataSetChanged();
		} else if (groupPosition == 8) {
			activity.setCurrentGroup(8);
			activity.updateGroup(groupPosition + 1);
			activity.listAdapter.notifyDataSetChanged();
		}
		// Returning false leaves the click unconsumed, so ExpandableListView still does its
		// default expand or collapse of the tapped group.
		return false;
	}

	final CYBActivity activity;
}
