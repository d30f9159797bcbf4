/*
 * Opens a page for a tapped grid cell on the JYMoreActivity screen, choosing the page from the
 * icon id stored at that position rather than from the position itself. Every tap first refreshes
 * the trade timeout.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.Params;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class JYMoreGridItemClickListener implements AdapterView.OnItemClickListener
{
	final JYMoreActivity activity;

	private JYMoreGridItemClickListener(final JYMoreActivity activity)
	{
		this.activity = activity;
	}

	JYMoreGridItemClickListener(final JYMoreActivity activity, final byte tag)
	{
		this(activity);
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id)
	{
		// 标记活动事件
		TradeTimeoutConfig.markActivity();
		// Icon ids outside 0 to 4 match no branch, so such a tap does nothing beyond the timeout
		// refresh. Icon id 0 also writes JY_GGZH=22 into the shared Params.extraBundle before
		// opening, while openActivity itself is given null.
		if (activity.iconIds[position] == 0)
		{
			Params.extraBundle.putInt("JY_GGZH", 22);
			activity.openActivity(1001, null, -1, false);
		}
		else if(activity.iconIds[position] == 1)
		{
			activity.openActivity(1090, null, -1, false);
		}
		else if(activity.iconIds[position] == 2)
		{
			activity.openActivity(1150, null, -1, false);
		}
		else if(activity.iconIds[position] == 3)
		{
			activity.openActivity(1005, null, -1, false);
		}
		else if(activity.iconIds[position] == 4)
		{
			activity.openActivity(1082, null, -1, false);
		}
	}
}
