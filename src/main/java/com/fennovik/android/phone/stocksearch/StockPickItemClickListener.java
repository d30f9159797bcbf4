/*
 * Requests the content of the tapped pick entry. It shows the progress bar and clears the list
 * until the reply reaches StockPickCallback.
 */
package com.fennovik.android.phone.stocksearch;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.request.InfoRequestSender;

final class StockPickItemClickListener implements AdapterView.OnItemClickListener {

	final StockPickDialog owner;

	final Activity activity;

	final String code;

	StockPickItemClickListener(StockPickDialog owner, Activity activity, String code) {
		this.owner = owner;
		this.activity = activity;
		this.code = code;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		owner.adapter = (StockPickAdapter) parent.getAdapter();
		// In message mode the only row sits at position 0, so tapping it requests the first code
		// again.
		String newsId = owner.adapter.getCode(position);
		InfoRequestSender.sendLoginRequest(new StockPickCallback(owner, activity), code, newsId);
		if (owner.progressBar != null && !owner.progressBar.isShown())
			owner.progressBar.setVisibility(View.VISIBLE);
		owner.adapter.setMessage(null);
	}
}
