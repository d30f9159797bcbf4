package com.fennovik.android.phone.activity.login;

import android.view.View;

import com.fennovik.android.phone.AppExitHelper;

final class RegAndLoginClickListener implements android.view.View.OnClickListener{
	
	final RegAndLoginActivity activity;
	
	RegAndLoginClickListener(RegAndLoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// This mirrors the activities' onBackKey: firstActivity leaves the app, otherwise the
		// activity's own back handling runs.
		if(activity.firstActivity){
			AppExitHelper.exitApp(activity);
		}else {
			activity.onBackKey();
		}
	}
	
}
