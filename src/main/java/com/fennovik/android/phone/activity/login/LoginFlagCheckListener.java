/*
 * Keeps the auto-login box and its stored flag in step, writing "0" for on and "-1" for off;
 * checking auto-login also switches on the activity's remember-password box.
 */
package com.fennovik.android.phone.activity.login;

import android.widget.CompoundButton;

import com.fennovik.common.android.base.prefs.PrefsHelper;

final class LoginFlagCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener{
	final MobileLoginActivity activity;
	
	LoginFlagCheckListener(MobileLoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// 如果选中自动登录选项，记住密码亦自动被选
			System.out.println("\n -------ischecked-----");
			// setChecked(true) fires any listener on savePasswordBox, and the remember flag is
			// written as "0" here only when that box was off.
			if (!activity.savePasswordBox.isChecked()) {
				activity.savePasswordBox.setChecked(true);
				PrefsHelper.setPreference("USER_LOGIN_FLAG_VEL", "USER_LOGIN_FLAG_KEY", "0");
			}
			// 自动登录标识为“0”
			PrefsHelper.setPreference("USER_LOGIN_AUTOLOGFLAG_VEL", "USER_LOGIN_AUTOLOGFLAG_KEY", "0");
		} else {
			System.out.println("\n -------is not checked-----");
			PrefsHelper.setPreference("USER_LOGIN_AUTOLOGFLAG_VEL", "USER_LOGIN_AUTOLOGFLAG_KEY", "-1");
		}
	}
	
}
