/*
 * On a successful guest login reply, stores the returned sessionKey as the login name and sets the
 * guest flag. It then logs in with that key as the user name and the fixed password "guest";
 * failures get only ErrorDialogHandler's default handling.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.login.SessionInitMessage;
import com.fennovik.common.protocol.net.PacketRequest;

/**
 * 游客登录的回调
 *
 */
final class UserLoginGuestCallback extends ErrorDialogHandler {
    
    final UserLoginActivity outerActivity;
    public UserLoginGuestCallback(UserLoginActivity outerActivity,Activity activity) {
        super(activity);
        this.outerActivity = outerActivity;
    }
    
    @Override
    protected void onSuccess(PacketRequest packetTag,ResponseData rd) {
        SessionInitMessage msg = (SessionInitMessage) rd;
        UserLoginActivity.dismissLoadingDialog();
        String sessionKey = msg.sessionKey;
        AppInfo.setLoginName(sessionKey);
        AppInfo.setGuestLogin(true);
        outerActivity.loginWithCredentials(sessionKey, "guest");
    }
}
