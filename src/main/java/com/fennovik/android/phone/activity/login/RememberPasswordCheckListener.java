/*
 * Keeps the remember-password flag in step with its box, writing "0" for on and "-1" for off;
 * unchecking it also unchecks auto-login, so auto-login is not left on without it.
 */
package com.fennovik.android.phone.activity.login;

import android.widget.CompoundButton;

import com.fennovik.common.android.base.prefs.PrefsHelper;

final class RememberPasswordCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener{
	final MobileLoginActivity activity;
	
	RememberPasswordCheckListener(MobileLoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// 标识为“0”
			PrefsHelper.setPreference("USER_LOGIN_FLAG_VEL", "USER_LOGIN_FLAG_KEY", "0");

		} else {
			// 取消记住密码时，自动登录亦取消
			if (activity.autoLoginBox.isChecked()) {
				// setChecked(false) fires any listener on autoLoginBox, which may write the auto
				// flag before the explicit "-1" below.
				activity.autoLoginBox.setChecked(false);
				// 自动登录标识为“-1”
				PrefsHelper.setPreference("USER_LOGIN_AUTOLOGFLAG_VEL", "USER_LOGIN_AUTOLOGFLAG_KEY", "-1");
			}
			// 标识为“-1”
			PrefsHelper.setPreference("USER_LOGIN_FLAG_VEL", "USER_LOGIN_FLAG_KEY", "-1");
		}
	}
	
}
