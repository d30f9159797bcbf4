/*
 * Dialog button handler that clears the trade login data, then asks KActivityMgr to start page 11
 * from the activity's callback.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.trade.config.LoginSession;

final class HKHQExitClickListener implements DialogInterface.OnClickListener {
	final JY_RZRQ_HKHQTradeActivity activity;

	HKHQExitClickListener(JY_RZRQ_HKHQTradeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Cleared first, so the stored login data is gone before startPage runs.
		LoginSession.clearTradeLoginData();
		KActivityMgr.getInstance().startPage(activity.callback,
				11, null, -1, true);
	}
}
