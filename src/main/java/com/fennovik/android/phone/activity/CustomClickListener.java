/*
 * Click handler that routes any click on its view to MyCustomActivity.onBackKey, whatever the view
 * id.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class CustomClickListener implements View.OnClickListener {
	final MyCustomActivity activity;

	CustomClickListener(MyCustomActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.onBackKey();
	}
}
