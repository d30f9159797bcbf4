/*
 * Runnable that calls CYBActivity.access$800 only while the activity's refreshEnabled flag is set,
 * then sends a message with what = 1 to uiHandler whether or not the flag was set.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class CYBRefreshTask2 implements Runnable
{
	final CYBActivity	cybActivity;

	CYBRefreshTask2(final CYBActivity cybActivity)
	{
		this.cybActivity = cybActivity;
	}

	public final void run()
	{
		if (cybActivity.refreshEnabled)
			CYBActivity.access$800( cybActivity );
		final Message msg = new Message();
		msg.what = 1;
		cybActivity.uiHandler.sendMessage( msg );
	}
}
