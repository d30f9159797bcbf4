/*
 * Opens the date picker for the start or end date field of FundNewCJCXActivity, seeding it from
 * the activity's current date. The flags set here tell FundNewCJCXDateSetListener which field the
 * picked date belongs to.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import java.util.Calendar;

/**
 * 成交日期调用系统组件按钮点击事件监听器
 */
final class FundNewCJCXDatePickClickListener implements
        View.OnClickListener {

    final FundNewCJCXActivity activity;

    /**
     * 构造函数
     *
     * @param activity 成交查询Activity
     */
    FundNewCJCXDatePickClickListener(FundNewCJCXActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TradeTimeoutConfig.markActivity();
        int id = view.getId();
        Calendar calendar = Calendar.getInstance();
        // Start sets dateChanged, end clears it and sets initialized; any other view returns
        // before touching the picker.
        if(id == R.id.start_date){
        		activity.dateChanged = true;
        		calendar.setTime(activity.startDate);
        }else if(id == R.id.end_date){
        		calendar.setTime(activity.endDate);
        		activity.dateChanged = false;
        		activity.initialized = true;
        }else{
        	return;
        }
        // Calendar.MONTH is zero-based and passed unchanged; the date-set listener adds one.
        FundNewCJCXActivity.updatePickerDate(activity, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        activity.showDialog(0);
    }

}
