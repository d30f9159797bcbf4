/*
 * Dialog button handler that calls navigateTo on the quiz activity with 2000 and true;
 * DaTiRequestCallback attaches it to its result dialog.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

final class RetryLoadListener implements DialogInterface.OnClickListener {
	final FundDaTiActivity activity;
	RetryLoadListener(final FundDaTiActivity activity1) {
		this.activity = activity1;
	}

	@Override
	public final void onClick(final DialogInterface dialog,
			final int whichButton) {
		activity.navigateTo(2000, null, -1, true);
	}

}
