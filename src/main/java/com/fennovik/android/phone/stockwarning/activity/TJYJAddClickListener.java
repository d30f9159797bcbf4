/*
 * Click listener for the title-bar button built in TJYJActivity.initView; each click runs the
 * activity's onBackKey.
 */
package com.fennovik.android.phone.stockwarning.activity;

import android.view.View;

final class TJYJAddClickListener implements View.OnClickListener {

	final TJYJActivity activity;

	TJYJAddClickListener(TJYJActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackKey();
	}
}
