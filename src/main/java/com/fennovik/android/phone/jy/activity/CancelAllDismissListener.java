/*
 * Cancel-button handler of the cancel-all dialog; it changes nothing, so the batch request already
 * stored in orderRequest stays in place.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class CancelAllDismissListener implements OnClickListener {

	final CancelClickListener2 owner;
	CancelAllDismissListener(final CancelClickListener2 v) {
		super();
		owner=v;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}
