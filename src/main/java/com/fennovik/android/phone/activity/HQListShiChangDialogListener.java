/*
 * Handles a pick in the dialog. An entry whose columnWidths() value is 108 opens screen 108 with
 * the bundle unchanged. Any other entry stores the market id and type from rows 0 and 1 of
 * hkIndexCodes and opens screen 107. Paging resets in both cases.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.table.QuoteTableFiller;

final class HQListShiChangDialogListener implements DialogInterface.OnClickListener {
	final HQListActivity activity;
	
	HQListShiChangDialogListener(final HQListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		if (QuoteTableFiller.columnWidths()[which] == 108) {
			activity.openActivity(108, ViewParams.bundle, -1, true);
		} else {
			//填充状态
			ViewParams.bundle.putInt("HQ_SHICHANG_MARKETID", QuoteTableFiller.hkIndexCodes[0][which]);
			ViewParams.bundle.putInt("HQ_SHICHANG_TYPE", QuoteTableFiller.hkIndexCodes[1][which]);
			activity.openActivity(107, ViewParams.bundle, -1, false);
		}
		//重置
		activity.resetPaging();
	}
}
