/*
 * Dialog button handler that refreshes the timeout, calls submitTransfer on the YZZ activity and
 * then empties amountEdit.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class YzzClearInputListener implements DialogInterface.OnClickListener{

	
	final MyJY_DKHDYH_YZZActivity activity;
	
	
	YzzClearInputListener(MyJY_DKHDYH_YZZActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markActivity();
		activity.submitTransfer();
		// The field is emptied only after submitTransfer returns, so anything that call reads from
		// amountEdit still has the entered value.
		activity.amountEdit.setText("");
	}

}
