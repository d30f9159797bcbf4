/*
 * Receives a date from the date picker dialog and sends it to either the start or the end date of
 * FundDSSQActivity. The clickedFlag and visible fields on the activity decide which one, and each
 * flag is cleared after use.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundDSSQDatePickerListener implements DatePickerDialog.OnDateSetListener {
    final FundDSSQActivity activity;

    FundDSSQDatePickerListener(FundDSSQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        TradeTimeoutConfig.markActivity();
        activity.startYear = year;
        // DatePicker months count from 0, so adding 1 gives 1 to 12; for example, a month of 2 is
        // stored as 3.
        activity.startMonth = month + 1;
        activity.startDay = day;
        // clickedFlag is checked first, so the start date wins if both flags are set. If neither
        // is set, only the start fields change.
        if (activity.clickedFlag) {
            FundDSSQActivity.applyStartDate(this.activity, activity.startYear, activity.startMonth, activity.startDay);
            activity.clickedFlag = false;
        } else if (activity.visible) {
            activity.setEndDate(activity.startYear, activity.startMonth, activity.startDay);
            activity.visible = false;
        }
    }
}
