package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

final class CJCXDismissClickListener implements android.content.DialogInterface.OnClickListener {

	final FundNewCJCXListClickListener listener;

	CJCXDismissClickListener(FundNewCJCXListClickListener fundnewcjcxlistclicklistener) {
		super();
		listener = fundnewcjcxlistclicklistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// Resets the selected row and drops the last tip reply stored by CJCXTipCallback, so a
		// later dialog cannot reuse it.
		FundNewCJCXListActivity.resetSelectedIndex(listener.activity);
		listener.activity.request = null;
	}
}
