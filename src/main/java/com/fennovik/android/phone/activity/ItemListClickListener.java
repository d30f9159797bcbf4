/*
 * Any click on the attached view acts as the back key of HomeItemListActivity.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class ItemListClickListener implements View.OnClickListener
{

	final HomeItemListActivity activity;

	ItemListClickListener(HomeItemListActivity activity0)
	{
		activity = activity0;
	}

	public void onClick(View view)
	{
		activity.onBackKey();
	}
}
