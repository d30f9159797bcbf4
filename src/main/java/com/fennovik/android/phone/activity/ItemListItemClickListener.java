/*
 * Replaces a home item with the tapped option. The slot to change is read from
 * AppState.extraBundle, HomeItemManager puts the tapped position's item into it, and the screen
 * then closes.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.table.HomeItemManager;

final class ItemListItemClickListener implements AdapterView.OnItemClickListener
{

	final HomeItemListActivity activity;

	ItemListItemClickListener(HomeItemListActivity activity0)
	{
		activity = activity0;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{

		// Bundle.getInt returns 0 when the key is missing, so in that case the first slot would be
		// replaced.
		int changePos = AppState.extraBundle.getInt("HOME_ITEM_CHANGE_POSITION");
		
		HomeItemManager.getInstance().replaceItem(position, changePos);
		
		activity.onBackKey();
	}

}
