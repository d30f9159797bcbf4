/*
 * Presets and opens the JYZQCXNewActivity date dialog for the begin or end button. It records in
 * isLoaded or isSearching which date the pick will change, for JYZQCXNewDateSetListener to read. A
 * click from any other view returns early, so no dialog opens and both flags stay as they were.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;
import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.util.DateUtils;

import java.util.Calendar;

/**
 * 日期选择器监听器
 */
final class JYZQCXNewDateButtonListener implements android.view.View.OnClickListener {
    final JYZQCXNewActivity activity;
    JYZQCXNewDateButtonListener(final JYZQCXNewActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onClick(final View v) {

        // Runs before the id check, so a click that returns early still calls markActivity.
        TradeTimeoutConfig.markActivity();

        final int id = v.getId();//获取点击按钮id
        final Calendar calendar = Calendar.getInstance();
        // 根据按钮设置日期选择框的选择日期
        if (id == R.id.jy_zqcx_begindate) {//点击开始日期
            activity.isLoaded = true;
            // Without a positive beginDateNum the picker starts at today's date.
            if(activity.beginDateNum > 0)
            calendar.setTime(DateUtils.parseDate("" + activity.beginDateNum));//设置起始日期
        } else if (id == R.id.jy_zqcx_enddate) {//点击结束日期
            // Cleared so that the set listener, which tests isLoaded first, sends the pick to the
            // end date.
            activity.isLoaded = false;
            activity.isSearching = true;
            calendar.setTime(DateUtils.parseDate("" + activity.endDateNum));//设置结束日期
        } else {
            return;
        }
        // 更新日期选择框日期
        activity.updatePickerDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        //显示日期选择框
        activity.showDialog(0);
    }
}
