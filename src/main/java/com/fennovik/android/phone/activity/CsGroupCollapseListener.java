/*
 * Keeps the groups of the CsZiXunActivity expandable list open: when a group collapses, this
 * listener expands that same group position again.
 */
package com.fennovik.android.phone.activity;

import android.widget.ExpandableListView;

final class CsGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
	final CsExpandListCallback owner;

	CsGroupCollapseListener(CsExpandListCallback csExpandListCallback) {
		owner = csExpandListCallback;
	}

	/**
	 * 分组折叠时触发
	 */
	@Override
	public final void onGroupCollapse(int groupPosition) {
		for (int i = 0; i < owner.activity.groupAdapter.getGroupCount(); i++)
			owner.activity.expandableList.expandGroup(groupPosition);
	}
}
