/*
 * Confirm button of the visit-website prompt built by HomeItemClickListener. It parses the stored
 * URL and starts an ACTION_VIEW intent from the home activity, which lets the system choose an app
 * to open it.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenUrlListener implements DialogInterface.OnClickListener {
	final HomeItemClickListener parent;
	private final String url;

	OpenUrlListener(HomeItemClickListener parent, String url) {
		this.parent = parent;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Uri build = Uri.parse(url);
		Intent intent = new Intent("android.intent.action.VIEW", build);
		parent.activity.startActivity(intent);
	}
}
