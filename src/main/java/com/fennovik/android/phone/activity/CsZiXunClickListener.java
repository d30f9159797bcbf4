/*
 * Forwards every click on its view to CsZiXunActivity.onBackKey, so the on-screen button shares
 * the activity's own back handling.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class CsZiXunClickListener implements View.OnClickListener {
	final CsZiXunActivity activity;
	
	CsZiXunClickListener(CsZiXunActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackKey();
	}
}
