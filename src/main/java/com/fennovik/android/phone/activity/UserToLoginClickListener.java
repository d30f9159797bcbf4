/*
 * Routes the login screen's buttons. Login checks that the user name and the password are both
 * non-empty and shows an alert for the first one missing; if both are present it calls doLogin.
 * Create account puts USER_TO_LOGIN into the shared extra bundle and opens screen 5009, and back
 * opens screen 10.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.common.util.TextUtils2;

final class UserToLoginClickListener implements View.OnClickListener {
	final UserToLoginActivity				owner;
	
	UserToLoginClickListener(UserToLoginActivity owner){
		this.owner = owner;
	}
	
	@Override public final void onClick(View _v)
	{
		switch (_v.getId())
		{
		case R.id.UserToLogin_LoginButton1:
			owner.hideSoftKeyboard(owner.passwordInput);
			String userName = owner.usernameInput.getText().toString();
			String password = owner.passwordInput.getText().toString();
			
			// The user name is checked first, so with both fields empty only the user name alert
			// appears.
			if (TextUtils2.isEmpty(userName)){
				owner.showAlertDialog(
					"温馨提示", 
					"请输入用户名", 
					"确定",
					null, null, null);
			}else if (TextUtils2.isEmpty(password)){
				owner.showAlertDialog(
					"温馨提示", 
					"请输入密码", 
					"确定",
					null, null, null);
			}else{
				UserToLoginActivity.doLogin(owner, userName, password);
			}
			break;
		case R.id.UserToLogin_CreateAccountButton1:
			// The flag goes into the shared AppState.ExtraBundle, which is the bundle handed to
			// the new screen.
			AppState.ExtraBundle.putBoolean("USER_TO_LOGIN", true);
			owner.openActivity(5009, AppState.ExtraBundle, -1, true);
			break;
		case R.id.UserToLogin_BackButton2:
			owner.openActivity(10, null, -1, true);
			break;
		default:
			break;
		}
	}
}
