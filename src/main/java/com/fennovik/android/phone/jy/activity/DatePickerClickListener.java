/*
 * Opens the date picker for the start or end field of the order-query screen. It seeds the picker
 * with that field's current date and sets the flags DateSetListener2 reads to decide which field
 * the picked date updates.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import java.util.Calendar;

final class DatePickerClickListener implements OnClickListener {

	final JY_RZRQ_WTCXActivity activity;
	DatePickerClickListener(final JY_RZRQ_WTCXActivity paramJY_RZRQ_WTCXActivity) {
		super();
		activity=paramJY_RZRQ_WTCXActivity;
	}

	@Override
	public final void onClick(final View view) {
		TradeTimeoutConfig.markRefresh();
		final int i = view.getId();
		final Calendar calendar = Calendar.getInstance();
		if (i == R.id.startDate) {
			// dateLoaded marks a start-date edit. DateSetListener2 checks it before dateChanged,
			// so a leftover dateChanged cannot redirect the pick.
			activity.dateLoaded = true;
			calendar.setTime(activity.startDate);
		} else if (i == R.id.endDate) {
			calendar.setTime(activity.endDate);
			activity.dateLoaded = false;
			activity.dateChanged = true;
		} else {
			return;
		}
		JY_RZRQ_WTCXActivity.updatePickerDate(activity,
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
						.get(Calendar.DAY_OF_MONTH));
		// 显示日期
		activity.showDialog(0);
	}
}
