/*
 * Opens the date picker from the start date button or the end date button of FundDTSQActivity. It
 * loads the current value of that date into the picker and sets the flags that tell the picker
 * listener which date to update.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import java.util.Calendar;

final class FundDtsqDateClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		TradeTimeoutConfig.markActivity();

		int id = view.getId();
		Calendar calendar = Calendar.getInstance();
		if (id == R.id.optioncontract_dtsq_startdate) {
			activity.hasChanged = true;
			calendar.setTime(activity.startDate);
		} else if (id == R.id.optioncontract_dtsq_enddate) {
			calendar.setTime(activity.endDate);
			activity.hasChanged = false;
			activity.initialized = true;
		} else
			return;
		
		// Calendar fields 1, 2 and 5 are YEAR, MONTH (counted from zero) and DAY_OF_MONTH.
		FundDTSQActivity.updateDatePicker(activity, calendar.get(1), calendar.get(2), calendar.get(5));
		activity.showDialog(0);
	}

	FundDtsqDateClickListener(FundDTSQActivity activity) {
		this.activity = activity;
	}

	final FundDTSQActivity activity;
}
