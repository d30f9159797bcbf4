/*
 * On a click, checks that the begin date is not after the end date and that the span fits the
 * limit named by the jy_zjls_date_folat string. If a check fails it shows an alert and stops.
 * Otherwise it marks pageState as click, rebuilds the view and empties the table. It then sends
 * the query and shows the detail layout in place of the list layout.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

final class JYZJLSQueryClickListener implements View.OnClickListener {
    final JYZJLSActivity activity;
    JYZJLSQueryClickListener(final JYZJLSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        TradeTimeoutConfig.markActivity();

        // 判断所选的时间范围
        if (activity.beginDateNum > activity.endDateNum) {
            activity.showAlertDialog("温馨提示","开始日期不能大于结束日期！","确定",null, null, null);
            return;
        }

        // Only the values 60天 and 30天 set a limit; any other string skips the span check entirely.
        String dateStr = ResourceHelper.getString(R.string.jy_zjls_date_folat);

        // 起止日期的最大间隔
        if(dateStr.equals("60天")){
            // The span comes from beginDateText and endDateText, not the numeric fields; the test
            // is strictly greater, so a span of exactly 60 days passes and 61 fails.
            if(JYZJLSActivity.getDaysBetween(activity.beginDateText, activity.endDateText) > 60){
                activity.showAlertDialog("温馨提示", "起始时间与结束时间最大间隔为" + dateStr, "确定",null, null, null);
                return;
            }
        }else if(dateStr.equals("30天")){
            if(JYZJLSActivity.getDaysBetween(activity.beginDateText, activity.endDateText) > 30){
                activity.showAlertDialog("温馨提示", "起始时间与结束时间最大间隔为" + dateStr, "确定",null, null, null);
                return;
            }
        }

        // pageState is set before the test below, so the table-emptying branch runs on every click
        // that gets this far.
        activity.pageState = "click";

        activity.initView();

        // Both layouts are looked up after initView and kept on the activity for the visibility
        // swap at the end.
        activity.detailLayout = (RelativeLayout) activity.findViewById(2131362275);
        activity.listLayout = (LinearLayout) activity.findViewById(2131362271);

        //第一次启动时，不用调用清空数据
        if (!activity.pageState.equals("first")) {
            // Zero-row arrays, so setData shows an empty table while the new query is pending;
            // indexedRecord is still the previous reply.
            activity.cellTexts = new String[0][activity.columnCount];
            activity.cellTypes = new int[0][activity.rowCount];
            TableFormatter.fillIndexedRecordRows(activity.indexedRecord, activity.cellTexts, activity.cellTypes);
            activity.setData(activity.cellTexts, activity.cellTypes);
        }

        //刷新查询结果
        activity.sendQuery();

        // The swap runs as soon as sendQuery returns, before any reply reaches
        // JYZJLSResultHandler.
        activity.listLayout.setVisibility(View.GONE);
        activity.detailLayout.setVisibility(View.VISIBLE);
    }
}
