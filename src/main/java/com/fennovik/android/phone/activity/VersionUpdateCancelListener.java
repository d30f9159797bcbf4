/*
 * Cancel button of the update prompt; it only dismisses the dialog and leaves downloadUrl as it
 * is.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

/**
 * 版本更新，取消
 */
final class VersionUpdateCancelListener implements DialogInterface.OnClickListener {
	final VersionCheckCallback callback;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	VersionUpdateCancelListener(VersionCheckCallback callback) {
		this.callback = callback;
	}
}
