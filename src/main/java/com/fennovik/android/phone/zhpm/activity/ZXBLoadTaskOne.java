/*
 * Runnable that calls ZXBActivity.access$2600, then sends uiHandler a message with what = 1.
 * ZXBMessageHandler answers that code with refreshRankList.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class ZXBLoadTaskOne implements Runnable
{
	final ZXBActivity	zxbActivity;

	ZXBLoadTaskOne(final ZXBActivity zxbActivity)
	{
		this.zxbActivity = zxbActivity;
	}

	public final void run()
	{
		ZXBActivity.access$2600( zxbActivity );

		final Message msg = new Message();
		msg.what = 1;
		zxbActivity.uiHandler.sendMessage( msg );
	}
}
