/*
 * Handles a pick in a market dialog. If QuoteTableFiller.columnWidths() holds 108 at the chosen
 * index, mode 108 opens with the bundle. Otherwise the market id and type at that index, from rows
 * 0 and 1 of hkIndexCodes, go into the bundle for mode 107.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.table.QuoteTableFiller;

final class MarketSelectListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;

	MarketSelectListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int choose) {
		int[] columnWidths = QuoteTableFiller.columnWidths();
		// choose indexes both columnWidths and hkIndexCodes, so both must line up with the
		// dialog's items.
		if (columnWidths[choose] == 108) {
			activity.switchMode(108, AppState.bundle, -1, false);
		} else {
			AppState.bundle.putInt("HQ_SHICHANG_MARKETID",
					QuoteTableFiller.hkIndexCodes[0][choose]);
			AppState.bundle.putInt("HQ_SHICHANG_TYPE",
					QuoteTableFiller.hkIndexCodes[1][choose]);
			activity.switchMode(107, AppState.bundle, -1, false);
		}
	}
}
