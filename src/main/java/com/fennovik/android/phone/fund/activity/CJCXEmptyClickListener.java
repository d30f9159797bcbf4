/*
 * Dialog button handler whose click changes no state. The FundNewCJCXListClickListener it keeps is
 * not read anywhere in this class.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

//空回调
final class CJCXEmptyClickListener implements DialogInterface.OnClickListener {

	final FundNewCJCXListClickListener listener;

	CJCXEmptyClickListener(FundNewCJCXListClickListener fundnewcjcxlistclicklistener) {
		super();
		listener = fundnewcjcxlistclicklistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
	}
}
