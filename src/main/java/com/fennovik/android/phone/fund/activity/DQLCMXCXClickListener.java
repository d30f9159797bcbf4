/*
 * Handles button3 on the FundDQLCMXCXActivity page: with a row chosen it puts that row's plan code
 * into ExtraBundle as JJ_DQTZDM and opens page 2005 with the row index; with no row it shows one
 * of two toast messages. Every click first marks user activity for the trade timeout.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

import custom.android.util.ToastUtil;

public final class DQLCMXCXClickListener implements View.OnClickListener
{
	final FundDQLCMXCXActivity activity;

	public DQLCMXCXClickListener(FundDQLCMXCXActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		TradeTimeoutConfig.markActivity();
		int id = view.getId();
		if (id == R.id.fund_dmcx_button3)
		{
			if (activity.lastClickedPosition >= 0)
			{
				String curkey = activity.request.planCodes[activity.lastClickedPosition];
				ExtraBundle.putString("JJ_DQTZDM",
						curkey);
				activity.startPage(2005,
						null, activity.lastClickedPosition, false);
			}
			else
			{
				// Without a row, a missing reply or a totalCount of zero gives one message, while
				// a positive totalCount gives the other, so the toast depends on whether the last
				// reply held any records.
				if (activity.request == null)
				{
					ToastUtil.show(activity, ResourceHelper
							.getString(2131296438));
				}
				else if (activity.request.totalCount > 0)
				{
					ToastUtil.show(activity, ResourceHelper
							.getString(2131296440));
				}
				else
				{
					ToastUtil.show(activity, ResourceHelper
							.getString(2131296438));
				}
			}
		}
	}
}
