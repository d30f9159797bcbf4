/*
 * Closes the DialogActivity it holds by calling finish, whichever view was clicked.
 */
package com.fennovik.android.phone.stockwarning.activity;

import android.view.View;

final class DialogCloseListener implements View.OnClickListener {

	final DialogActivity activity;

	DialogCloseListener(DialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
