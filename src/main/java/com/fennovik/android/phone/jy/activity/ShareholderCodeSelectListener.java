/*
 * Stores the chosen shareholder position and writes the matching name from getSecondStockNames()
 * onto shareholderCodeButton.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.LoginSession;

final class ShareholderCodeSelectListener implements DialogInterface.OnClickListener {
	final MyJY_RZRQ_DBHZActivity activity;

	ShareholderCodeSelectListener(MyJY_RZRQ_DBHZActivity activity) {
	    this.activity = activity;
	  }

	  @Override
	public final void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markRefresh();
		
	    this.activity.shareholderIndex = which;
	    // The position must be a valid index into getSecondStockNames(), so the dialog has to list
	    // those names in that order.
	    this.activity.shareholderCodeButton.setText("股东代码\t\t" + LoginSession.getSecondStockNames()[this.activity.shareholderIndex]);
	}
}
