package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

/**
 * No-op listener used as the cancel button of the revoke confirmation
 * dialog.
 */
final class NoopDialogListener implements DialogInterface.OnClickListener {
	final CancelContractClickListener parent;

	NoopDialogListener(CancelContractClickListener parent) {
		this.parent = parent;
	}

	/**
	 * Nothing happens on cancel, so selectedIndex and the record list stay unchanged.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
