/*
 * Dialog button handler that empties the owner activity's remark input unless its orderP flag is
 * set, whichever button was pressed.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.content.DialogInterface;

final class DialogClearListener implements DialogInterface.OnClickListener {
	final PreorderClickListener owner;

	DialogClearListener(PreorderClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (!this.owner.activity.orderP) {
			this.owner.activity.remarkInput.setText("");
		}
	}
}
