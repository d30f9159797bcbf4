/*
 * Reacts to a drag-reorder of home tabs. It moves the tab in HomeTabStore, then reloads the full
 * tab list into the adapter and redraws it.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.table.HomeTabStore;
import com.fennovik.android.phone.widget.OnItemMoveListener;

final class EditTabChangeListener implements OnItemMoveListener
{

	final HomeEditTabActivity activity;

	EditTabChangeListener(HomeEditTabActivity activity0)
	{
		activity = activity0;
	}

	@Override
	public void onItemMoved(int from, int to)
	{
		// The store is updated first so that loadTabs returns the new order.
		HomeTabStore.moveTab(from, to);
		activity.tabAdapter.setData(HomeTabStore.loadTabs());
		activity.tabAdapter.notifyDataSetChanged();
	}
}
