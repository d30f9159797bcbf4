/*
 * Receives the reply to a request made for FundXJBYYQKActivity. On each failure path it first lets
 * ErrorDialogHandler do its own handling, then sets the activity's requesting flag back to false
 * and hides the progress indicator. On success it hides the indicator and shows the reply's
 * preorderText as a toast.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.PreorderResponse;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class DateQueryCallback extends ErrorDialogHandler
{

	final FundXJBYYQKActivity activity;

	public DateQueryCallback(FundXJBYYQKActivity activity, Activity hostActivity)
	{
		super(hostActivity);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest request)
	{
		super.onServerError(request);
		activity.requesting = false;
		activity.hideProgress();
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData data)
	{
		String status;
		String msg;
		// The reply must be a PreorderResponse or the cast throws. This path leaves requesting
		// unchanged; the activity's onResume sets it back to false.
		PreorderResponse response = (PreorderResponse) data;
		status = response.preorderNo;
		msg = response.preorderText;

		activity.hideProgress();
		ToastUtil.showToast(dialogActivity, msg);
	}

	@Override
	protected final void onParseError(PacketRequest request)
	{
		super.onParseError(request);
		activity.requesting = false;
		activity.hideProgress();
	}

	@Override
	protected final void onConnError(PacketRequest request)
	{
		super.onConnError(request);
		activity.requesting = false;
		activity.hideProgress();
	}

	@Override
	protected final void onNetError(PacketRequest request)
	{
		super.onNetError(request);
		activity.requesting = false;
		activity.hideProgress();
	}

	@Override
	protected final void onSentTimeout(PacketRequest request)
	{
		super.onSentTimeout(request);
		activity.requesting = false;
		activity.hideProgress();
	}
}
