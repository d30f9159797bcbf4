/*
 * Writes a confirmed date into the year, month and day fields of JYZQCXNewActivity. It then passes
 * the date, with a one-based month, to updateBeginDate or updateEndDate, depending on which flag
 * the date button set. The flag is cleared afterwards, so the next pick starts clean.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * 点击日期选择器确认监听器, 设置日期
 */
final class JYZQCXNewDateSetListener implements DatePickerDialog.OnDateSetListener {
    final JYZQCXNewActivity activity;

    JYZQCXNewDateSetListener(JYZQCXNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
        TradeTimeoutConfig.markActivity();

        activity.year = year;//年
        // Zero-based picker month made one-based; monthOfYear 11 becomes month 12.
        activity.month = monthOfYear + 1;//月
        activity.day = dayOfMonth;//日

        // If neither flag is set, only the three fields change.
        if (activity.isLoaded) {
            activity.updateBeginDate(year, activity.month, dayOfMonth);// 获取用户选择日期作为开始时间
            activity.isLoaded = false;
        }
        else if (activity.isSearching) {
            activity.updateEndDate(year, activity.month, dayOfMonth);// 获取用户选择日期作为结束时间
            activity.isSearching = false;
        }
    }
}
