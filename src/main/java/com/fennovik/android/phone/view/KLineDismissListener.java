/*
 * Dialog click listener that dismisses the dialog reporting the click, whatever button or item
 * index was pressed.
 */
package com.fennovik.android.phone.view;

import android.content.DialogInterface;

final class KLineDismissListener implements DialogInterface.OnClickListener {

	KLineDismissListener(KLine k_line) {
		super();
		kLine = k_line;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int j) {

		dialoginterface.dismiss();
	}

	final KLine kLine;
}
