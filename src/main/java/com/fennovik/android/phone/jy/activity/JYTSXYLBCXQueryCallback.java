/*
 * Handles the reply that lists agreements for JYTSXYLBCXActivity. On success the reply is stored
 * as pendingRequest. A non-empty list gets a new TSXYListAdapter on the activity's list view
 * together with the row listener, while an empty one only shows the result_error toast. Each error
 * override hides progress and then defers to ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.viewadapter.TSXYListAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.StringListRequest;

import custom.android.util.ToastUtil;

final class JYTSXYLBCXQueryCallback extends ErrorDialogHandler
{
	final JYTSXYLBCXActivity activity;

	public JYTSXYLBCXQueryCallback(final JYTSXYLBCXActivity activity, final Activity parent)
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
		// The reply is stored before the count check, so pendingRequest is set on both paths.
		activity.pendingRequest = (StringListRequest) responseData;
		if (activity.pendingRequest.count == 0)
		{
			activity.hideProgress();
			ToastUtil.show(activity,ResourceHelper.getString(R.string.result_error));
		}
		else
		{
			// The adapter and the row listener read the same pendingRequest, so row positions
			// match its keys and values.
			activity.adapter = new TSXYListAdapter(activity, activity.pendingRequest);
			activity.lv.setAdapter(activity.adapter);
			activity.lv.setOnItemClickListener(activity.itemClickListener);
			// Progress is hidden only after the adapter and the listener are attached.
			activity.hideProgress();
		}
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
