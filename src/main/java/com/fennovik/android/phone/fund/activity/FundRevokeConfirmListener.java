/*
 * Confirm handler for the single or multi-row revoke dialog. It shows progress, reads the checked
 * rows again through access$700, and sends one array request through
 * TradeRequestBuilder.sendArrayRequest. The request uses the type-1 session account and key, and
 * replies go to the activity's revokeCallback. After the send, selectedId is reset to -1.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.viewadapter.JYSLV_Many_Cancellations_Adapter;
import com.fennovik.common.trade.config.LoginSession;

final class FundRevokeConfirmListener implements DialogInterface.OnClickListener {
	final FundRevokeClickListener owner;

	FundRevokeConfirmListener(final FundRevokeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		FundRevokeActivity.showProgress(this.owner.activity);
		// One checked row: each array holds just the code or contract number at the row index from
		// get(0), and the count is 1.
		if (FundRevokeActivity.access$700(
				this.owner.activity,
				JYSLV_Many_Cancellations_Adapter.getCheckedMap()).size() == 1) {
			String account = LoginSession.getAccountByType(1);
			String sessionKey = LoginSession.getSessionKeyByType(1);
			// AppConfig.markRequest is called right before the send in both branches.
			AppConfig.markRequest();
			TradeRequestBuilder
					.sendArrayRequest(
							account,
							sessionKey,
							(short) 1,
							new String[] {
									this.owner.activity.fundCodes[(Integer) FundRevokeActivity
											.access$700(
													this.owner.activity,
													JYSLV_Many_Cancellations_Adapter
															.getCheckedMap())
											.get(0)] },
							new String[] {
									this.owner.activity.contractNumbers[(Integer) FundRevokeActivity
											.access$700(
													this.owner.activity,
													JYSLV_Many_Cancellations_Adapter
															.getCheckedMap())
											.get(0)] },
							this.owner.activity.revokeCallback,
							"jj_cx_one");
		} else {
			// Otherwise the count is the number of checked rows, cast to short, and the code and
			// contract arrays come from access$1000 and access$1600 applied to the same row list.
			String account = LoginSession.getAccountByType(1);
			String sessionKey = LoginSession.getSessionKeyByType(1);
			AppConfig.markRequest();
			TradeRequestBuilder
					.sendArrayRequest(
							account,
							sessionKey,
							(short) FundRevokeActivity
									.access$700(
											this.owner.activity,
											JYSLV_Many_Cancellations_Adapter
													.getCheckedMap())
									.size(),
							FundRevokeActivity
									.access$1000(
											this.owner.activity,
											FundRevokeActivity
													.access$700(this.owner.activity,
															JYSLV_Many_Cancellations_Adapter
																	.getCheckedMap())),
							FundRevokeActivity
									.access$1600(
											this.owner.activity,
											FundRevokeActivity
													.access$700(this.owner.activity,
															JYSLV_Many_Cancellations_Adapter
																	.getCheckedMap())),
							this.owner.activity.revokeCallback,
							"jj_cx_one");
		}
		// selectedId is reset as soon as the send call returns, not when the reply arrives.
		this.owner.activity.selectedId = -1;
	}
}
