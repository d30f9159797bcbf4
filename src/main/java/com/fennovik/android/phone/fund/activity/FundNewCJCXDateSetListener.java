/*
 * Stores the date chosen in the picker on FundNewCJCXActivity with a one-based month and routes it
 * by flag to the start or end date.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundNewCJCXDateSetListener implements DatePickerDialog.OnDateSetListener {
    final FundNewCJCXActivity activity;

    FundNewCJCXDateSetListener(FundNewCJCXActivity activity2) {
        super();
        activity = activity2;
    }

    @Override
    public final void onDateSet(DatePicker datepicker, int year, int month, int dayOfMonth) {
        TradeTimeoutConfig.markActivity();
        activity.year = year;
        // DatePicker months run 0 to 11, so March arrives as 2 and is stored as 3.
        activity.month = month + 1;
        activity.day = dayOfMonth;
        // dateChanged wins over initialized; each flag is cleared after use, so a pick with
        // neither set only updates year, month and day.
        if (activity.dateChanged) {
            FundNewCJCXActivity.applyStartDate(activity, activity.year, activity.month, activity.day);
            activity.dateChanged = false;
        } else if (activity.initialized) {
            activity.setEndDate(activity.year, activity.month, activity.day);
            activity.initialized = false;
        }
    }
}
