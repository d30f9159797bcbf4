/*
 * Presets and opens the JYZQCXActivity date dialog for the begin-date or end-date button. It sets
 * isLoaded for a begin pick or isSearching for an end pick. JYZQCXDateSetListener reads and clears
 * those flags once a date is confirmed.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;
import android.view.View;

import com.fennovik.common.util.DateUtils;

import java.util.Calendar;

final class JYZQCXDateButtonListener implements
        android.view.View.OnClickListener {
    final JYZQCXActivity activity;

    JYZQCXDateButtonListener(final JYZQCXActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onClick(final View v) {
        final int id = v.getId();
        final Calendar calendar = Calendar.getInstance();
        // 根据按钮设置日期选择框的选择日期
        if (id == R.id.jy_zqcx_begindate) {
            activity.isLoaded = true;
            // The if covers only the next statement; when beginDateNum is zero or less the picker
            // opens at today.
            if(activity.beginDateNum > 0)
            calendar.setTime(DateUtils.parseDate("" + activity.beginDateNum));//设置起始日期
        } else if (id == R.id.jy_zqcx_enddate) {
            // isLoaded is cleared because the set listener tests it before isSearching.
            activity.isLoaded = false;
            activity.isSearching = true;
            calendar.setTime(DateUtils.parseDate("" + activity.endDateNum));//设置结束日期
        }
        // 更新日期选择框日期
        activity.updatePickerDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));

        // A view with neither id falls through to here and opens the picker at today, with the
        // flags unchanged.
        activity.showDialog(0);
    }
}
