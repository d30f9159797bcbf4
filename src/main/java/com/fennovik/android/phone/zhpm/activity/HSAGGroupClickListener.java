/*
 * Starts loading a group's data when its header is tapped. For header positions 0 to 8 it sends
 * the request for that index. It then sets the activity's request state to the index plus one and
 * notifies the adapter so the list redraws.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.view.View;
import android.widget.ExpandableListView;

final class HSAGGroupClickListener implements
		android.widget.ExpandableListView.OnGroupClickListener {
	final HSAGActivity activity;

	private HSAGGroupClickListener(HSAGActivity hsagActivity) {
		activity = hsagActivity;
	}

	HSAGGroupClickListener(HSAGActivity hsagActivity, byte flag) {
		this(hsagActivity);
	}

	@Override
	public final boolean onGroupClick(ExpandableListView parent,
			View view, int i, long id) {
		// All nine branches have the same shape. Group 0 leads to state 1 and group 8 to state 9,
		// matching the states the page callbacks set, such as 1 in HSAGPageOneCallback.
		if (i == 0) {
			activity.sendRequestByIndex(0);
			activity.changeRequestState(i + 1);
			activity.adapter.notifyDataSetChanged();
		} else if (i == 1) {
			activity.sendRequestByIndex(1);
			activity.changeRequestState(i + 1);
			activity.adapter.notifyDataSetChanged();
		} else if (i == 2) {
			activity.sendRequestByIndex(2);
			activity.changeRequestState(i + 1);
			activity.adapter.notifyDataSetChanged();
		} else if (i == 3) {
			activity.sendRequestByIndex(3);
			activity.changeRequestState(i + 1);
			activity.adapter.notifyDataSetChanged();
		} else if (i == 4) {
			activity.sendRequestByIndex(4);
			activity.changeRequestState(i + 1);
			activity.adapter.notifyDataSetChanged();
		} else if (i == 5) {
			activity.sendRequestByIndex(5);
			activity.changeRequestState(i + 1);
			activity.adapter.notifyDataSetChanged();
		} else if (i == 6) {
			activity.sendRequestByIndex(6);
			activity.changeRequestState(i + 1);
			activity.adapter.notifyDataSetChanged();
		} else if (i == 7) {
			activity.sendRequestByIndex(7);
			activity.changeRequestState(i + 1);
			activity.adapter.notifyDataSetChanged();
		} else if (i == 8) {
			activity.sendRequestByIndex(8);
			activity.changeRequestState(i + 1);
			activity.adapter.notifyDataSetChanged();
		}
		// Returning false lets the list expand or collapse the group as usual, which fires any
		// registered OnGroupExpandListener.
		return false;
	}
}
