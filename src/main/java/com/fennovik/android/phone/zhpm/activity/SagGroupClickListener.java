/*
 * Reacts to a tap on a SAG group header for groups 0 to 8. It passes the index to onGroupTapped,
 * selects scope list index plus one and notifies the adapter. It then returns false so the list
 * still expands or collapses the group.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.view.View;
import android.widget.ExpandableListView;

final class SagGroupClickListener implements ExpandableListView.OnGroupClickListener
{
	final SAGActivity activity;

	private SagGroupClickListener(SAGActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored; this constructor only delegates to the private one.
	 */
	SagGroupClickListener(SAGActivity activity, byte unused) {
		this(activity);
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id)
	{
		// Indices outside 0 to 8 skip every branch, so nothing is updated for them.
		if (groupPosition == 0) { // section0
			activity.onGroupTapped(0);
			// The scope list number is one above the group index; for example, group 3 selects
			// list 4.
			activity.updateScopeList(groupPosition + 1);
			activity.adapter.notifyDataSetChanged();
		}
		else if (groupPosition == 1) { // section1
			activity.onGroupTapped(1);
			activity.updateScopeList(groupPosition + 1);
			activity.adapter.notifyDataSetChanged();
		}
		else if (groupPosition == 2) { // section2
			activity.onGroupTapped(2);
			activity.updateScopeList(groupPosition + 1);
			activity.adapter.notifyDataSetChanged();
		}
		else if (groupPosition == 3) { // section3
			activity.onGroupTapped(3);
			activity.updateScopeList(groupPosition + 1);
			activity.adapter.notifyDataSetChanged();
		}
		else if (groupPosition == 4) { // section4
			activity.onGroupTapped(4);
			activity.updateScopeList(groupPosition + 1);
			activity.adapter.notifyDataSetChanged();
		}
		else if (groupPosition == 5) { // section5
			activity.onGroupTapped(5);
			activity.updateScopeList(groupPosition + 1);
			activity.adapter.notifyDataSetChanged();
		}
		else if (groupPosition == 6) { // section6
			activity.onGroupTapped(6);
			activity.updateScopeList(groupPosition + 1);
			activity.adapter.notifyDataSetChanged();
		}
		else if (groupPosition == 7) { // section7
			activity.onGroupTapped(7);
			activity.updateScopeList(groupPosition + 1);
			activity.adapter.notifyDataSetChanged();
		}
		else if (groupPosition == 8) { // section8
			activity.onGroupTapped(8);
			activity.updateScopeList(groupPosition + 1);
			activity.adapter.notifyDataSetChanged();
		}

		// Returning false lets ExpandableListView run its default expand or collapse after this
		// listener, so an expand listener fires only once the scope list and adapter are already
		// updated.
		return false;
	}

}
