/*
 * Maps a tap on group header 0 to 8 onto the activity's selection state: the selected index
 * becomes the group position and the group index becomes the position plus one, then the rank
 * adapter is refreshed. That offset matches the group indexes the quote callbacks set, from 1 for
 * rankData0 through 9 for rankData8.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.view.View;
import android.widget.ExpandableListView;

final class GroupClickListener implements ExpandableListView.OnGroupClickListener
{
	final ZXBActivity	activity;

	GroupClickListener(ZXBActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onGroupClick(ExpandableListView parent, View view, int groupPosition,
			long id)
	{
		// Example: tapping group 3 sets selected index 3 and group index 4; a position outside 0
		// to 8 changes nothing and only returns false.
		if (groupPosition == 0)
		{
			activity.setSelectedIndex(0);
			activity.setGroupIndex(groupPosition + 1);
			activity.rankAdapter.notifyDataSetChanged();
		}
		else if (groupPosition == 1)
		{
			activity.setSelectedIndex(1);
			activity.setGroupIndex(groupPosition + 1);
			activity.rankAdapter.notifyDataSetChanged();
		}
		else if (groupPosition == 2)
		{
			activity.setSelectedIndex(2);
			activity.setGroupIndex(groupPosition + 1);
			activity.rankAdapter.notifyDataSetChanged();
		}
		else if (groupPosition == 3)
		{
			activity.setSelectedIndex(3);
			activity.setGroupIndex(groupPosition + 1);
			activity.rankAdapter.notifyDataSetChanged();
		}
		else if (groupPosition == 4)
		{
			activity.setSelectedIndex(4);
			activity.setGroupIndex(groupPosition + 1);
			activity.rankAdapter.notifyDataSetChanged();
		}
		else if (groupPosition == 5)
		{
			activity.setSelectedIndex(5);
			activity.setGroupIndex(groupPosition + 1);
			activity.rankAdapter.notifyDataSetChanged();
		}
		else if (groupPosition == 6)
		{
			activity.setSelectedIndex(6);
			activity.setGroupIndex(groupPosition + 1);
			activity.rankAdapter.notifyDataSetChanged();
		}
		else if (groupPosition == 7)
		{
			activity.setSelectedIndex(7);
			activity.setGroupIndex(groupPosition + 1);
			activity.rankAdapter.notifyDataSetChanged();
		}
		else if (groupPosition == 8)
		{
			activity.setSelectedIndex(8);
			activity.setGroupIndex(groupPosition + 1);
			activity.rankAdapter.notifyDataSetChanged();
		}

		// Returning false leaves the click unconsumed, so the list still performs its default
		// expand or collapse for the group.
		return false;
	}
}
