package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * Dialog click listener that clears the amount state and empties the
 * amount field.
 */
final class ClearInputClickListener2 implements DialogInterface.OnClickListener {
	final MyJY_RZRQ_ZJHKActivity activity;

	ClearInputClickListener2(MyJY_RZRQ_ZJHKActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markRefresh();
		// The activity's amount state is cleared first, then the field is emptied, so the request
		// button's check sees no amount.
		MyJY_RZRQ_ZJHKActivity.resetInputs(activity);
		activity.amountEdit.setText("");
	}
}
