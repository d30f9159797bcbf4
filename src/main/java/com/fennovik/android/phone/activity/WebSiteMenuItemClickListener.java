/*
 * Handles a pick from the web page screen's navigation popup. The popup is dismissed first.
 * Positions 0, 2 and 3 open screens 102, 701 and 21, and position 1 shows the market dialog with
 * the owner's callback. Any other position only dismisses the popup.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.popup.NavigationPopup;

final class WebSiteMenuItemClickListener implements AdapterView.OnItemClickListener {
	final WebSiteViewActivity					owner;
	final NavigationPopup				listener;
	
	WebSiteMenuItemClickListener(WebSiteViewActivity owner,NavigationPopup listener){
		this.owner = owner;
		this.listener = listener;
	}
	
	@Override public final void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id)
	{
		listener.dismiss();
		
		// Each menu position opens its own target screen
		if (_position == 0)
		{	
			owner.openActivity(102, null, -1, false);
		}
		else if (_position == 1)
		{
			DialogUtils.showMarketDialog(owner, owner.callback);
		}
		else if (_position == 2)
		{
			owner.openActivity(701, null, -1, false);
		}
		else if (_position == 3)
		{
			owner.openActivity(21, null, -1, false);
		}
	}
}
