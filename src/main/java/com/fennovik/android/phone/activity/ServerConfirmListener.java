package com.fennovik.android.phone.activity;

import android.util.Log;
import android.view.View;

import com.fennovik.android.phone.timeout.AppConfig;

final class ServerConfirmListener implements View.OnClickListener {
	final ServerSelectActivity activity;

	@Override
	public final void onClick(View view) {
		ServerSelectActivity.access$500(this.activity);
		// Only serverValue 1 applies the choice. Any other state just goes back.
		if (this.activity.serverValue == 1) {
			ServerSelectActivity.access$700(this.activity);
			AppConfig.setServerSelected(true);
			Log.i("-----lastIndex------", this.activity.selectedIndex + "");
			Log.i("-----SysConfigs.currentLoginServerIdx------",
					AppConfig.currentLoginServerIdx + "");
			// If the login server index differs from selectedIndex, 5000 is opened. Otherwise the user
			// simply returns.
			if (this.activity.selectedIndex != AppConfig.currentLoginServerIdx) {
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
