/*
 * Handles a tap on an agreement row in JYTSXYLBCXActivity. The tapped position indexes both the
 * keys and the values of the activity's pendingRequest to set protocolCode and protocolName. The
 * confirm listeners later send that protocolCode.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class JYTSXYLBCXItemClickListener implements AdapterView.OnItemClickListener
{
	final JYTSXYLBCXActivity activity;

	private JYTSXYLBCXItemClickListener(final JYTSXYLBCXActivity activity)
	{
		this.activity = activity;
	}

	JYTSXYLBCXItemClickListener(final JYTSXYLBCXActivity activity, final byte tag)
	{
		this(activity);
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
	{
		// 标记活动事件
		TradeTimeoutConfig.markActivity();
		// The position must lie within pendingRequest's arrays. The list adapter is built from
		// that same request in JYTSXYLBCXQueryCallback, so the rows line up.
		activity.protocolCode = activity.pendingRequest.keys[position];
		activity.protocolName = activity.pendingRequest.values[position];

		System.out.println("\n xxxxxxxx:" + activity.protocolCode);

		// Codes "611" and "616" open their own pages. Every other code shows its content through
		// queryAgreementContent.
		if (activity.protocolCode.equals("611"))
		{
			activity.openActivity(2061, null, -1, false);
		}
		else if (activity.protocolCode.equals("616"))
		{
			activity.openActivity(2062, null, -1, false);
		}
		else
		{
			activity.queryAgreementContent(activity.protocolCode);
		}
	}
}
