/*
 * Opens the date picker dialog for the start or end date field of FundDSSQActivity, seeded with
 * the date already held for that field, after marking user activity for the trade timeout.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import java.util.Calendar;

/**
 * 开始日期、结束日期的点击事件，弹出日期选择框
 */
final class DssqDateClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        TradeTimeoutConfig.markActivity();
        int rid = view.getId();
        Calendar calendar = Calendar.getInstance();
        switch (rid) {
            case R.id.startDate:
                // The start branch sets clickedFlag and the end branch sets visible and clears
                // clickedFlag.
                activity.clickedFlag = true;
                calendar.setTime(activity.startDate);
                break;
            case R.id.endDate:
                calendar.setTime(activity.endDate);
                activity.clickedFlag = false;
                activity.visible = true;
                break;
            default:
                // Clicks from any other view return here, before a dialog is shown or any flag
                // changes.
                return;
        }
        // The dialog is shown first and its date is set afterwards; Calendar.MONTH is zero-based,
        // so a January date passes 0.
        activity.showDialog(0);
        FundDSSQActivity.updateDialogDate(activity, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
    }

    DssqDateClickListener(FundDSSQActivity activity) {
        this.activity = activity;
    }

    final FundDSSQActivity activity;
}
