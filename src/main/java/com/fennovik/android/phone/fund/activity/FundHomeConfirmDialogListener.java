/*
 * Dialog button handler that moves the fund home activity to code 2025 through the owning item
 * listener.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

final class FundHomeConfirmDialogListener implements
		DialogInterface.OnClickListener {
	final FundHomeItemClickListener owner;

	FundHomeConfirmDialogListener(FundHomeItemClickListener fundhomeitemclicklistener) {
		owner = fundhomeitemclicklistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// Which button was pressed is ignored.
		owner.activity.goTo(2025, null, -1, false);
	}
}
