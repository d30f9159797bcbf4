/*
 * Opens JinCaiRenShengActivity's popup menu through showPopupMenu on every click, ignoring the
 * clicked view.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class JinCaiRenShengSecondClickListener implements View.OnClickListener {
	final JinCaiRenShengActivity activity;

	JinCaiRenShengSecondClickListener(JinCaiRenShengActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.showPopupMenu();
	}

}
