/*
 * Dialog handler that shows or hides the bank and fund password inputs according to the activity's
 * needBankPassword and needFundPassword flags.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.view.View;

final class VisibilityToggleListener implements OnClickListener {

	final JY_RZRQ_YHYEActivity activity;
	VisibilityToggleListener(final JY_RZRQ_YHYEActivity paramJY_RZRQ_YHYEActivity) {
		super();
		activity=paramJY_RZRQ_YHYEActivity;
	}

	@Override
	public final void onClick(final DialogInterface arg0, final int arg1) {
		if (!activity.needBankPassword) {
			// GONE also removes the input from the layout, so its space is reclaimed, unlike
			// INVISIBLE.
			activity.bankPasswordInput.setVisibility(View.GONE);
		} else {
			activity.bankPasswordInput.setVisibility(View.VISIBLE);
		}
		if (!activity.needFundPassword) {
			activity.fundPasswordInput.setVisibility(View.GONE);
		} else {
			activity.fundPasswordInput.setVisibility(View.VISIBLE);
		}
	}
}
