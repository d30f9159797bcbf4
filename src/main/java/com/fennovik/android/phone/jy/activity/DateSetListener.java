/*
 * Receives a date chosen in a picker and stores it in the activity's year, month and day fields,
 * converting the picker's zero-based month to 1 to 12. dateChanged routes the date to
 * setStartDate, and otherwise checked routes it to setEndDate. The flag that was used is cleared,
 * so the next pick needs a flag set again or the date is only stored.
 */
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
        activity.year = year;
        activity.month = month + 1;
        activity.day = dayOfMonth;

        if (activity.dateChanged) {
            activity.setStartDate(activity.year, activity.month, activity.day);
            activity.dateChanged = false;

        } else if (activity.checked) {
            activity.setEndDate(activity.year, activity.month, activity.day);
            activity.checked = false;
        }
    }
}
