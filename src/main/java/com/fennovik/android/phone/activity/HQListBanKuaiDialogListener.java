/*
 * Handles a pick in the dialog built from bkCodes. It stores the chosen code in the shared bundle,
 * opens screen 501 with it, and then resets HQListActivity's paging.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.ViewParams;

final class HQListBanKuaiDialogListener implements
		DialogInterface.OnClickListener {
	final HQListActivity activity;
	
	final String[][] bkCodes;
	
	HQListBanKuaiDialogListener(final HQListActivity activity, final String[][] bkCodes) {
		this.activity = activity;
		this.bkCodes = bkCodes;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Choice i reads bkCodes[0][i].
		ViewParams.bundle.putString("HQ_BK_CODE_FOR_REQ_LEVEL2", bkCodes[0][which]);
		activity.openActivity(501, ViewParams.bundle, -1, false);
		
		//重置
		activity.resetPaging();
	}
}
