/*
 * Always calls requestRankData on the held activity first, then sends message code 1 to its UI
 * handler only when the activity's stopped flag is false.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class DelayedRefreshRunnable implements Runnable
{
	final ZXBActivity	activity;

	DelayedRefreshRunnable(ZXBActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		activity.requestRankData();
		if (!activity.stopped)
		{
			Message message = new Message();
			message.what = 1;
			activity.uiHandler.sendMessage(message);
		}
	}
}
