/*
 * Click handler that forwards any click on its view to MyCustomActivity.onTitleButtonClick,
 * whatever the view id.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class CustomActionClickListener implements View.OnClickListener {
	final MyCustomActivity activity;

	CustomActionClickListener(MyCustomActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.onTitleButtonClick();
	}
}
