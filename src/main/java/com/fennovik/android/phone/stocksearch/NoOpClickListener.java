/*
 * Dialog button listener with an empty body; the AlertDialog still closes itself after the click.
 */
package com.fennovik.android.phone.stocksearch;

import android.content.DialogInterface;

/**
 * 无任何操作
 * */
final class NoOpClickListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// NOOP
	}

}
