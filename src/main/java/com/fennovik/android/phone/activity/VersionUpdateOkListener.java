/*
 * OK button of the update prompt. It opens the callback's downloadUrl through an ACTION_VIEW
 * intent and does nothing when the URL is empty.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fennovik.common.util.TextUtils2;

/**
 * 版本更新，确定
 */
final class VersionUpdateOkListener implements DialogInterface.OnClickListener {
	final VersionCheckCallback callback;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!TextUtils2.isEmpty(callback.downloadUrl)) {

			if (-1 == callback.downloadUrl.indexOf("http://")
					&& -1 == callback.downloadUrl.indexOf("https://"))
				callback.downloadUrl = "http://"
						+ callback.downloadUrl;

			Uri uri = Uri.parse(callback.downloadUrl);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			callback.activity.startActivity(intent);
		}
	}

	VersionUpdateOkListener(VersionCheckCallback callback) {
		this.callback = callback;
	}
}
