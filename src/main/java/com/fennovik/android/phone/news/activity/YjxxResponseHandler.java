/*
 * Receives the warning-message reply. Both callbacks dismiss the loading dialog. On success, depth
 * picks one of two hint texts instead of a toast. When there are rows, notes are passed to the
 * adapter along with titles and labels, unlike the other two news handlers.
 */
package com.fennovik.android.phone.news.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.records.StockListRecord;
import com.fennovik.common.protocol.net.PacketRequest;

final class YjxxResponseHandler extends ErrorDialogHandler {
	final YJXXNewsActivity activity;

	public YjxxResponseHandler(YJXXNewsActivity activity, Activity dialogActivity) {
		super(dialogActivity);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest packetRequest) {
		activity.dismissLoadingDialog();
		// The loading dialog is closed before the inherited error dialog appears.
		super.onServerError(packetRequest);
	}

	@Override
	protected final void onSuccess(PacketRequest packetRequest, ResponseData responseData) {
		StockListRecord stockListRecord = (StockListRecord) responseData;
		activity.dismissLoadingDialog();
		short depth = stockListRecord.depth;
		if (depth <= 0) {
            // With a depth of zero or below, the hint tells the user to set up warnings with the
            // top-right button, and the list is left as it was.
            activity.hintView.setText("暂无相关消息，请点击右上角的股票预警进行设置");
		} else {
            activity.hintView.setText("单击预警信息，下单、查看分时更快捷");
			// Here the notes array goes to setData together with titles and labels.
			activity.adapter.setData(depth, stockListRecord.titles, stockListRecord.labels, stockListRecord.notes);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
