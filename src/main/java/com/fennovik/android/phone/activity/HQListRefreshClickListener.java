/*
 * Click listener that shows HQListActivity's popup menu by calling showPopupMenu on every click.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class HQListRefreshClickListener implements View.OnClickListener {
	final HQListActivity activity;
	
	HQListRefreshClickListener(final HQListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPopupMenu();
	}
}
