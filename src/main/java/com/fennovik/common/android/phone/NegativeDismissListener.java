/*
 * Negative-button handler that showAlertDialog uses when no cancel listener is given; clicking
 * only dismisses the dialog.
 */
package com.fennovik.common.android.phone;

import android.content.DialogInterface;

final class NegativeDismissListener implements DialogInterface.OnClickListener{
	
	NegativeDismissListener(ABaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
	
	final ABaseActivity activity;
}
