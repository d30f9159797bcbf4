/*
 * Opens the date picker for the start or end date of MyJY_RZRQ_HYCXActivity. It seeds the picker
 * with the chosen date and sets the flags that HycxDateSetListener2 reads to learn which date the
 * picked value belongs to.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import java.util.Calendar;

final class HycxDatePickClickListener implements View.OnClickListener {

	HycxDatePickClickListener(MyJY_RZRQ_HYCXActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		TradeTimeoutConfig.markRefresh();
		final int id = v.getId();
		final Calendar calendar = Calendar.getInstance();
		if(id == R.id.startDate) {
			activity.dateSet = true;
			calendar.setTime(activity.startDate);
		}
		else {
			if(id == R.id.endDate) {
				calendar.setTime(activity.endDate);
				activity.dateSet = false;
				activity.queryEnabled = true;
			}
			else {
				// Clicks from any other view leave the flags as they are and show no picker.
				return;
			}
		}
		MyJY_RZRQ_HYCXActivity.updateDatePicker(activity, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		activity.showDialog(0);
	}
	
	final MyJY_RZRQ_HYCXActivity activity;

}
