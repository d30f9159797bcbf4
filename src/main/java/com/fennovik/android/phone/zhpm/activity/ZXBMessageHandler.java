/*
 * Handler for ZXBActivity messages. A message with what = 1 calls ZXBActivity.refreshRankList with
 * the activity as Context, and every other what value calls ZXBActivity.finishLoading.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

final class ZXBMessageHandler extends Handler
{
	final ZXBActivity	zxbActivity;

	ZXBMessageHandler(final ZXBActivity zxbActivity)
	{
		this.zxbActivity = zxbActivity;
	}

	@Override
	public final void handleMessage(final Message msg)
	{
		switch (msg.what)
		{
		case 1:
			ZXBActivity.refreshRankList( (Context) zxbActivity );
			break;
		default:
			ZXBActivity.finishLoading();
		}
	}
}
