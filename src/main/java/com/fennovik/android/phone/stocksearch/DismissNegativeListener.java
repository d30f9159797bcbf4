/*
 * Listener whose click only dismisses the dialog; showMessageDialog attaches it when the negative
 * button has text but no listener.
 */
package com.fennovik.android.phone.stocksearch;

import android.content.DialogInterface;

/**
 * showMessageDialog用途
 *
 */
final class DismissNegativeListener implements
		DialogInterface.OnClickListener {
	@Override
	@SuppressWarnings("deprecation")
	public final void onClick(final DialogInterface dlg, int position) {
		dlg.dismiss();
	}
}
