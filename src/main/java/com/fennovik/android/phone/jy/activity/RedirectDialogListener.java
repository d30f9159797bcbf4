/*
 * Dialog handler that clears the trade login data and then asks KActivityMgr to start page 11 with
 * the activity's callback. The login data is cleared before the page starts.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.trade.config.LoginSession;

final class RedirectDialogListener implements OnClickListener {

	final JY_RZRQ_WTCXActivity activity;
	RedirectDialogListener(final JY_RZRQ_WTCXActivity paramJY_RZRQ_WTCXActivity) {
		super();
		activity=paramJY_RZRQ_WTCXActivity;
	}

	@Override
	public final void onClick(final DialogInterface paramDialogInterface, final int paramInt) {
		LoginSession.clearTradeLoginData();
		KActivityMgr mgr = KActivityMgr.getInstance();
		mgr.startPage(activity.callback, 11, null, -1, true);
	}
}
