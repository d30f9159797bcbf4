/*
 * Receives the date chosen in a date picker and stores it on the activity. Only while the
 * activity's dateChosen flag is set does it write the date into the date button and clear the
 * flag.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.widget.DatePicker;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class PreorderDateListener implements android.app.DatePickerDialog.OnDateSetListener {

    final FundXJBYYQKActivity activity;

    PreorderDateListener(FundXJBYYQKActivity fundxjbyyqkactivity) {
        activity = fundxjbyyqkactivity;
    }

    @Override
    public final void onDateSet(DatePicker datepicker, int i, int j, int k) {
        TradeTimeoutConfig.markActivity();
        activity.pickerYear = i;
        // DatePicker months are zero-based, so a pick of March arrives as 2 and is stored as 3.
        activity.pickerMonth = j + 1;
        activity.pickerDay = k;
        if (activity.dateChosen) {
            activity.setDateButton(activity.pickerYear, activity.pickerMonth, activity.pickerDay, activity.dateButton);
            activity.dateChosen = false;
        }
    }
}
