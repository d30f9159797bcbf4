/*
 * Receives the date chosen in the picker dialog and stores it in the activity's year, month and
 * day, with the month made one-based. It then applies the date to whichever target the click
 * listener flagged and clears that flag.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class FundXJBCPXXSZDateSetListener implements DatePickerDialog.OnDateSetListener {
	final FundXJBCPXXSZActivity activity;

	FundXJBCPXXSZDateSetListener(FundXJBCPXXSZActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		activity.year = year;
		activity.month = monthOfYear + 1;
		activity.day = dayOfMonth;
		// The bl flag is checked first, so if both flags are set only the bl date changes. With
		// neither flag set, the date stays in the fields but is not applied.
		if (activity.pickingBlDate) {
			activity.setBlDate(activity.year, activity.month, activity.day);
			activity.pickingBlDate = false;
		} else if (activity.pickingZtDate) {
			FundXJBCPXXSZActivity.applyZtDate(activity, activity.year, activity.month, activity.day);
			activity.pickingZtDate = false;
		}
	}
}
