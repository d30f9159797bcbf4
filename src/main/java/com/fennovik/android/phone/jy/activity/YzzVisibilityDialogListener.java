/*
 * Shows or hides the extra and optional inputs on the transfer screen according to hasExtraInput
 * and hasOptionalInput. Those flags are last set by YzzBankSelectListener, and the tapped button
 * index is ignored.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;
import android.view.View;

final class YzzVisibilityDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // GONE drops the field from the layout, while VISIBLE restores it, so the form resizes to
        // match the selected bank's requirements.
        if (!activity.hasExtraInput) {
            activity.extraEdit.setVisibility(View.GONE);
        } else {
            activity.extraEdit.setVisibility(View.VISIBLE);
        }
        if (!activity.hasOptionalInput) {
            activity.optionalEdit.setVisibility(View.GONE);
        } else {
            activity.optionalEdit.setVisibility(View.VISIBLE);
        }
    }
    YzzVisibilityDialogListener(JY_DKHDYH_YZZActivity myactivity) {
        this.activity = myactivity;
    }
	final  JY_DKHDYH_YZZActivity activity;
}
