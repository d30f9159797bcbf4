/*
 * Dismisses the dialog whose button was pressed, then runs the web view activity's back-key
 * handling.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

final class ZixunWebViewDialogClickListener implements
		DialogInterface.OnClickListener {
	final ZixunWebViewActivity activity;

	ZixunWebViewDialogClickListener(ZixunWebViewActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.onBackKey();
	}

}
