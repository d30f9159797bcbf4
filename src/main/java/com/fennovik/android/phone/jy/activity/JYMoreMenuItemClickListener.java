/*
 * Handles taps on the JYMoreActivity popup menu: it refreshes the trade timeout, closes the popup,
 * then acts on the tapped row position.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.popup.NavigationPopup;

final class JYMoreMenuItemClickListener implements AdapterView.OnItemClickListener
{
	final JYMoreActivity activity;
	final NavigationPopup menu;

	JYMoreMenuItemClickListener(final JYMoreActivity activity, final NavigationPopup menu)
	{
		this.activity = activity;
		this.menu = menu;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id)
	{
		// 标记活动事件
		TradeTimeoutConfig.markActivity();
		// The popup is dismissed before any action, so it closes even for positions above 3, which
		// do nothing else.
		menu.dismiss();
		if (position == 0)
		{
			activity.openActivity(102, null, -1, false);
		}
		else if(position == 1)
		{
			// Row 1 opens a market dialog instead of a page, passing it the activity's callback.
			DialogUtils.showMarketDialog(activity, activity.callback);
		}
		else if(position == 2)
		{
			activity.openActivity(701, null, -1, false);
		}
		else if(position == 3)
		{
			activity.openActivity(4000, null, -1, false);
		}
	}
}
