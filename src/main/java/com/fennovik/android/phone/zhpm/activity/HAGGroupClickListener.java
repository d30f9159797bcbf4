/*
 * Handles taps on a group header: it records the position as selectedGroup, asks the activity to
 * send that group's request and to load the next group ahead, and refreshes the adapter. Positions
 * 0 to 8 run identical steps with their own index. Any other position only updates selectedGroup.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.view.View;
import android.widget.ExpandableListView;

//@formatter:off
final class HAGGroupClickListener implements ExpandableListView.OnGroupClickListener {

	final HAGActivity hagActivity;

	private HAGGroupClickListener(final HAGActivity hagacitvity) {
		this.hagActivity = hagacitvity;
	}

	HAGGroupClickListener(HAGActivity hagactivity, byte byte0) {
		this(hagactivity);
	}

	@Override
	public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

		// Set before any request goes out, so the group callbacks' setSelection calls scroll back
		// to this group.
		hagActivity.selectedGroup = groupPosition;

		// request the clicked group and preload the one after it
		if (groupPosition == 0) {
			hagActivity.senddata(0);
			// The += both bumps the local and passes the new value: tapping group 2 calls
			// senddata(2) then loadAhead(3), and group 8 passes 9.
			hagActivity.loadAhead(groupPosition += 1);
			hagActivity.adapter.notifyDataSetChanged();
		} else if (groupPosition == 1) {
			hagActivity.senddata(1);
			hagActivity.loadAhead(groupPosition += 1);
			hagActivity.adapter.notifyDataSetChanged();
		} else if (groupPosition == 2) {
			hagActivity.senddata(2);
			hagActivity.loadAhead(groupPosition += 1);
			hagActivity.adapter.notifyDataSetChanged();
		} else if (groupPosition == 3) {
			hagActivity.senddata(3);
			hagActivity.loadAhead(groupPosition += 1);
			hagActivity.adapter.notifyDataSetChanged();
		} else if (groupPosition == 4) {
			hagActivity.senddata(4);
			hagActivity.loadAhead(groupPosition += 1);
			hagActivity.adapter.notifyDataSetChanged();
		} else if (groupPosition == 5) {
			hagActivity.senddata(5);
			hagActivity.loadAhead(groupPosition += 1);
			hagActivity.adapter.notifyDataSetChanged();
		} else if (groupPosition == 6) {
			hagActivity.senddata(6);
			hagActivity.loadAhead(groupPosition += 1);
			hagActivity.adapter.notifyDataSetChanged();
		} else if (groupPosition == 7) {
			hagActivity.senddata(7);
			hagActivity.loadAhead(groupPosition += 1);
			hagActivity.adapter.notifyDataSetChanged();
		} else if (groupPosition == 8) {
			hagActivity.senddata(8);
			hagActivity.loadAhead(groupPosition += 1);
			hagActivity.adapter.notifyDataSetChanged();
		}

		// Returning false leaves ExpandableListView to expand or collapse the group as it normally
		// does.
		return false;
	}
}
