/*
 * Click handler that leaves the server selection screen through the activity's goBack.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class ServerSelectBackListener implements View.OnClickListener {
	final ServerSelectActivity activity;

	@Override
	public final void onClick(View view) {
		this.activity.goBack();
	}

	ServerSelectBackListener(ServerSelectActivity activity) {
		this.activity = activity;
	}
}
