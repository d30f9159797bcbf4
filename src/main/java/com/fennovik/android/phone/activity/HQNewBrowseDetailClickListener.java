/*
 * Click listener that forwards every click on its view to HQNewBrowseActivity.onBackKey.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class HQNewBrowseDetailClickListener implements View.OnClickListener {
	final HQNewBrowseActivity activity;
	
	HQNewBrowseDetailClickListener(final HQNewBrowseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackKey();
	}
}
