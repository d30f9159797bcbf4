/*
 * Handles a pick in the dialog. Column which of hkTabCodes gives the market id from row 0 and the
 * type from row 1. Both go into the shared bundle before screen 301 opens, and paging is reset
 * afterwards.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.table.QuoteTableFiller;

final class HQListQiHuoDialogListener implements
		DialogInterface.OnClickListener {
	final HQListActivity activity;
	
	HQListQiHuoDialogListener(final HQListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		ViewParams.bundle.putInt("HQ_QIHUO_MARKETID", QuoteTableFiller.hkTabCodes[0][which]);
		ViewParams.bundle.putInt("HQ_QIHUO_TYPE", QuoteTableFiller.hkTabCodes[1][which]);
		activity.openActivity(301, ViewParams.bundle, -1, false);
		//重置
		activity.resetPaging();
	}
}
