/*
 * Validates the query date range on the JYCJCXActivity screen and then opens one of two result
 * pages. It parses the activity's yyyyMMdd integers into Date fields, rejects a start after the
 * end, and applies the span limit named by the trade_query_max_days string. It then calls
 * JYCJCXActivity.checkDateRange on the text dates and picks the target page from dateRangeIsToday.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;
import android.view.View;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

import java.text.SimpleDateFormat;

/**
 * JYCJCXActivity 查询按钮点击事件处理
 */
final class CjcxQueryClickListener2 implements View.OnClickListener {
    final JYCJCXActivity activity;

    CjcxQueryClickListener2(JYCJCXActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        TradeTimeoutConfig.markActivity();
        // Stays 0 if parsing throws, so a date that fails to parse never trips the span limits
        // below.
        long maxdate = 0;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        try {
            // The int is turned into its decimal string and parsed as yyyyMMdd; both results are
            // stored on the activity rather than kept locally.
            activity.startDate = sdf.parse(activity.startDateInt + "");
            activity.endDate = sdf.parse(activity.endDateInt + "");

            // Gives whole days between the dates, truncated: a difference of 5,184,000,000 ms
            // divided by 86,400,000 gives 60.
            maxdate = (activity.endDate.getTime() - activity.startDate.getTime()) / (1000 * 60 * 60 * 24);
        } catch (Exception e) {
        }

        if (activity.startDateInt > activity.endDateInt) {
            activity.showAlertDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
        } else {
            String tradeQueryMaxDays = ResourceHelper.getString(R.string.trade_query_max_days);
            // With 60天 a 60-day span passes and only more than 60 is rejected, while 30天 rejects
            // 30 or more; any other resource value skips the span check.
            if (tradeQueryMaxDays.equals("60天")) {
                if (maxdate > 60) {
                    activity.showAlertDialog("温馨提示", "起始时间与结束时间最大间隔为" + tradeQueryMaxDays, "确定", null, null, null);
                    return;
                }
            } else if (tradeQueryMaxDays.equals("30天")) {
                if (maxdate >= 30) {
                    activity.showAlertDialog("温馨提示", "起始时间与结束时间最大间隔为" + tradeQueryMaxDays, "确定", null, null, null);
                    return;
                }
            }
            // Runs before dateRangeIsToday is read by the branch below.
            JYCJCXActivity.checkDateRange(activity, activity.startDateText, activity.endDateText);
            if (activity.dateRangeIsToday) {
                activity.openActivity(1052, AppState.ExtraBundle, -1, true);
            } else {
                activity.openActivity(1051, AppState.ExtraBundle, -1, true);
            }
        }
    }
}
