/*
 * Receives the reply to the news-tab request. Both callbacks dismiss the loading dialog first. A
 * successful reply is cast to StockListRecord, and its depth chooses between a toast and loading
 * the rows into the activity's adapter.
 */
package com.fennovik.android.phone.news.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.records.StockListRecord;
import com.fennovik.common.protocol.net.PacketRequest;
import custom.android.util.ToastUtil;

final class XxtzResponseHandler extends ErrorDialogHandler {
	final XXTZNewsActivity activity;

	public XxtzResponseHandler(XXTZNewsActivity activity, Activity dialogActivity) {
		super(dialogActivity);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest packetRequest) {
		activity.dismissLoadingDialog();
		// ErrorDialogHandler shows the server error only after the loading dialog is gone.
		super.onServerError(packetRequest);
	}

	@Override
	protected final void onSuccess(PacketRequest packetRequest, ResponseData responseData) {
		StockListRecord stockListRecord = (StockListRecord) responseData;
		activity.dismissLoadingDialog();
		short depth = stockListRecord.depth;
		// A depth of zero or negative means an empty reply. The toast appears and the list is not
		// cleared.
		if (depth <= 0) {
			ToastUtil.show(activity, "暂无相关消息");
		} else {
			// Titles and labels are copied with null notes, and the notify call redraws the list
			// with the depth rows.
			activity.adapter.setData(depth, stockListRecord.titles, stockListRecord.labels, null);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
