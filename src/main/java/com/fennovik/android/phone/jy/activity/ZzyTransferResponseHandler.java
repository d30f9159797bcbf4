/*
 * Handles the reply to a transfer submission. Whatever the outcome, the host form is cleared and
 * the progress indicator hidden. Success shows a toast that carries the returned statusCode as the
 * request's serial number, and each failure then defers to the inherited error handler.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.OrderStatusMessage;
import com.fennovik.common.protocol.net.PacketRequest;
import custom.android.util.ToastUtil;

final class ZzyTransferResponseHandler extends ErrorDialogHandler
{
	final JY_DKHDYH_ZZYActivity	hostActivity;

	public ZzyTransferResponseHandler(final JY_DKHDYH_ZZYActivity _hostActivity, final Activity activity)
	{
		super(activity);
		hostActivity = _hostActivity;
	}

	@Override
	protected final void onServerError(final PacketRequest request)
	{
		// Clearing comes before hideProgress and the inherited error dialog, so the form is
		// already empty when the error is shown.
		hostActivity.clear();
		JY_DKHDYH_ZZYActivity.hideProgress();
		super.onServerError(request);
	}

	@Override
	protected final void onSuccess(final PacketRequest request, final ResponseData response)
	{
		final OrderStatusMessage resp = (OrderStatusMessage) response;
		final String banlance = resp.statusCode;
		final String availBalance = resp.remark;
		JY_DKHDYH_ZZYActivity.hideProgress();
		ToastUtil
				.show(
						hostActivity, "转账请求已提交，流水号为:" + resp.statusCode + "。");
		// On success the form is cleared only after the toast, the reverse of the order on the
		// error paths.
		hostActivity.clear();
	}

	@Override
	protected final void onParseError(final PacketRequest request)
	{
		hostActivity.clear();
		JY_DKHDYH_ZZYActivity.hideProgress();
		super.onParseError(request);
	}

	@Override
	protected final void onConnError(final PacketRequest request)
	{
		hostActivity.clear();
		JY_DKHDYH_ZZYActivity.hideProgress();
		super.onConnError(request);
	}

	@Override
	protected final void onNetError(final PacketRequest request)
	{
		hostActivity.clear();
		JY_DKHDYH_ZZYActivity.hideProgress();
		super.onNetError(request);
	}

	@Override
	protected final void onSentTimeout(final PacketRequest request)
	{
		hostActivity.clear();
		JY_DKHDYH_ZZYActivity.hideProgress();
		super.onSentTimeout(request);
	}
}
