/*
 * Calls the activity's static access$2300 with the held activity, then sends message code 1 to its
 * UI handler unconditionally, with no stopped check.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class ReloadSection2300Runnable implements Runnable
{
	final ZXBActivity	activity;

	ReloadSection2300Runnable(ZXBActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		ZXBActivity.access$2300(activity);
		Message message = new Message();
		message.what = 1;
		activity.uiHandler.sendMessage(message);
	}
}
