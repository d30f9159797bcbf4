/*
 * Dialog button handler for the repay screen. It drops the stored trade login data and then asks
 * the activity manager to start page 11 with the activity's callback.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.trade.config.LoginSession;

/**
 * Dialog click listener that clears the trade login data and opens
 * page 11.
 */
final class StartActivityClickListener implements DialogInterface.OnClickListener {
	final MyJY_RZRQ_ZJHKActivity activity;

	StartActivityClickListener(MyJY_RZRQ_ZJHKActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		LoginSession.clearTradeLoginData();
		// The manager is reached through its getInstance() singleton.
		KActivityMgr.getInstance().startPage(activity.callback, 11, null, -1, true);
	}
}
