/*
 * Tab click handler that picks one of three screens based on login state and a resource flag.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.trade.config.LoginSession;

final class MoreTabClickListener implements View.OnClickListener {
	final KdsBaseActivity activity;

	MoreTabClickListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// When logged out it opens 1001 with no bundle. When logged in and the flag is 0 it opens
		// 1020. With any other flag value it sets GO to -1 in the shared bundle and opens 1002.
		// Both logged-in paths pass true as the last argument.
		if (!LoginSession.isLoggedIn()) {
			activity.openActivity(1001, null, -1, false);
		} else if (ResourceHelper.getInteger(R.integer.K_FLAG_AFTER_TRANS_GOTO_MAIN_TAB) == 0) {
			activity.openActivity(1020, AppState.ExtraBundle, -1, true);
		} else {
			AppState.ExtraBundle.putInt("GO", -1);
			activity.openActivity(1002, AppState.ExtraBundle, -1, true);
		}
	}
}
