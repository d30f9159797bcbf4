/*
 * Handles a successful detail-count response for the home activity. It hides the loading dialog,
 * replaces the current level's rows with one six-column row, has TableUtils.fillHeaderRow fill it
 * from the response, and hands the result to the adapter before requesting a redraw.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.util.Log;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.news.InfoDetailResponse;

final class ZixunListCSHomeCountCallback extends ErrorDialogHandler {
	final ZixunListCSHomeActivity activity36;

	public ZixunListCSHomeCountCallback(ZixunListCSHomeActivity activity, Activity dialogActivity) {
		super(dialogActivity);
		this.activity36 = activity;
	}

	@Override
	protected final void onSuccess(PacketRequest r, ResponseData responseData) {
		ZixunListCSHomeActivity.dismissLoadingDialog();
		InfoDetailResponse d = (InfoDetailResponse) responseData;
		Log.i("count", "" + d.count);
		// This is assigned before setData because the adapter's getView and getItemViewType read
		// rows through currentLevel.data.
		activity36.currentLevel.data = new String[1][6];
		activity36.currentLevel.adapter.setData(TableUtils.fillHeaderRow(d, activity36.currentLevel.data));
		activity36.currentLevel.adapter.notifyDataSetChanged();
	}
}
