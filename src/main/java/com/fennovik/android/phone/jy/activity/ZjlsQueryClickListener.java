/*
 * Handles the query button on JY_RZRQ_ZJLSActivity: it checks the date range, then sends the query
 * and swaps the condition layout for the result layout. The checks run in order, start not after
 * end and then the day limit from trade_query_max_days. Any failure shows an alert and returns
 * before anything is sent.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

/**
 * JY_RZRQ_ZJLSActivity 查询按钮点击事件处理
 */
final class ZjlsQueryClickListener implements android.view.View.OnClickListener {
	final JY_RZRQ_ZJLSActivity activity;

	ZjlsQueryClickListener(JY_RZRQ_ZJLSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View clickView) {
		TradeTimeoutConfig.markRefresh();
		if (activity.startDateInt > activity.endDateInt) {
			activity.showAlertDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
			return;
		}

		String maxDays = ResourceHelper.getString(R.string.trade_query_max_days);
		if (maxDays.equals("60天")) {
			int days = JY_RZRQ_ZJLSActivity.access$200(activity.startDateText, activity.endDateText);
			if (days > 60) {
				activity.showAlertDialog("温馨提示", "起始时间与结束时间最大间隔为" + maxDays, "确定", null, null, null);
				return;
			}
		} else if (maxDays.equals("30天")) {
			int days = JY_RZRQ_ZJLSActivity.access$200(activity.startDateText, activity.endDateText);
			if (days > 30) {
				activity.showAlertDialog("温馨提示", "起始时间与结束时间最大间隔为" + maxDays, "确定", null, null, null);
				return;
			}
		}

		activity.queryTrigger = "click";
		activity.sendQuery();
		// The layouts are looked up on each click and stored on the activity before access$1300
		// and the visibility swap run.
		activity.resultLayout = (RelativeLayout) activity.findViewById(R.id.trade_common_table_result);
		activity.conditionLayout = (LinearLayout) activity.findViewById(R.id.jy_zjls_condition_layout);
		JY_RZRQ_ZJLSActivity.access$1300(activity);
		activity.conditionLayout.setVisibility(LinearLayout.GONE);
		activity.resultLayout.setVisibility(RelativeLayout.VISIBLE);
	}
}
