/*
 * Handles taps in the home navigation popup. Each tap records user activity for the trade timeout
 * and closes the popup before acting on the position.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class HomeItemClickListener implements AdapterView.OnItemClickListener {
	final FundCNHomeActivity homeActivity;
	final NavigationPopup popup;

	HomeItemClickListener(FundCNHomeActivity homeActivity, NavigationPopup popup){
		this.homeActivity = homeActivity;
		this.popup = popup;
	}
	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		TradeTimeoutConfig.markActivity();
		popup.dismiss();
		// Positions 0 to 3 open page 102, the service-info dialog, page 701 and page 4000; any
		// other position only closes the popup.
		if(position == 0){
			homeActivity.openActivity(102, null, -1, false);
		} else if(position == 1) {
			DialogUtils.showServiceInfoDialog(homeActivity, homeActivity.serviceInfo);
		} else if(position == 2) {
			homeActivity.openActivity(701, null, -1, false);
		} else if(position == 3){
			homeActivity.openActivity(4000, null, -1, false);
		} 
	}

}
