/*
 * Handles a successful subscription query for the CS list activity. It hides the loading dialog,
 * sizes the current level's rows from the packet's totalCount at six columns each, lets
 * TableUtils.fillStringRows fill them, and passes the result to the adapter before requesting a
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

final class ZixunListCSQueryCallback extends ErrorDialogHandler {
	final ZixunListCSActivity activity33;


	public ZixunListCSQueryCallback(ZixunListCSActivity activity,
			Activity dialogActivity) {
		super(dialogActivity);
		this.activity33 = activity;
	}

	@Override
	protected final void onSuccess(PacketRequest package12, ResponseData responseData) {
		ZixunListCSActivity.dismissLoadingDialog();
		NewsSubscriptionPacket package1 = (NewsSubscriptionPacket) responseData;
		Log.i("zixunlistactivity", ""+package1.totalCount);
		// The row count is taken straight from totalCount; a count of 0 empties the list, and a
		// count of 4 yields a 4-by-6 array.
		activity33.currentLevel.data = new String[package1.totalCount][6];
		activity33.currentLevel.adapter
				.setData(TableUtils.fillStringRows(package1,
						activity33.currentLevel.data));
		activity33.currentLevel.adapter.notifyDataSetChanged();
	}

}
