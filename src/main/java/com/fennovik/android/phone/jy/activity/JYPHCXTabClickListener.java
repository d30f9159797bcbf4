package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.Params;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class JYPHCXTabClickListener implements View.OnClickListener
{
	final JYPHCXActivity activity;

	JYPHCXTabClickListener(final JYPHCXActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(final View button)
	{
		// 标记活动事件
		TradeTimeoutConfig.markActivity();
		// Any other view id is handled as the first tab. Each branch returns early when its page
		// is already showing, so repeated clicks do not reopen it.
		if (button.getId() == R.id.fwdh_phcx_secondTab)
		{
			// 已在当前页面，直接返回
			if(activity.pageIndex == 1072)
				return;
			activity.openActivity(1072, Params.extraBundle, -1, true);
			// Dates are reset after the page switch. The 1070 branch uses resetDateHK instead.
			activity.resetToToday();
			activity.firstTab.setSelected(false);
			activity.secondTab.setSelected(true);
		}
		else
		{
			if(activity.pageIndex == 1070)
				return;
			activity.openActivity(1070, Params.extraBundle, -1, true);
			activity.resetToToday();
			activity.firstTab.setSelected(true);
			activity.secondTab.setSelected(false);
		}
	}
}
