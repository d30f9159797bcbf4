/*
 * Opens the date picker for the start or end date of JY_YDGH_DGHHYCXActivity, seeded with the
 * matching current date. It sets the flags that DghhyDateSetListener reads to decide which date
 * the picked value replaces. Clicks from any other view return without showing a dialog.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import java.util.Calendar;

final class DghhyDateFieldClickListener implements View.OnClickListener {

	final JY_YDGH_DGHHYCXActivity activity;

	DghhyDateFieldClickListener(final JY_YDGH_DGHHYCXActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		TradeTimeoutConfig.markActivity();
		int viewId = v.getId();
		Calendar calendar = Calendar.getInstance();
		if (viewId == com.fennovik.android.phone.R.id.Button01) {
			activity.dateChanged = true;
			calendar.setTime( activity.startDate );
		} else if (viewId == com.fennovik.android.phone.R.id.Button02) {
			calendar.setTime(activity.endDate);
			activity.dateChanged = false;
			activity.pendingRefresh = true;
		} else {
			return;
		}
		activity.showDialog(0);
		// The zero-based Calendar.MONTH is passed on as is. DghhyDateSetListener adds 1 when it
		// stores the picked month.
		JY_YDGH_DGHHYCXActivity.updateDatePicker(activity, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
	}
}
