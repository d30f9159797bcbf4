/*
 * Records which of the other shareholder entries was picked and shows it on
 * otherShareholderButton.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.LoginManager;

final class OtherShareholderSelectListener implements DialogInterface.OnClickListener {
	final MyJY_RZRQ_DBHZActivity activity;
	  
	OtherShareholderSelectListener(MyJY_RZRQ_DBHZActivity activity) {
	    this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markRefresh();
		
	    this.activity.otherShareholderIndex = which;
	    // The dialog position indexes getLoginExchangeCodes() directly, so the list shown must
	    // follow that array's order and length.
	    this.activity.otherShareholderButton.setText("其他股东\t\t" + LoginManager.getLoginExchangeCodes()[this.activity.otherShareholderIndex]);
	}
}
