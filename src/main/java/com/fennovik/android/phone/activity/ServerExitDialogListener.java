/*
 * Dialog button handler that finishes the server selection activity, finishes and resets all
 * activities through KActivityMgr, then calls goBack on the same activity.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.KActivityMgr;

final class ServerExitDialogListener implements DialogInterface.OnClickListener {
	final ServerSelectActivity activity;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.activity.finish();
		KActivityMgr.finishAllAndReset();
		this.activity.goBack();
	}

	ServerExitDialogListener(ServerSelectActivity activity) {
		this.activity = activity;
	}
}
