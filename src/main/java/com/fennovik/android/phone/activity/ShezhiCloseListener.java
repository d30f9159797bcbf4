/*
 * Click handler that leaves the settings screen through the activity's goBack.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

/**
 * 返回
 */

final class ShezhiCloseListener implements View.OnClickListener {
	final SHEZHIActivity activity;

	@Override
	public void onClick(View view) {
		this.activity.goBack();
	}

	ShezhiCloseListener(SHEZHIActivity activity) {
		this.activity = activity;

	}
}
