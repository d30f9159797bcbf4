/*
 * Handles taps in a navigation popup over the home activity. Each tap refreshes the trade timeout
 * and closes the popup, then positions 0, 2 and 3 open screens 102, 701 and 4000, and position 1
 * shows the market dialog with the activity's callback.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class JYBJZRHomeItemClickListener
  implements AdapterView.OnItemClickListener
{
  final JY_BJZR_HomeActivity activity;
  final NavigationPopup popup;

  JYBJZRHomeItemClickListener(JY_BJZR_HomeActivity paramJY_BJZR_HomeActivity, NavigationPopup paramNavigationPopup)
  {
    this.activity = paramJY_BJZR_HomeActivity;
    this.popup = paramNavigationPopup;
  }

  public final void onItemClick(AdapterView<?> adapterView, View itemView, int in, long paramLong)
  {
	TradeTimeoutConfig.markActivity();
	// The popup is dismissed before any branch runs, so it is closed even for positions that match
	// no branch.
	this.popup.dismiss();
    // Positions outside 0 to 3 do nothing beyond the two steps above.
    if (in == 0) {
    	this.activity.openActivity(102, null,-1,false);
    } else if (in == 1) {
    	DialogUtils.showMarketDialog(this.activity, this.activity.callback);
    }else if (in == 2) {
    	this.activity.openActivity(701,  null,-1,false);
    }else if (in == 3) {
    	this.activity.openActivity(4000, null,-1,false);
    }
  }
}
