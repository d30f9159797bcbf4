/*
 * Passes the activity's currentServerType to ServerSelectActivity.access$300 on each click, so the
 * action works on whichever server tab is selected.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class ServerRefreshListener implements View.OnClickListener {
	final ServerSelectActivity activity;

	@Override
	public final void onClick(View v) {
		ServerSelectActivity.access$300(this.activity,
				this.activity.currentServerType);
	}

	ServerRefreshListener(ServerSelectActivity activity) {
		this.activity = activity;
	}
}
