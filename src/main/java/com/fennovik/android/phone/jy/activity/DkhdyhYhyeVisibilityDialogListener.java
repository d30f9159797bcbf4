/*
 * Shows or hides the password and amount inputs according to the activity's needsPassword and
 * needsAmount flags. The tapped button index is ignored.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;
import android.view.View;

final class DkhdyhYhyeVisibilityDialogListener implements
		android.content.DialogInterface.OnClickListener {
	DkhdyhYhyeVisibilityDialogListener(JY_DKHDYH_YHYEActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// GONE removes the field from the layout instead of only hiding it, so the remaining
		// fields close up the space.
		if (!activity.needsPassword)
			activity.passwordInput.setVisibility(View.GONE);
		else
			activity.passwordInput.setVisibility(View.VISIBLE);
		if (!activity.needsAmount)
			activity.amountInput.setVisibility(View.GONE);
		else
			activity.amountInput.setVisibility(View.VISIBLE);
	}
    final JY_DKHDYH_YHYEActivity activity;
}
