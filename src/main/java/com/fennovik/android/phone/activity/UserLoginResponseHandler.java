/*
 * Handles the reply to a login request. An empty display name is treated as a wrong user name or
 * password and shown as a toast. Any other name is stored in AppInfo, the logged-out flag is
 * cleared, and the app leaves the login screen for screen 10.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.login.LoginResponse;
import custom.android.util.ToastUtil;

final class UserLoginResponseHandler extends ErrorDialogHandler {
	final UserToLoginActivity				owner;
	
	public UserLoginResponseHandler(UserToLoginActivity owner,Activity act) {
		super(act);
		this.owner = owner;
	}
	
	@Override protected final void onSuccess(PacketRequest _request, ResponseData _response)
	{
		// The loading dialog is closed before either outcome, so it never stays over the toast or
		// the next screen.
		owner.dismissLoadingDialog();
		
		LoginResponse userLoginResponse = (LoginResponse)_response;
		String nickName = userLoginResponse.displayName;
		
		if (nickName.equals(""))
		{
			ToastUtil.showToast(owner, "用户名或密码错误，请重新输入");
		}else{
			AppInfo.setUserName(nickName);
			AppInfo.setLogout(false);
			
			owner.finishLogin();
			owner.openActivity(10, null, -1, true);
		}
	}
}
