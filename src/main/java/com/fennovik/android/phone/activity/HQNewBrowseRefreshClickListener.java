/*
 * Click listener that shows HQNewBrowseActivity's popup menu through showPopupMenu on every click.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class HQNewBrowseRefreshClickListener implements View.OnClickListener {
	final HQNewBrowseActivity activity;
	
	HQNewBrowseRefreshClickListener(final HQNewBrowseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPopupMenu();
	}
}
