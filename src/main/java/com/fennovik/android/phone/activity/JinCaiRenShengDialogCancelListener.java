/*
 * Cancel-button handler for a JinCaiRenShengActivity prompt; its empty onClick leaves the activity
 * and any values already stored in ExtraBundle untouched.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

final class JinCaiRenShengDialogCancelListener implements
		android.content.DialogInterface.OnClickListener {
	JinCaiRenShengDialogCancelListener(JinCaiRenShengActivity activity) {
		this.activity = activity;
	}

	final JinCaiRenShengActivity activity;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
