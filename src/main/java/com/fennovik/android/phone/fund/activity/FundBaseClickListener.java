/*
 * Forwards every click to the owning FundBaseActivity's onButtonClick, so one listener instance
 * can serve all of its buttons.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;

final class FundBaseClickListener implements View.OnClickListener {
	final FundBaseActivity activity;

	FundBaseClickListener(FundBaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.onButtonClick(v);
	}
}
