/*
 * Stores the long-pressed item's position as the activity's selected index, then returns false so
 * the long click is not consumed and default handling still runs.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.view.View;
import android.widget.AdapterView;

final class ItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	final ZXBActivity	activity;

	ItemLongClickListener(ZXBActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView parent, View view, int position, long id)
	{
		activity.setSelectedIndex(position);
		return false;
	}
}
