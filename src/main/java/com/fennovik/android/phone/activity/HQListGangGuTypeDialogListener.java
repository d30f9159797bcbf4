/*
 * Handles a pick in the type dialog. It puts the matching mask into the shared bundle, opens
 * screen 201 and then resets HQListActivity's paging.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.table.QuoteTableFiller;

final class HQListGangGuTypeDialogListener implements
		DialogInterface.OnClickListener {
	final HQListActivity activity;
	
	HQListGangGuTypeDialogListener(final HQListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// which indexes hkMarketMasks directly, so the dialog items must follow that array's
		// order.
		ViewParams.bundle.putInt("HQ_GANGGU_TYPE", QuoteTableFiller.hkMarketMasks[which]);
		activity.openActivity(201, ViewParams.bundle, -1, false);
		
		//重置
		activity.resetPaging();
	}
}
