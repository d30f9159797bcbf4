/*
 * Checks the chosen date range of FundNewCJCXActivity before the query runs. It parses the integer
 * start and end as yyyyMMdd, rejects a start after the end, limits the span by a string resource,
 * and only then moves to code 2030 with the shared ExtraBundle.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

import java.text.SimpleDateFormat;

/**
 * 新基金成交 查询按钮点击事件监听器
 */
final class FundNewCJCXSearchClickListener implements
        View.OnClickListener {

    final FundNewCJCXActivity activity;

    /**
     * 构造函数
     *
     * @param activity 新基金成交Activity
     */
    FundNewCJCXSearchClickListener(FundNewCJCXActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TradeTimeoutConfig.markActivity();
        SimpleDateFormat sdfm = new SimpleDateFormat(
                "yyyyMMdd");
        long days =0;
        try {
            // Parse failures are swallowed, leaving days at 0 so any span check below passes;
            // parsed dates replace startDate and endDate.
            activity.startDate = sdfm.parse(activity.startDateInt + "");
            activity.endDate = sdfm.parse(activity.endDateInt + "");
            // Dividing the millisecond difference by 86,400,000 gives whole days, truncated.
            days = (activity.endDate.getTime() - activity.startDate.getTime()) / (24 * 60 * 60 * 1000);
        } catch (Exception e) {
        }
        if (activity.startDateInt > activity.endDateInt) {
            activity.showAlertDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
        }else {
        	String day = ResourceHelper.getString(R.string.Z_function27);
        	// With "60天" a 60-day span passes and 61 fails, while with "30天" 29 passes and 30
        	// fails; any other resource value skips the span check.
        	if(day.equals("60天")){
        		if (days > 60) {
                    activity.showAlertDialog("温馨提示",
                            "起始时间与结束时间最大间隔为"+day, "确定",
                            null, null, null);
                    return;
                } 
        	}else if(day.equals("30天")){
        		if (days >= 30) {
                    activity.showAlertDialog("温馨提示",
                    		"起始时间与结束时间最大间隔为"+day, "确定",
                            null, null, null);
                    return;
                } 
        	}


        	activity.goTo(2030, AppState.ExtraBundle, -1, false);
        }
    }
}
