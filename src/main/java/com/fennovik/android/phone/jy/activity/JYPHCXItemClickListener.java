/*
 * Row tap handler for the JYPHCXActivity list. Its only effect is refreshing the trade timeout, so
 * a tap counts as user activity.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class JYPHCXItemClickListener implements AdapterView.OnItemClickListener
{
	final JYPHCXActivity activity;

	private JYPHCXItemClickListener(final JYPHCXActivity activity)
	{
		this.activity = activity;
	}

	JYPHCXItemClickListener(final JYPHCXActivity activity, final byte tag)
	{
		this(activity);
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
	{
		// 标记活动事件
		TradeTimeoutConfig.markActivity();
	}
}
