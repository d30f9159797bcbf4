/*
 * Handles the reply to the fund risk query. On success the reply is read as a BlockListRequest:
 * its values become fundNames, its keys become fundCodes, and access$000 runs on the activity. A
 * non-empty message is shown as an accept/reject alert, and the three listeners it gets decide
 * where to go next. Every failure closes progress and calls goToPage(2000, null, -1, true) before
 * the inherited error handling.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.BlockListRequest;
import com.fennovik.common.protocol.net.PacketRequest;

final class FundRiskCallback extends ErrorDialogHandler {
	final FundRiskAndTestingActivity activity;

	public FundRiskCallback(final FundRiskAndTestingActivity activity,
			Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest request) {
		FundRiskAndTestingActivity.dismissProgress();
		this.activity.goToPage(2000, null, -1, true);
		super.onServerError(request);
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData data) {
		BlockListRequest message = (BlockListRequest) data;
		this.activity.fundNames = message.values;
		this.activity.fundCodes = message.keys;
		String summary = message.message;
		FundRiskAndTestingActivity.access$000(this.activity);
		// An empty message opens no dialog and leaves the user on this screen; a null message
		// throws here.
		if (!summary.equals("")) {
			DialogUtils.showAlertDialog(this.activity,
					"基金投资风险提示",
					summary, "接受", "不接受",
					new FundRiskAcceptListener(this),
					new FundRiskRejectListener(this),
					new FundRiskCancelListener(this));
		}
		// In the success path progress is closed after the alert is shown, while the failure paths
		// close it first.
		FundRiskAndTestingActivity.dismissProgress();
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		FundRiskAndTestingActivity.dismissProgress();
		this.activity.goToPage(2000, null, -1, true);
		super.onParseError(request);
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		FundRiskAndTestingActivity.dismissProgress();
		this.activity.goToPage(2000, null, -1, true);
		super.onConnError(request);
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		FundRiskAndTestingActivity.dismissProgress();
		this.activity.goToPage(2000, null, -1, true);
		super.onNetError(request);
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		FundRiskAndTestingActivity.dismissProgress();
		this.activity.goToPage(2000, null, -1, true);
		super.onSentTimeout(request);
	}
}
