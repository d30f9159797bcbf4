/*
 * Receives the detail reply for a picked stock entry and shows its content as the dialog's message
 * row.
 */
package com.fennovik.android.phone.stocksearch;

import android.app.Activity;
import android.view.View;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.news.NewsDetailRequest;
import com.fennovik.common.protocol.net.PacketRequest;

final class StockPickCallback extends ErrorDialogHandler {

	final StockPickDialog owner;

	public StockPickCallback(StockPickDialog owner, Activity currentActivity) {
		super(currentActivity);
		this.owner = owner;
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData mgr) {
		NewsDetailRequest req = (NewsDetailRequest) mgr;
		owner.adapter.setMessage(req.content);
		// The refresh button, which brings the list back, appears only when the dialog was built
		// with more than one entry. The progress bar is hidden once content arrives.
		if (owner.count > 1) {
			owner.refreshButton.setVisibility(View.VISIBLE);
		}
		if (owner.progressBar != null && owner.progressBar.isShown())
			owner.progressBar.setVisibility(View.GONE);

	}
}
