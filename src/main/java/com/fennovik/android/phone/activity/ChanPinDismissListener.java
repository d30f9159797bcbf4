/*
 * Calls onResume on the activity held by the parent HomeBaseClickListener when its dialog closes,
 * so the activity's resume logic runs again.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

final class ChanPinDismissListener implements DialogInterface.OnDismissListener {
	final HomeBaseClickListener parent;
	
	
	ChanPinDismissListener(HomeBaseClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		parent.activity.onResume();
	}
}
