/*
 * Validates the query date range before opening the result screen. startDateInt and endDateInt are
 * parsed as yyyyMMdd into the activity's startDate and endDate, and the span between them is
 * counted in whole days. If the start is after the end, or the span exceeds the limit named by the
 * startEndDateRange resource, an alert is shown instead of calling openActivity.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

import java.text.SimpleDateFormat;

final class DateRangeClickListener implements OnClickListener {
    final JYWTCXActivity activity;

    DateRangeClickListener(JYWTCXActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    	TradeTimeoutConfig.markActivity();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        long days = 0;
        // A parse failure is swallowed and leaves days at 0, so only the integer start/end
        // comparison can then block the query.
        try {
            activity.startDate = dateFormat.parse(activity.startDateInt + "");
            activity.endDate = dateFormat.parse(activity.endDateInt + "");
            // Integer division drops partial days; for example, 61.5 days' worth of milliseconds
            // yields 61.
            days = (activity.endDate.getTime() - activity.startDate.getTime()) / (1000 * 60 * 60 * 24);
        } catch (Exception e) {
        }
        // The comparison uses the integer forms, which order the same way as the yyyyMMdd dates
        // they encode.
        if (activity.startDateInt > activity.endDateInt) {
            activity.showAlertDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
        } else {
            String range = ResourceHelper.getString(R.string.startEndDateRange);
            // Only the two resource values are checked: the 60-day limit still allows exactly 60
            // days, while the 30-day limit already rejects 30. Any other value sets no limit.
            if (range.equals("60天")) {
                if (days > 60) {
                    activity.showAlertDialog("温馨提示", "起始时间与结束时间最大间隔为" + range, "确定", null, null, null);
                    return;
                }
            } else if (range.equals("30天")) {
                if (days >= 30) {
                    activity.showAlertDialog("温馨提示", "起始时间与结束时间最大间隔为" + range, "确定", null, null, null);
                    return;
                }
            }
            activity.openActivity(1041, AppState.ExtraBundle, -1, true);
        }
    }
}
