/*
 * Dismiss listener tied to an HQListActivity; its onDismiss takes no action, so closing the dialog
 * changes no state.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

final class HQListDismissListener implements DialogInterface.OnDismissListener {
	final HQListActivity activity;
	
	HQListDismissListener(final HQListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(final DialogInterface dialog) {
	}
}
