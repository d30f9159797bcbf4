/*
 * Cancel-button handler of the single-cancel dialog: it only calls TradeTimeoutConfig.markRefresh,
 * leaving the selected row and the order arrays untouched.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class CancelDismissListener implements OnClickListener {

	final CancelClickListener2 owner;
	CancelDismissListener(final CancelClickListener2 v) {
		super();
		owner=v;
	}

	@Override
	public void onClick(final DialogInterface paramDialogInterface, final int paramInt) {
		TradeTimeoutConfig.markRefresh();
	}
}
