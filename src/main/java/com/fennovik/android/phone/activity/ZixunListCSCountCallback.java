/*
 * Handles a successful detail-count response for the CS list activity. It hides the loading
 * dialog, gives the current level a fresh single row of six columns, has TableUtils.fillHeaderRow
 * fill that row from the response, and passes the result to the adapter before asking the list to
 * redraw.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.util.Log;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.news.InfoDetailResponse;

final class ZixunListCSCountCallback extends ErrorDialogHandler {
	final ZixunListCSActivity activity34;

	public ZixunListCSCountCallback(ZixunListCSActivity activity,
			Activity dialogActivity) {
		super(dialogActivity);
		this.activity34 = activity;
	}

	@Override
	protected final void onSuccess(PacketRequest r, ResponseData responseData) {
		ZixunListCSActivity.dismissLoadingDialog();
		InfoDetailResponse d = (InfoDetailResponse) responseData;
		Log.i("count", ""+d.count);
		// This replaces the current level's rows before setData, because the adapter reads row
		// contents from currentLevel.data.
		activity34.currentLevel.data = new String[1][6];
		activity34.currentLevel.adapter
				.setData(TableUtils.fillHeaderRow(d, activity34.currentLevel.data));
		activity34.currentLevel.adapter.notifyDataSetChanged();
	}
}
