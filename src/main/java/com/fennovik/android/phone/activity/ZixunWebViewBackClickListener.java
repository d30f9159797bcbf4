/*
 * Routes a tap on the back control to the web view activity's own back-key handling.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class ZixunWebViewBackClickListener implements View.OnClickListener {
	final ZixunWebViewActivity activity;

	ZixunWebViewBackClickListener(ZixunWebViewActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.onBackKey();
	}
}
