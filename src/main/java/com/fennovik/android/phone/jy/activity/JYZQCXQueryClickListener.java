/*
 * Checks the JYZQCXActivity date range and, if it passes, sends the query. It parses beginDateKey
 * and endDateKey as yyyyMMdd and turns their difference into whole days. It alerts and stops when
 * that span is negative, over 365 days, or over the limit named by the jy_zjls_date_folat string.
 * Otherwise it marks pageState, rebuilds the view, sends the query and shows the detail layout in
 * place of the list.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;
import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fennovik.common.android.base.ResourceHelper;

import java.text.SimpleDateFormat;

final class JYZQCXQueryClickListener implements View.OnClickListener {
    final JYZQCXActivity activity;

    JYZQCXQueryClickListener(final JYZQCXActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        long day = 0L;
        // If either parse throws, the exception is dropped and day stays 0, which passes every
        // range check below. Parsed dates are also stored on the activity.
        try {
            activity.beginDate = formatter.parse("" + activity.beginDateKey);
            activity.endDate = formatter.parse("" + activity.endDateKey);
            // Integer division by 86,400,000 ms drops any partial day; a 36-hour gap gives 1.
            day = (activity.endDate.getTime() - activity.beginDate
                    .getTime()) / (24 * 60 * 60 * 1000);
        } catch (final Exception e) {
        }
        // 判断所选的时间范围
        if (day < 0 || day > 365) {
            // Built on the parent activity directly, not through showAlertDialog; its only button
            // dismisses the dialog.
            new AlertDialog.Builder(activity.getParent()).setTitle("温馨提示")
                    .setMessage("开始日期不能大于结束日期！").setPositiveButton("确定",
                            new JYZQCXDialogDismissListener(this)).create().show();
            return;
        }
        final String dateStr = ResourceHelper.getString(R.string.jy_zjls_date_folat);
        // With 60天 the test is greater-than, so exactly 60 days passes. With 30天 it is
        // greater-or-equal, so exactly 30 days already fails.
        if (dateStr.equals("60天")) {
            if (day > 60) {
                activity.showAlertDialog("温馨提示", "起始时间与结束时间最大间隔为" + dateStr, "确定",null, null, null);
                return;
            }
        } else if (dateStr.equals("30天")) {
            if (day >= 30) {
                activity.showAlertDialog("温馨提示", "起始时间与结束时间最大间隔为" + dateStr, "确定",null, null, null);
                return;
            }
        }

        // pageState is set and the view rebuilt before the layouts are fetched; both layouts are
        // then kept on the activity.
        activity.pageState = "click";
        activity.initView();

        activity.detailLayout = (RelativeLayout) activity.findViewById(R.id.jy_zjls_tab_detail);
        activity.listLayout = (LinearLayout) activity.findViewById(R.id.list_combine_lv);

        //刷新查询结果
        activity.sendQuery();

        // The layout swap runs as soon as sendQuery returns, before any reply arrives.
        activity.listLayout.setVisibility(View.GONE);
        activity.detailLayout.setVisibility(View.VISIBLE);
    }
}
