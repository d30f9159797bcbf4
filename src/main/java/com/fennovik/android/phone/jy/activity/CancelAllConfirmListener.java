/*
 * Confirm-button handler of the cancel-all dialog: it calls submitCancel once CancelClickListener2
 * has stored the batch request in orderRequest, then sets orderResult to null.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class CancelAllConfirmListener implements OnClickListener {

	final CancelClickListener2 owner;
	CancelAllConfirmListener(final CancelClickListener2 v) {
		super();
		owner=v;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		JY_RZRQ_WTCDActivity.submitCancel(owner.activity);
		owner.activity.orderResult = null;
	}
}
