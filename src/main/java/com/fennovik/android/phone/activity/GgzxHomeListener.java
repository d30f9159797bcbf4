/*
 * Passes a click on the view it is set on to GGZXActivity.goHome and does nothing else.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class GgzxHomeListener implements View.OnClickListener {
	final GGZXActivity activity;

	GgzxHomeListener(GGZXActivity arg1) {
		activity = arg1;
	}

	@Override
	public final void onClick(View arg0) {
		activity.goHome();
	}
}
