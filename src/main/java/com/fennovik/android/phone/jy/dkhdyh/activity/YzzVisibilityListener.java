/*
 * Dialog button handler that shows or hides layoutCurrency and layoutFee according to the
 * activity's showCurrencyRow and showFeeRow flags.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.content.DialogInterface;
import android.view.View;

final class YzzVisibilityListener implements DialogInterface.OnClickListener {
	
	final MyJY_DKHDYH_YZZActivity activity;
 
	YzzVisibilityListener(MyJY_DKHDYH_YZZActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
        // GONE collapses the row. The flags are read when the button is clicked, so they reflect
        // the last pick made through YzzAccountSelectListener.
        if (!activity.showCurrencyRow) {
            activity.layoutCurrency.setVisibility(View.GONE);
        } else {
            activity.layoutCurrency.setVisibility(View.VISIBLE);
        }
        if (!activity.showFeeRow) {
            activity.layoutFee.setVisibility(View.GONE);
        } else {
            activity.layoutFee.setVisibility(View.VISIBLE);
        }
    }  
}
