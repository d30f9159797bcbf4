/*
 * Receives the reply to the fund information query for FundDTSQActivity. The stored
 * AccountInfoMessage and the checked flag are what FundDtsqSubmitClickListener relies on later: it
 * builds its parameters from submitRequest and ignores clicks while checked is false.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.AccountInfoMessage;
import com.fennovik.common.protocol.net.PacketRequest;

/**
 * Handles the fund information query. Success fills the spinners and enables submission through
 * checked.
 */
final class FundDtsqInitCallback extends ErrorDialogHandler {
	@Override
	protected final void onServerError(PacketRequest request) {
		// Each failure runs the base error handling first, then clears checked so that a submit
		// click does nothing, and then calls trace().
		super.onServerError(request);
		activity.checked = false;
		activity.trace();
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData data) {
		activity.submitRequest = (AccountInfoMessage) data;
		// checked is set before the spinners are filled.
		activity.checked = true;

		activity.periodItems = activity.submitRequest.periodList;
		// The type spinner is refilled only when the reply has a type list; otherwise it keeps its
		// previous adapter and typeItems.
		if (activity.submitRequest.typeList != null) {
			activity.typeItems = activity.submitRequest.typeList;
			ArrayAdapter arrayAdapter = new ArrayAdapter(activity,
					android.R.layout.simple_spinner_item, activity.typeItems);

			activity.typeSpinner.setAdapter(arrayAdapter);
		}
		// The period spinner is refilled from periodList on every success.
		ArrayAdapter arrayAdapter = new ArrayAdapter(activity,
				android.R.layout.simple_spinner_item, activity.periodItems);

		activity.periodSpinner.setAdapter(arrayAdapter);

		FundDTSQActivity.fillFundInfo(activity, activity.submitRequest);

		activity.trace();
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		super.onParseError(request);
		activity.checked = false;
		activity.trace();
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		super.onConnError(request);
		activity.checked = false;
		activity.trace();
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		super.onNetError(request);
		activity.checked = false;
		activity.trace();
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		super.onSentTimeout(request);
		activity.checked = false;
		activity.trace();
	}

	public FundDtsqInitCallback(FundDTSQActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	final FundDTSQActivity activity;
}
