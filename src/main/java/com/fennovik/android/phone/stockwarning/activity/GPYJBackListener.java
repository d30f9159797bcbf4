/*
 * Click listener for GPYJActivity that hands the activity to KActivityMgr.backToHome on every
 * click, whichever view fired it.
 */
package com.fennovik.android.phone.stockwarning.activity;

import android.view.View;

import com.fennovik.android.phone.KActivityMgr;

final class GPYJBackListener implements View.OnClickListener {

	final GPYJActivity activity;

	GPYJBackListener(GPYJActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		KActivityMgr.backToHome(activity);
	}
}
