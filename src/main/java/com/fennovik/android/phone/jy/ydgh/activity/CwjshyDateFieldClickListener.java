/*
 * Opens the date picker for one of the two date buttons on JY_YDGH_CWJSHYCXActivity. Button01
 * starts from the activity's startDate and Button02 from its endDate. The flags set here tell
 * CwjshyDateSetListener which date the picked value replaces. Any other view returns without
 * showing a dialog.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import java.util.Calendar;

final class CwjshyDateFieldClickListener implements View.OnClickListener {

	final JY_YDGH_CWJSHYCXActivity activity;

	CwjshyDateFieldClickListener(final JY_YDGH_CWJSHYCXActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		TradeTimeoutConfig.markActivity();
		int viewId = v.getId();
		Calendar calendar = Calendar.getInstance();
		if (viewId == com.fennovik.android.phone.R.id.Button01) {
			activity.dateChanged = true;
			calendar.setTime(activity.startDate);
		} else if (viewId == com.fennovik.android.phone.R.id.Button02) {
			activity.dateChanged = false;
			activity.pendingRefresh = true;
			calendar.setTime(activity.endDate);
		} else {
			return;
		}
		activity.showDialog(0);
		// Calendar.MONTH is zero-based, so January is 0. The set listener adds 1 back when it
		// stores the picked month.
		JY_YDGH_CWJSHYCXActivity.updateDatePicker(activity, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

	}
}
