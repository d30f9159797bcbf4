/*
 * Opens the date picker dialog for the subscription form. Every click first marks user activity
 * for the trade timeout. Only the datepicker view then sets dateInitialized, loads selectedDate
 * into the picker and shows dialog 0.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import java.util.Calendar;

final class SubscribeDatePickerClickListener implements View.OnClickListener {
	final SubscribeOpenAccountActivity activity;

	@Override
	public final void onClick(View view) {
		TradeTimeoutConfig.markActivity();
		int idx = view.getId();
		Calendar calendar = Calendar.getInstance();
		if (idx == R.id.datepicker) {
			// SubscribeDateSetListener applies a picked date only while this flag is set.
			this.activity.dateInitialized = true;
			// The picker starts at selectedDate. Calendar.MONTH is 0-based, matching DatePicker.
			calendar.setTime(this.activity.selectedDate);
			this.activity.updateDatePickerDate(calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			this.activity.showDialog(0);
		}
	}

	SubscribeDatePickerClickListener(SubscribeOpenAccountActivity activity) {
		this.activity = activity;
	}
}
