/*
 * Handles two kinds of reply for F10Activity: a subscription reply becomes a row of buttons, and a
 * detail reply fills the detail text.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.news.InfoDetailResponse;
import com.fennovik.common.protocol.news.NewsSubscriptionPacket;
import com.fennovik.common.protocol.net.PacketRequest;

final class F10DataCallback extends ErrorDialogHandler {
	final F10Activity activity;

	public F10DataCallback(F10Activity arg1, Activity arg2) {
		super(arg2);
		activity = arg1;
	}

	@Override
	protected final void onSuccess(final PacketRequest arg0, final ResponseData arg1) {
		if (arg1 instanceof NewsSubscriptionPacket) {
			final NewsSubscriptionPacket response = (NewsSubscriptionPacket) arg1;
			// Each row pairs the title and the URL found at the same index. The first title is
			// requested at once, so its content shows without a tap, and an empty reply requests
			// nothing.
			String[][] data = new String[response.totalCount][2];
			for (int i = 0; i < data.length; i++) {
				data[i][0] = response.titles[i];
				data[i][1] = response.urls[i];
			}
			activity.showButtons(data);
			if (data.length > 0) {
				activity.requestContent(data[0][0]);
			}
		} else if (arg1 instanceof InfoDetailResponse) {
			final InfoDetailResponse response = (InfoDetailResponse) arg1;
			activity.detailText.setText(response.content);
		}
	}

}
