/*
 * Runs when the revoke confirmation is accepted. It shows the progress indicator and reads the
 * type-1 account, the type-1 session key and the first extra flag from the login session. It then
 * sends an order request for the selected record's ID, with the reply going to the activity's
 * scrollListener.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.AppSession;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.common.trade.config.LoginSession;

/**
 * Positive button listener of the revoke confirmation dialog. Sends the
 * revoke request for the selected record.
 */
final class ConfirmCancelListener2 implements DialogInterface.OnClickListener {
	final CancelContractClickListener parent;

	ConfirmCancelListener2(CancelContractClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		JYBaseActivity.showProgress(this.parent.activity);
		JYBaseActivity.showProgress(this.parent.activity);
		String account = LoginSession.getAccountByType(1);
		String requestId = LoginSession.getFirstExtraFlag();
		String sessionKey = LoginSession.getSessionKeyByType(1);
		// selectedIndex was non-negative when the dialog was opened, and it indexes recordIds of
		// the activity's current request.
		String productId = this.parent.activity.request.recordIds[this.parent.activity.selectedIndex];
		AppSession.getInstance();
		TradeRequests.sendOrderRequest(account, requestId, sessionKey, productId, "D", "10", this.parent.activity.scrollListener, "ts_xyqs", 1);
	}
}
