/*
 * Listener whose click only dismisses the dialog; showAlertDialog attaches it when the negative
 * button has text but no listener.
 */
package com.fennovik.android.phone.stocksearch;

import android.content.DialogInterface;

/**
 * showAlertDialog用途
 *
 */
final class DismissSecondaryListener implements
		DialogInterface.OnClickListener {
	@Override
	@SuppressWarnings("deprecation")
	public final void onClick(final DialogInterface dlg, int position) {
		dlg.dismiss();
	}
}
