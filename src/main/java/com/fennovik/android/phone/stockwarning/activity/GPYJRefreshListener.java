package com.fennovik.android.phone.stockwarning.activity;

import android.view.View;

/**
 * Opens the stock search, whose chosen stock gets a new warning (page 5300).
 */
final class GPYJRefreshListener implements View.OnClickListener {

	final GPYJActivity activity;

	GPYJRefreshListener(GPYJActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		GPYJActivity.showPrompt(activity);
	}

}
