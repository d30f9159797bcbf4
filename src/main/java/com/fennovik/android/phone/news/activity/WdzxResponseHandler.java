/*
 * Receives the reply to the rank-tab request. The error path and the success path both dismiss the
 * loading dialog shown in onResume, so neither leaves it on screen. On success the reply is cast
 * to StockListRecord, and its depth decides between a toast and filling the activity's shared
 * adapter.
 */
package com.fennovik.android.phone.news.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.records.StockListRecord;
import com.fennovik.common.protocol.net.PacketRequest;
import custom.android.util.ToastUtil;

final class WdzxResponseHandler extends ErrorDialogHandler {
	final WDZXNewsActivity activity;

	public WdzxResponseHandler(WDZXNewsActivity activity, Activity dialogActivity) {
		super(dialogActivity);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest packetRequest) {
		activity.dismissLoadingDialog();
		// The dialog is dismissed before ErrorDialogHandler reports the error through the activity
		// given to the constructor.
		super.onServerError(packetRequest);
	}

	@Override
	protected final void onSuccess(PacketRequest packetRequest, ResponseData responseData) {
		StockListRecord stockListRecord = (StockListRecord) responseData;
		activity.dismissLoadingDialog();
		short depth = stockListRecord.depth;
		// A depth of zero or below shows a toast, and the list keeps whatever rows it already had.
		if (depth <= 0) {
			ToastUtil.show(activity, "暂无相关消息");
		} else {
			// Notes are passed as null, so only titles and labels reach the adapter.
			// notifyDataSetChanged then makes the list redraw.
			activity.adapter.setData(depth, stockListRecord.titles, stockListRecord.labels, null);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
