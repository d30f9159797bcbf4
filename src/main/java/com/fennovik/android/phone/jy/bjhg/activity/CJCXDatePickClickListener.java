/*
 * Opens the date picker for the start or end date of the trade query on the activity, loading that
 * date's year, month and day into shared activity fields and recording which bound is being edited
 * so the date-set listener knows where to write the result.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import java.util.Calendar;

final class CJCXDatePickClickListener implements View.OnClickListener {

	final JY_BJHG_CJCXActivity activity;

	CJCXDatePickClickListener(final JY_BJHG_CJCXActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		TradeTimeoutConfig.markActivity();

		final int id = view.getId();
		final Calendar cal = Calendar.getInstance();
		if (id == R.id.bcp_idBtnStartDate)
		{
			// Only the end button clears startDateSet; the start button leaves endDateSet as it
			// was, so the date-set listener checks startDateSet first.
			activity.startDateSet = true;
			cal.setTime(activity.startDate);
		} else if (id == R.id.bcp_idBtnEndDate)
		{
			activity.startDateSet = false;
			activity.endDateSet = true;
			cal.setTime(activity.endDate);
		} else {
			return;
		}

		activity.year = cal.get(Calendar.YEAR);

		// Calendar months start at 0, so they are stored 1-based (January: 0 becomes 1) and turned
		// back to 0-based for the dialog on the next line.
		activity.month = cal.get(Calendar.MONTH) + 1;

		activity.day = cal.get(Calendar.DAY_OF_MONTH);
		JY_BJHG_CJCXActivity.updateDialogDate(activity, activity.year, activity.month - 1, activity.day);
		activity.showDialog(0);
	}
	
}
