package com.fennovik.android.phone.jy.bjhg.activity;

import android.view.View;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

import java.text.SimpleDateFormat;

/**
 * Checks the chosen date range before starting the query.
 */
final class CJCXQueryClickListener implements View.OnClickListener {

	final JY_BJHG_CJCXActivity activity;

	CJCXQueryClickListener(final JY_BJHG_CJCXActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		TradeTimeoutConfig.markActivity();

		// startDateInt and endDateInt are parsed as yyyyMMdd numbers.
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		long days = 0;
		try {
			activity.startDate = sdf.parse("" + activity.startDateInt);
			activity.endDate = sdf.parse("" + activity.endDateInt);
			final long start = activity.startDate.getTime();
			final long end = activity.endDate.getTime();
			// Whole days apart, truncated, e.g. the 1st to the 31st of the same month gives 30.
			days = (end - start) / (24 * 60 * 60 * 1000);
		} catch (final Exception e) {
			// an unparsable date leaves days at 0
		}
		// yyyyMMdd numbers order like the dates they hold, so the ints are compared even if
		// parsing failed.
		if (activity.startDateInt > activity.endDateInt) {
			activity.showAlertDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
		}else{
				String condition = ResourceHelper.getString(R.string.jy_bjhg_cjcx_tradePolicy);
				// The limit comes from a string resource: "60天" allows up to 60 days, "30天" up to
				// 29; any other value sets no limit.
				if (condition.equals("60天")) {
					if (days > 60) {
						activity.showAlertDialog("温馨提示", "起始时间与结束时间最大间隔为" + condition, "确定", null, null, null);
						return;
					}
				} else if (condition.equals("30天")) {
					if (days >= 30) {
						activity.showAlertDialog("温馨提示", "起始时间与结束时间最大间隔为" + condition, "确定", null, null, null);
						return;
					}
				}
			activity.openActivity(1109, AppState.ExtraBundle, -1, true);
		}
	}
	
}
