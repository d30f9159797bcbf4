/*
 * Opens the date picker for the start or end date field. It records which field is being edited in
 * the activity's flags, copies that field's date into the picker year, month and day fields, and
 * shows dialog 0. A click on any other view returns without changing anything.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import java.util.Calendar;

/**
 * Click listener of the start and end date fields. Opens the date picker
 * dialog preset to the date of the clicked field.
 */
final class DatePickClickListener implements View.OnClickListener {
	final JYCJCXActivity activity;

	DatePickClickListener(JYCJCXActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Called before the id check, so any click counts as activity for the trade timeout.
		TradeTimeoutConfig.markActivity();

		int viewId = v.getId();
		Calendar cal = Calendar.getInstance();
		if (viewId == R.id.startDateBtn) {
			activity.pickingStartDate = true;
			cal.setTime(activity.startDate);
		} else if (viewId == R.id.endDateBtn) {
			activity.pickingStartDate = false;
			activity.pickingEndDate = true;
			cal.setTime(activity.endDate);
		} else {
			return;
		}

		activity.pickerYear = cal.get(Calendar.YEAR);
		// Calendar months count from 0, so pickerMonth holds 1 to 12 and is lowered again for the
		// update call: March gives MONTH 2, pickerMonth 3, and 2 is passed on.
		activity.pickerMonth = cal.get(Calendar.MONTH) + 1;
		activity.pickerDay = cal.get(Calendar.DAY_OF_MONTH);
		JYCJCXActivity.updatePickerDate(activity, activity.pickerYear, activity.pickerMonth - 1, activity.pickerDay);
		activity.showDialog(0);
	}
}
