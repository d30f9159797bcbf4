/*
 * Click listener that passes every click on its view to HQListActivity.onBackKey.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class HQListDetailClickListener implements View.OnClickListener {
	final HQListActivity activity;
	
	HQListDetailClickListener(final HQListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackKey();
	}
}
