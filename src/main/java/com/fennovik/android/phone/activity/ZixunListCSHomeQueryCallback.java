/*
 * Handles a successful subscription query for the home activity. It hides the loading dialog,
 * sizes the current level's rows from the packet's totalCount at six columns each, has
 * TableUtils.fillStringRows fill them, and hands the result to the adapter before requesting a
 * redraw.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.util.Log;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.news.NewsSubscriptionPacket;

final class ZixunListCSHomeQueryCallback extends ErrorDialogHandler {
	final ZixunListCSHomeActivity activity35;


	public ZixunListCSHomeQueryCallback(ZixunListCSHomeActivity activity, Activity dialogActivity) {
		super(dialogActivity);
		this.activity35 = activity;
	}

	@Override
	protected final void onSuccess(PacketRequest package12, ResponseData responseData) {
		ZixunListCSHomeActivity.dismissLoadingDialog();
		NewsSubscriptionPacket package1 = (NewsSubscriptionPacket) responseData;
		Log.i("zixunlistactivity", "" + package1.totalCount);
		// The row count comes straight from totalCount, so a count of 0 leaves the list empty; a
		// count of 12 gives a 12-by-6 array.
		activity35.currentLevel.data = new String[package1.totalCount][6];
		activity35.currentLevel.adapter.setData(TableUtils.fillStringRows(package1, activity35.currentLevel.data));
		activity35.currentLevel.adapter.notifyDataSetChanged();
	}

}
