/*
 * Confirm button of the delete prompt raised by HomeItemLongClickListener. It hides the home item
 * at the captured position in HomeItemManager.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.table.HomeItemManager;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final HomeItemLongClickListener parent;
	final int position;
	
	DeleteConfirmListener(HomeItemLongClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		HomeItemManager.getInstance().hideItem(position);
		// Uses the adapter that the long-click handler stored on the activity, so the grid redraws
		// without the hidden item.
		parent.activity.homeAdapter.notifyDataSetChanged();
	}
}
