/*
 * Dialog button handler for JY_RZRQ_CJCXActivity that clears trade login data through LoginSession
 * and then asks KActivityMgr to start page 11 with the activity's callback.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.trade.config.LoginSession;

final class CjcxExitDialogListener implements DialogInterface.OnClickListener {

	final JY_RZRQ_CJCXActivity activity;
	CjcxExitDialogListener(JY_RZRQ_CJCXActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The which argument is ignored, so each dialog button wired to this listener does the
		// same thing.
		LoginSession.clearTradeLoginData();
		KActivityMgr.getInstance().startPage(
				activity.callback, 11, null,
				-1, true);
	}
}
