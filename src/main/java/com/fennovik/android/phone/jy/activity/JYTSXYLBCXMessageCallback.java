/*
 * Handles the reply to a JYTSXYLBCXActivity request by hiding progress and showing the reply's
 * first text entry in a dialog. Each error override hides progress first and then defers to
 * ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.AccountQueryResult;
import com.fennovik.common.protocol.net.PacketRequest;

/**
 * Shows the message carried by an AccountQueryResult.
 */
public final class JYTSXYLBCXMessageCallback extends ErrorDialogHandler
{
	final JYTSXYLBCXActivity activity;

	public JYTSXYLBCXMessageCallback(final JYTSXYLBCXActivity activity, final Activity parent)
	{
		super(parent);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(final PacketRequest packetRequest)
	{
		activity.hideProgress();
		super.onServerError(packetRequest);
	}

	@Override
	protected final void onSuccess(final PacketRequest packetRequest, final ResponseData responseData)
	{
		// Progress is hidden before the cast, so the indicator clears even if the payload has an
		// unexpected type.
		activity.hideProgress();
		final AccountQueryResult responseMessage = (AccountQueryResult) responseData;
		// field7 serves as the entry count. When it is 0 or less, the dialog shows an empty
		// message instead of reading field8[0].
		DialogUtils.showSimpleDialog(activity, "温馨提示", (responseMessage.field7 > 0 ? responseMessage.field8[0] : ""), "确定", null, null, null);
	}

	@Override
	protected final void onParseError(final PacketRequest packetRequest)
	{
		activity.hideProgress();
		super.onParseError(packetRequest);
	}

	@Override
	protected final void onConnError(final PacketRequest packetRequest)
	{
		activity.hideProgress();
		super.onConnError(packetRequest);
	}

	@Override
	protected final void onNetError(final PacketRequest packetRequest)
	{
		activity.hideProgress();
		super.onNetError(packetRequest);
	}

	@Override
	protected final void onSentTimeout(final PacketRequest packetRequest)
	{
		activity.hideProgress();
		super.onSentTimeout(packetRequest);
	}
}
