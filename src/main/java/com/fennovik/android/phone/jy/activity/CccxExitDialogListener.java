/*
 * Dialog button handler for JY_RZRQ_CCCXActivity that clears trade login data through LoginSession
 * and then asks KActivityMgr to start page 11 with the activity's callback.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.trade.config.LoginSession;

final class CccxExitDialogListener implements DialogInterface.OnClickListener {

	final JY_RZRQ_CCCXActivity activity;
	CccxExitDialogListener(JY_RZRQ_CCCXActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The which argument is ignored, so every dialog button wired to this listener does the
		// same thing.
		LoginSession.clearTradeLoginData();
		KActivityMgr.getInstance().startPage(
				activity.callback, 11, null,
				-1, true);
	}

}
