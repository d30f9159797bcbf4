package com.fennovik.android.phone.activity;

import android.util.Log;
import android.view.View;

import com.fennovik.android.phone.timeout.AppConfig;

final class ServerConfirmListener implements View.OnClickListener {
	final ServerSelectActivity activity;

	@Override
	public final void onClick(View view) {
		ServerSelectActivity.access$500(this.activity);
		// Only confirmState 1 applies the choice. Any other state just goes back.
		if (this.activity.confirmState == 1) {
			ServerSelectActivity.access$700(this.activity);
			AppConfig.setServerSelected(true);
			Log.i("-----lastIndex------", this.activity.lastIndex + "");
			Log.i("-----SysConfigs.currentLoginServerIdx------",
					AppConfig.currentLoginServerIdx + "");
			// If the login server index differs from lastIndex, 5000 is opened. Otherwise the user
			// simply returns.
			if (this.activity.lastIndex != AppConfig.currentLoginServerIdx) {
				this.activity.openActivity(5000, null, -1, true);
			} else {
				this.activity.goBack();
			}
		} else {
			this.activity.goBack();
		}
	}

	ServerConfirmListener(ServerSelectActivity activity) {
		this.activity = activity;
	}
}
