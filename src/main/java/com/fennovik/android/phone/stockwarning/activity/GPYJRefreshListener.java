package com.fennovik.android.phone.stockwarning.activity;

import android.view.View;

/**
 * Reloads the warning list through refreshWarnings on every click.
 */
final class GPYJRefreshListener implements View.OnClickListener {

	final GPYJActivity activity;

	GPYJRefreshListener(GPYJActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.refreshWarnings();
	}

}
