package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final JYWTCXActivity activity;

    DateSetListener(JYWTCXActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    	TradeTimeoutConfig.markActivity();
        activity.pickedYear = year;
        // DatePicker months are 0-based, so 1 is added: March arrives as 2 and is stored as 3.
        activity.pickedMonth = month + 1;
        activity.pickedDay = dayOfMonth;

        // Only one flag is acted on, with start checked first, and it is cleared after use. If
        // neither flag is set, the date is kept only in the picked fields.
        if (activity.pickingStart) {
            activity.setStartDate(activity.pickedYear, activity.pickedMonth, activity.pickedDay);
            activity.pickingStart = false;

        } else if (activity.pickingEnd) {
            activity.setEndDate(activity.pickedYear, activity.pickedMonth, activity.pickedDay);
            activity.pickingEnd = false;
        }
    }
}
