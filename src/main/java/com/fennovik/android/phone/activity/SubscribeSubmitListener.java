/*
 * Click handler that shows the subscription activity's popup menu.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class SubscribeSubmitListener implements View.OnClickListener {
	final SubscribeOpenAccountActivity activity;

	@Override
	public final void onClick(View view) {
		this.activity.showPopupMenu();
	}

	SubscribeSubmitListener(SubscribeOpenAccountActivity activity) {
		this.activity = activity;
	}
}
