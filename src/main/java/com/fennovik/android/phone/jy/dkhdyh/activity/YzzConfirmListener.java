/*
 * Dialog button handler that refreshes the timeout, dismisses the dialog it was clicked in and
 * clears the YZZ activity's inputs, without sending anything.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class YzzConfirmListener implements DialogInterface.OnClickListener {
	
	
	final MyJY_DKHDYH_YZZActivity activity;
	
	
	YzzConfirmListener(MyJY_DKHDYH_YZZActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markActivity();
		dialog.dismiss();
		activity.clearInputs();
	}

}
