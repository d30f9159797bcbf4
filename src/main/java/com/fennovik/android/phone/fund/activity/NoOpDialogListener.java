/*
 * Dialog button listener whose onClick is empty; it keeps a reference to the FundCDClickListener
 * that created it, and nothing here reads that reference.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

/** 不执行任何动作的DialogListener，仅为关闭dialog */
final class NoOpDialogListener implements DialogInterface.OnClickListener {
	final FundCDClickListener owner;

	NoOpDialogListener(FundCDClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 不做任何动作，关闭Dialog
	}
}
