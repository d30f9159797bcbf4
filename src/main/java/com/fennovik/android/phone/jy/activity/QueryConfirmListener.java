/*
 * On confirmation, queries the available quantity only when stockCodeInput holds exactly six
 * characters; any other input is ignored without feedback.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class QueryConfirmListener implements DialogInterface.OnClickListener {
	final MyJY_RZRQ_DBHZActivity activity;

	QueryConfirmListener(MyJY_RZRQ_DBHZActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The press counts as a refresh for the trade timeout whether or not the query runs.
		TradeTimeoutConfig.markRefresh();
		
		if ((!this.activity.stockCodeInput.getText().toString().equals(""))
				&& (this.activity.stockCodeInput.getText().toString()
						.length() == 6))
			MyJY_RZRQ_DBHZActivity.queryAvailableQuantity(this.activity);
	}
}
