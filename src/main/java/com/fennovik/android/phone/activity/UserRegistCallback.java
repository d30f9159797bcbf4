/*
 * Handles the registration reply. A server error whose tag is the "user name already used" text
 * gets a dialog asking for a new name, and other errors get the default handling. On success the
 * new account is sent either back through openActivity(5007) or straight into login with the
 * entered credentials.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.widget.ConfirmDialog;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.login.SessionInitMessage;
import com.fennovik.common.protocol.net.PacketRequest;

/**
 * 注册请求的回调
 *
 */
final class UserRegistCallback extends ErrorDialogHandler {
    final UserRegistActivity activity;
    public UserRegistCallback(UserRegistActivity activity,Activity wrapActivity) {
        super(wrapActivity);
        this.activity = activity;
    }
    
    @Override
    protected void onServerError(PacketRequest packetTag) {
        UserRegistActivity.dismissLoadingDialog();
        String message = packetTag.getPacketTag();
        if (message.equals("用户名已经使用!")) {
            ConfirmDialog.show(this.activity,
                    "温馨提示", "用户名已经存在，请重新输入", "确定",
                    null, null, null);
        } else {
            super.onServerError(packetTag);
        }
        
    }
    
    @Override
    protected void onSuccess(PacketRequest packetTag,ResponseData rd) {
        SessionInitMessage msg = (SessionInitMessage) rd;
        UserRegistActivity.dismissLoadingDialog();
        String strMsg = msg.sessionKey;
        String ss = strMsg.toString();
        // Nothing further happens unless the returned sessionKey equals the name that was
        // submitted; the loading dialog is already closed either way.
        if (ss.equals(this.activity.userName)) {
            // With USER_TO_LOGIN set, openActivity(5007) runs and the flag is cleared, so the next
            // registration takes the else branch unless the flag is set again.
            if (AppState.ExtraBundle.getBoolean("USER_TO_LOGIN")) {
                this.activity.openActivity(5007,
                        null, -1, true);
                AppState.ExtraBundle.putBoolean("USER_TO_LOGIN", false);
            } else {
                AppState.ExtraBundle.putString("USER_LOGIN_NAME",
                        this.activity.userName);
                AppState.ExtraBundle.putString("USER_LGOIN_PSW",
                        this.activity.password);
                AppInfo.setLoginName(this.activity.userName);
                AppInfo.setGuestLogin(false);
                this.activity.openActivity(5000,AppState.ExtraBundle,-1,true);
            }
        }
    }
    
}
