/*
 * Copies a confirmed picker date into JYZQCXActivity. It then calls updateBeginDisplay if isLoaded
 * is set, or updateEndDisplay if isSearching is set, and clears that flag.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class JYZQCXDateSetListener implements DatePickerDialog.OnDateSetListener {
    final JYZQCXActivity activity;

    JYZQCXDateSetListener(final JYZQCXActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onDateSet(final DatePicker view, final int year,
            final int monthOfYear, final int dayOfMonth) {
        activity.year = year;
        // The picker month is zero-based; the first month arrives as 0 and is stored and passed on
        // as 1.
        activity.month = monthOfYear + 1;
        activity.day = dayOfMonth;

        if (activity.isLoaded) {
            activity.updateBeginDisplay(year, activity.month, dayOfMonth);// 获取用户选择日期作为开始时间
            activity.isLoaded = false;
        } else if (activity.isSearching) {
            activity.updateEndDisplay(year, activity.month, dayOfMonth);// 获取用户选择日期作为结束时间
            activity.isSearching = false;
        }
    }
}
