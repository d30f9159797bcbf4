/*
 * Applies the transfer direction picked in a dialog: it stores the picked index, takes the market
 * code at that index and shows the matching label on directionButton.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class DirectionSelectListener implements
		DialogInterface.OnClickListener {
	final MyJY_RZRQ_DBHZActivity activity;

	DirectionSelectListener(MyJY_RZRQ_DBHZActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markRefresh();
		
		this.activity.directionIndex = which;
		// The picked index reads both marketCodes and directionLabels, so those arrays must line
		// up by position.
		this.activity.market = this.activity.marketCodes[this.activity.directionIndex];
		this.activity.directionButton
				.setText("划转方向\t\t"
						+ this.activity.directionLabels[this.activity.directionIndex]);
	}
}
