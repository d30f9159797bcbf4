/*
 * Routes any click on the attached view to the activity's onBackKey, so it acts like pressing
 * back.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class ChanPinClickListener implements View.OnClickListener {
	final ChanPinZhanShiActivity activity;

	ChanPinClickListener(ChanPinZhanShiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.onBackKey();
	}
}
