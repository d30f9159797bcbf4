/*
 * Dialog button handler that shows or hides the fund-password and bank-password fields to match
 * the activity's needPassword and needBankPassword flags.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;
import android.view.View;

final class ZzyVisibilityDialogListener implements DialogInterface.OnClickListener
{
	final JY_DKHDYH_ZZYActivity	activity;

	ZzyVisibilityDialogListener(final JY_DKHDYH_ZZYActivity _activity)
	{
		this.activity = _activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which)
	{
		if (!activity.needPassword){
			// GONE is used rather than INVISIBLE, so a hidden field also gives up its layout
			// space.
			activity.passwordEdit.setVisibility(View.GONE);
		}else{
			activity.passwordEdit.setVisibility(View.VISIBLE);
		}

		if (!activity.needBankPassword){
			activity.bankPasswordEdit.setVisibility(View.GONE);
		}else{
			activity.bankPasswordEdit.setVisibility(View.VISIBLE);
		}
	}
}
