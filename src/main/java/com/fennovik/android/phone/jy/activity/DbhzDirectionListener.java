/*
 * Applies a transfer direction chosen from a list dialog: which becomes directionIndex, and that
 * index selects both the market code from marketCodes and the label shown on directionButton.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class DbhzDirectionListener implements android.content.DialogInterface.OnClickListener {

	final JY_RZRQ_DBHZActivity activity;
	DbhzDirectionListener(JY_RZRQ_DBHZActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markRefresh();

		// which must be a valid index into both marketCodes and directionTexts, so both arrays
		// must line up with the dialog's items.
		activity.directionIndex = which;
		activity.market = activity.marketCodes[activity.directionIndex];
		activity.directionButton.setText("划转方向\t\t"+activity.directionTexts[activity.directionIndex]);
	}

}
