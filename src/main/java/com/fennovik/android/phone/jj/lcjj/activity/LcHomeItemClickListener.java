/*
 * Handles item taps in a navigation popup shown over FundLCHomeActivity. Every tap refreshes the
 * trade timeout and dismisses the popup. Positions 0, 2 and 3 then open pages 102, 701 and 4000,
 * and position 1 shows the activity's service info dialog.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class LcHomeItemClickListener implements AdapterView.OnItemClickListener
{
	final FundLCHomeActivity activity;
	final NavigationPopup menuHelper;

	LcHomeItemClickListener(FundLCHomeActivity paramActivity, NavigationPopup paramMenuHelper)
	{
		this.activity = paramActivity;
		this.menuHelper = paramMenuHelper;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		TradeTimeoutConfig.markActivity();
		this.menuHelper.dismiss();

		// Each openPage call passes the same null, -1 and false arguments; positions above 3 only
		// dismiss the popup.
		if (position == 0)
		{
			this.activity.openPage(102,null, -1, false);
			return;
		}else if (position == 1)
		{
			DialogUtils.showServiceInfoDialog(activity, this.activity.serviceInfo);
			return;
		}else if (position == 2)
		{
			this.activity.openPage(701,null, -1, false);
			return;
		}else if (position == 3)
		{
			this.activity.openPage(4000,null, -1, false);
			return ;
		}
	}
}
