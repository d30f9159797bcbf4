/*
 * Applies a confirmed date to JYZJLSActivity. It stores the year, the one-based month and the day.
 * It then updates the begin date if isLoaded is set, or else the end date if isSearching is set,
 * and clears the flag it used.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class JYZJLSDateSetListener implements DatePickerDialog.OnDateSetListener {
    final JYZJLSActivity activity;

    JYZJLSDateSetListener(final JYZJLSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(final DatePicker view, final int year,
            final int monthOfYear, final int dayOfMonth) {

        TradeTimeoutConfig.markActivity();

        activity.year = year;
        // The picker month is zero-based, so choosing the third month gives monthOfYear 2 and
        // stores 3.
        activity.month = monthOfYear + 1;
        activity.day = dayOfMonth;

        if (activity.isLoaded) {
            activity.updateBeginDate();
            activity.isLoaded = false;
        } else if (activity.isSearching) {
            activity.updateEndDate();
            activity.isSearching = false;
        }
    }
}
