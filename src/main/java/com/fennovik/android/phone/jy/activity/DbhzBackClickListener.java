/*
 * Dialog button handler that drops the stored trade login data and then asks KActivityMgr to open
 * page 11 through the activity's callback.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.trade.config.LoginSession;

final class DbhzBackClickListener implements DialogInterface.OnClickListener {
	
	DbhzBackClickListener(MyJY_RZRQ_DBHZActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// This runs first so the page opened next starts without the trade login.
		LoginSession.clearTradeLoginData();
		KActivityMgr.getInstance().startPage(activity.callback, 11, null, -1, true);
	}
	
	final MyJY_RZRQ_DBHZActivity activity;

}
