/*
 * Handles a pick in a list dialog: the entry at the chosen index in the first row of codes goes
 * into the shared bundle, then the home activity switches to mode 501.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.AppState;

final class BkCodeClickListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;
	final String[][] codes;

	BkCodeClickListener(HomeActivity activity, String[][] codes) {
		this.activity = activity;
		this.codes = codes;
	}

	@Override
	public final void onClick(DialogInterface dialog, int choose) {
		// choose is the clicked item index, so codes[0] needs at least as many entries as the
		// dialog shows.
		AppState.bundle.putString("HQ_BK_CODE_FOR_REQ_LEVEL2",
				codes[0][choose]);
		activity.switchMode(501, AppState.bundle, -1, false);
	}
}
