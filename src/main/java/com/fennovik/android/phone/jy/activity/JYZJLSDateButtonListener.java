/*
 * Presets and opens the JYZJLSActivity date dialog according to which button was clicked. It also
 * records in isLoaded and isSearching which date the pick should change. JYZJLSDateSetListener
 * reads those same fields when the user confirms a date.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.util.DateUtils;

import java.util.Calendar;

final class JYZJLSDateButtonListener implements android.view.View.OnClickListener {
    final JYZJLSActivity activity;

    JYZJLSDateButtonListener(final JYZJLSActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onClick(final View v) {
        TradeTimeoutConfig.markActivity();
        final int id = v.getId();
        // Starts at the current moment, and stays there when no branch below sets it. A click from
        // a view with neither id opens the picker at today's date and leaves both flags unchanged.
        final Calendar calendar = Calendar.getInstance();
        // 根据按钮设置日期选择框的选择日期
        if (id == 2131362272) {
            activity.isLoaded = true;
            String dateStr = null;
            // A beginDateNum of zero or less leaves the picker at today; otherwise its decimal
            // digits are parsed.
            if(activity.beginDateNum > 0) {
                dateStr = "" + activity.beginDateNum;
                calendar.setTime(DateUtils.parseDate(dateStr));//设置起始日期
            }
        } else if (id == 2131362273) {
            // isLoaded is cleared because the set listener tests it before isSearching; left set,
            // it would send the pick to the begin date.
            activity.isLoaded = false;
            activity.isSearching = true;
            final String dateStr = "" + activity.endDateNum;
            calendar.setTime(DateUtils.parseDate(dateStr));//设置结束日期
        }
        // 更新日期选择框日期
        activity.updatePickerDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        // The deprecated showDialog asks the activity for its dialog with id 0, hence the
        // suppressed warning. Calendar.MONTH is zero-based, like the month a DatePicker takes.
        activity.showDialog(0);
    }
}
