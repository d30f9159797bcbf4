/*
 * Click listener that calls ChanPinZhanShiActivity.showPopupMenu on every click, opening that
 * activity's popup menu.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class ChanPinZhanShiRefreshClickListener implements View.OnClickListener {
	final ChanPinZhanShiActivity	activity;

	ChanPinZhanShiRefreshClickListener(final ChanPinZhanShiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPopupMenu();
	}
}
