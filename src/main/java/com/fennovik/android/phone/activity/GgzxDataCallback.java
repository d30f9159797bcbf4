/*
 * Removes the progress bar, then fills the current GGZXActivity list with a news subscription
 * reply and keeps a separate array of titles for item taps.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.util.Log;

import com.fennovik.android.phone.table.TableUtils;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.news.NewsSubscriptionPacket;
import com.fennovik.common.protocol.net.PacketRequest;

final class GgzxDataCallback extends ErrorDialogHandler {
	final GGZXActivity activity;

	public GgzxDataCallback(GGZXActivity arg1, Activity arg2) {
		super(arg2);
		activity = arg1;
	}

	@Override
	protected final void onSuccess(final PacketRequest reqBasePkg, final ResponseData recvBasePkg) {
		activity.logTrace();
		activity.removeProgressBar();

		NewsSubscriptionPacket nsPacket = (NewsSubscriptionPacket) recvBasePkg;
		Log.i("zixunlistactivity", nsPacket.totalCount + "");
		activity.currentState.rows = new String[nsPacket.totalCount][6];
		activity.currentState.adapter.setData(TableUtils.fillStringRows(nsPacket,
				activity.currentState.rows));
		// titles holds column 2 of each row at the same index, so GgzxItemClickListener can find a
		// title by the tapped position; with 3 items, titles[0..2] match rows[0..2][2].
		activity.titles = new String[nsPacket.totalCount];
		for (int i = 0; i < nsPacket.totalCount; i++) {
			activity.titles[i] = activity.currentState.rows[i][2];
		}
		activity.currentState.adapter.notifyDataSetChanged();
	}
}
