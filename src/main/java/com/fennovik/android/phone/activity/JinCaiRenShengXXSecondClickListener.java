/*
 * Opens JinCaiRenShengXXActivity's popup menu through showPopupMenu on every click, ignoring the
 * clicked view.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class JinCaiRenShengXXSecondClickListener implements View.OnClickListener {
	final JinCaiRenShengXXActivity activity;

	JinCaiRenShengXXSecondClickListener(JinCaiRenShengXXActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.showPopupMenu();
	}

}
