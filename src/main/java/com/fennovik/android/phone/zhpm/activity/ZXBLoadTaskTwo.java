/*
 * Runnable that calls ZXBActivity.access$2700, then sends uiHandler a message with what = 1.
 * ZXBMessageHandler answers that code with refreshRankList.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class ZXBLoadTaskTwo implements Runnable
{
	final ZXBActivity	zxbActivity;

	ZXBLoadTaskTwo(final ZXBActivity zxbActivity)
	{
		this.zxbActivity = zxbActivity;
	}

	public final void run()
	{
		ZXBActivity.access$2700( zxbActivity );

		final Message msg = new Message();
		msg.what = 1;
		zxbActivity.uiHandler.sendMessage( msg );
	}
}
