/*
 * Keeps at most one group of the SAG list open: when a group expands, every other index from 0 up
 * to the adapter's group count is collapsed.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.widget.ExpandableListView;

final class SagGroupExpandListener implements ExpandableListView.OnGroupExpandListener
{
	final SAGActivity activity;

	SagGroupExpandListener(SAGActivity activity) {
		this.activity = activity;
	}

	// 展开一组时收起其他各组
	@Override
	public void onGroupExpand(int groupPosition)
	{
		for (int i = 0; i < activity.adapter.getGroupCount(); i++) {
			if (groupPosition != i) {
				activity.expandableList.collapseGroup(i);
			}
		}
	}
}
