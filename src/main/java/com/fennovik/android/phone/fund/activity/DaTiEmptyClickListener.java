/*
 * Dialog button handler for the quiz screen whose onClick does nothing; it keeps the activity but
 * never reads it.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

final class DaTiEmptyClickListener implements DialogInterface.OnClickListener {
	final FundDaTiActivity activity;
	DaTiEmptyClickListener(final FundDaTiActivity activity1) {
		this.activity = activity1;
	}
	@Override
	public final void onClick(final DialogInterface dialog,
			final int whichButton) {
	}
}
