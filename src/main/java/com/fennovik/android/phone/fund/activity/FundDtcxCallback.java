/*
 * Handles the reply to a request sent from FundDTCXActivity. A success stores the reply on the
 * activity, shows its message in a dialog and opens page 2026 with a shared bundle. Each failure
 * calls activity.trace() and then passes the request to ErrorDialogHandler's own handling.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.AccountRequest;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.TextUtils2;

final class FundDtcxCallback extends ErrorDialogHandler {
	public FundDtcxCallback(FundDTCXActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest request) {
		activity.trace();
		super.onServerError(request);
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData data) {
		// The cast assumes the reply is an AccountRequest, and queryResult keeps it on the
		// activity after this call.
		activity.queryResult = (AccountRequest) data;

		String message = activity.queryResult.message;
		if (TextUtils2.isEmpty(message)) {
			message = "委托撤单请求已提交！";
		}
		activity.trace();
		DialogUtils.showSimpleDialog(activity, "温馨提示", message, "确定", null, null, null);
		
		// JY_HOME is set to 2 in the shared AppState.ExtraBundle, and that bundle is then passed
		// to openPage.
		AppState.ExtraBundle.putInt("JY_HOME", 2);
		activity.openPage(2026, AppState.ExtraBundle, -1, false);
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		// Each error handler calls trace() before the base handling, which is the reverse of the
		// order used by the FundDTSQActivity callbacks.
		activity.trace();
		super.onParseError(request);
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		activity.trace();
		super.onConnError(request);
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		activity.trace();
		super.onNetError(request);
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		activity.trace();
		super.onSentTimeout(request);
	}

	final FundDTCXActivity activity;
}
