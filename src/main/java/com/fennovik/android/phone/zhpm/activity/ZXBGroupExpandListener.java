/*
 * Expand listener for ZXBActivity that collapses every other group in rankListView whenever one
 * group is expanded.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.widget.ExpandableListView;

final class ZXBGroupExpandListener implements ExpandableListView.OnGroupExpandListener
{
	final ZXBActivity	zxbActivity;

	ZXBGroupExpandListener(final ZXBActivity zxbActivity)
	{
		this.zxbActivity = zxbActivity;
	}

	public final void onGroupExpand(final int groupPosition)
	{
		// keep only the newly expanded group open
		for (int i = 0; i < zxbActivity.rankAdapter.getGroupCount(); i++)
		{
			// With 4 groups and group 2 just expanded, groups 0, 1 and 3 are collapsed.
			if (groupPosition != i)
				zxbActivity.rankListView.collapseGroup( i );
		}
	}
}
