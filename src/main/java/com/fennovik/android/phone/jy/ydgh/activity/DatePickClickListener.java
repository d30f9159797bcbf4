/*
 * Handles taps on the start and end calendar icons of the query activity by noting in the
 * activity's flags which date is being edited, opening dialog 0 and loading that date into the
 * picker.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import java.util.Calendar;

final class DatePickClickListener implements View.OnClickListener {
	
	final JY_YDGH_YQHYCXActivity activity;
	
	DatePickClickListener(JY_YDGH_YQHYCXActivity actiivty){
        this.activity = actiivty;
	}

	@Override
	public final void onClick(View v) {
		// Runs before the view check, so taps on any view reach it, including ignored ones.
		TradeTimeoutConfig.markActivity();
		int id = v.getId();
		Calendar c = Calendar.getInstance();
		switch (id) {
		case R.id.start_cal_image:
			activity.dateChanged = true;
			c.setTime(activity.startDate);
			break;
		case R.id.end_cal_image:
			c.setTime(activity.endDate);
			// The end date clears dateChanged and sets queryPending instead.
			activity.dateChanged = false;
			activity.queryPending = true;
			break;
		// Any other view returns before a dialog is shown.
		default:
			return;
		}

		// 弹出时间拾取对话框
		activity.showDialog(0);

		// DatePicker的月份从0开始计算, 与Calendar.MONTH一致
		activity.updateDatePickerDialog(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
	}
}
