/*
 * Click handler that runs the subscription activity's onBackKey handling.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class SubscribeBackListener implements View.OnClickListener {
	final SubscribeOpenAccountActivity activity;

	@Override
	public final void onClick(View view) {
		this.activity.onBackKey();
	}

	SubscribeBackListener(SubscribeOpenAccountActivity activity) {
		this.activity = activity;
	}
}
