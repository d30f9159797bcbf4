/*
 * Completes a news detail request for the GGZX screen and leaves failures to ErrorDialogHandler.
 * On success it hides the loading dialog, builds a fresh one-row, six-column table and has
 * TableUtils.fillHeaderRow fill it from the response.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.news.InfoDetailResponse;
import com.fennovik.common.protocol.net.PacketRequest;

import java.lang.reflect.Array;

final class GGZXRequestCallback extends ErrorDialogHandler {
	final GGZXActivity activity3;

	public GGZXRequestCallback(GGZXActivity activity3, Activity host) {
		super(host);
		this.activity3 = activity3;
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData data) {
		this.activity3.dismissLoadingDialog();

		InfoDetailResponse newsData = (InfoDetailResponse)data;
		// currentState.rows is replaced before the redraw because the adapter's getView reads
		// titles from it.
		this.activity3.currentState.rows = (String[][])Array.newInstance(String.class, new int[] {1, 6});
		this.activity3.currentState.adapter.setData(TableUtils.fillHeaderRow(newsData, this.activity3.currentState.rows));
		this.activity3.currentState.adapter.notifyDataSetChanged();
	}
}
