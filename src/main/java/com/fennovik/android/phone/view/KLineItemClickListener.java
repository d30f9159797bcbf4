/*
 * Dialog list listener that maps the clicked position through the KLine's indexes array and passes
 * the mapped value to setIndex.
 */
package com.fennovik.android.phone.view;

import android.content.DialogInterface;

final class KLineItemClickListener implements DialogInterface.OnClickListener {

	KLineItemClickListener(KLine k_line) {
		super();
		kLine = k_line;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int j) {

		// indexes needs an entry for every item shown in the dialog, or this lookup throws.
		kLine.setIndex(kLine.indexes[j]);
	}

	final KLine kLine;
}
