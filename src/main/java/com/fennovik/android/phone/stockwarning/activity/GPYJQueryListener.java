/*
 * Click listener that has its GPYJActivity call openActivity with 5200 and no other data on every
 * click.
 */
package com.fennovik.android.phone.stockwarning.activity;

import android.view.View;

final class GPYJQueryListener implements View.OnClickListener {

	final GPYJActivity activity;

	GPYJQueryListener(GPYJActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.openActivity(5200, null, -1, false);
	}
}
