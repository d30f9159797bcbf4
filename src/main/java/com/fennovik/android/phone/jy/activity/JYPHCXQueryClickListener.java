/*
 * Checks the chosen date range and, when it is accepted, switches JYPHCXActivity from its
 * date-entry layout to its results layout and sends the query. The day span is computed from
 * startDateCode and endDateCode, while the order check uses startDateValue and endDateValue. The
 * allowed span comes from the date_interval_limit string resource.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

import java.text.SimpleDateFormat;

/**
 * 查询按钮事件监听器
 */
final class JYPHCXQueryClickListener implements View.OnClickListener
{
	final JYPHCXActivity activity;

	JYPHCXQueryClickListener(final JYPHCXActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v)
	{
		// 标记活动事件
		TradeTimeoutConfig.markActivity();
		final SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
		// If either code fails to parse, the exception is swallowed and l stays 0, so the span
		// check below passes.
		long l = 0;
		try {
			activity.startDate=sdf.parse(activity.startDateCode+"");
			activity.endDate=sdf.parse(activity.endDateCode+"");
			// Whole days between the two dates. For example, a gap of 61 days gives 61, which is
			// rejected under the 60-day limit.
			l = (activity.endDate.getTime()-activity.startDate.getTime())/(1000*60*60*24);
		} catch (final Exception e) {
		}
		if (activity.startDateValue > activity.endDateValue)
		{
			new AlertDialog.Builder(activity)
			.setTitle("温馨提示")
			.setMessage("开始日期不能大于结束日期！")
			.setPositiveButton("确定", new JYPHCXRangeDialogListener(this))
			.create().show();
		}
		else
		{
			String interval = ResourceHelper.getString(R.string.date_interval_limit);
			// Limit strings other than these two skip the span check. The bounds differ: the
			// 60-day limit accepts a span of exactly 60, while the 30-day limit rejects exactly
			// 30.
			if(interval.equals("60天")){
				if(l>60){
					activity.showAlertDialog(
							"温馨提示", "起始时间与结束时间最大间隔为"+interval
							, "确定", null, null, null);
					return;
				}
			}else if(interval.equals("30天")){
				if(l>=30){
					activity.showAlertDialog(
							"温馨提示", "起始时间与结束时间最大间隔为"+interval
							, "确定", null, null, null);
					return;
				}
			}
			// The layouts are looked up after initView, and the query is sent before the entry
			// layout is hidden and the results layout shown.
			activity.state2="click";
			activity.initView();
			activity.mainLayout=(RelativeLayout)activity.findViewById(R.id.fwdh_phcx_layout1);
			activity.fl=(LinearLayout)activity.findViewById(R.id.fwdh_phcx_firstlayout);
			activity.sendQuery();
			activity.fl.setVisibility(View.GONE);
			activity.mainLayout.setVisibility(View.VISIBLE);
		}
	}
}
