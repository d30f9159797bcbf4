/*
 * Toggles the highlight of a row in the fund code query list: tapping a new row colours it and
 * whitens the previously coloured view, tapping the same row again clears the selection. The
 * chosen index is kept on the activity, where DMCXClickListener reads it.
 */
package com.fennovik.android.phone.fund.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

final class DMCXItemClickListener implements AdapterView.OnItemClickListener
{
	final FundDMCXActivity activity;

	private DMCXItemClickListener(FundDMCXActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored; it only exposes the private constructor to the package.
	 */
	DMCXItemClickListener(FundDMCXActivity fundDMCXActivity, byte b)
	{
		this(fundDMCXActivity);
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id)
	{
		TradeTimeoutConfig.markActivity();
		// Uses the adapter's row id, not the position, as the highlighted position.
		activity.highlightedPosition = (int) id;
		activity.listAdapter.setSelectedItem(activity.highlightedPosition);

		// A tap on the row already highlighted whitens it and sets highlightedPosition to -1.
		if (activity.highlightedPosition != activity.lastClickedPosition)
		{
			activity.lastClickedPosition = activity.highlightedPosition;
			if (activity.highlightedView != null)
			{
				activity.highlightedView.setBackgroundColor(Color.WHITE);
			}
			view.setBackgroundColor(ResourceHelper
					.getColor(2131099697));
			activity.highlightedView = view;
		}
		else 
		{
			// Example: tapping row 4 sets highlightedPosition and lastClickedPosition to 4; a
			// second tap on row 4 lands here and resets both to -1, so a third tap highlights it
			// again.
			view.setBackgroundColor(Color.WHITE);
			activity.highlightedPosition = -1;
			activity.lastClickedPosition = -1;
		}
	}
}
