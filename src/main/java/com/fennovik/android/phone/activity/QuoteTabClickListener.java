/*
 * Click handler that passes the owning activity to KActivityMgr.backToHome, whichever view was
 * clicked.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.KActivityMgr;

final class QuoteTabClickListener implements View.OnClickListener {
	final KdsBaseActivity activity;

	QuoteTabClickListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		KActivityMgr.backToHome(activity);
	}
}
