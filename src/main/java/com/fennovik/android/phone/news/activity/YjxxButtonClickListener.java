/*
 * Click handler for the title button on the warning-message screen. It opens page 5301, the
 * pageIndex that GPYJActivity sets for itself.
 */
package com.fennovik.android.phone.news.activity;

import android.view.View;

final class YjxxButtonClickListener implements View.OnClickListener {
	final YJXXNewsActivity activity;

	YjxxButtonClickListener(final YJXXNewsActivity yjxxNewsActivity) {
		this.activity = yjxxNewsActivity;
	}

	@Override
	public final void onClick(final View view) {
		activity.openActivity(5301, null, -1, false);
	}
}
