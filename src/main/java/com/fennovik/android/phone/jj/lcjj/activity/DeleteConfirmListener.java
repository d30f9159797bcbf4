/*
 * Handles the confirm button of the delete dialog. It shows progress, then sends a request with
 * operation "D" for the selected row's code, name and company. The activity's resultCallback
 * receives the reply.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 确认按钮
 */
final class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final FundXJBYYQSZKClickListener owner;

	DeleteConfirmListener(FundXJBYYQSZKClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		FundXJBYYQSZKActivity.showProgress(owner.activity);
		TradeRequestBuilder.sendSevenFieldRecordRequest(
				LoginSession.getAccountByType(1), LoginSession.getFirstExtraFlag(),
				LoginSession.getSessionKeyByType(1),
				owner.activity.codes[owner.activity.selectedPosition], owner.activity.names[owner.activity.selectedPosition],
				owner.activity.companies[owner.activity.selectedPosition], "D",
				owner.activity.resultCallback, "fund_xjb_qxyy");
		// The row arrays are read as call arguments while the index is still valid. The selection
		// is then cleared, so another cancel needs a fresh row pick.
		owner.activity.selectedPosition = -1;
	}
}
