/*
 * Shows an alert asking for a user name whenever the watched view loses focus while usernameEdit
 * is empty; it reads usernameEdit whatever view v is.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.common.util.TextUtils2;

/**
 * 注册页面监听
 *
 */
final class UserRegistFocusListener implements View.OnFocusChangeListener {
    
    final UserRegistActivity activity;
    
    UserRegistFocusListener(UserRegistActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 失去焦点且用户名为空时弹出提示框
        if (!hasFocus) {
            if (TextUtils2.isEmpty(this.activity.usernameEdit.getText()
                    .toString())) {
                activity.showAlertDialog("温馨提示", "请输入用户名", "确定",
                        null, null, null);
            }
        }
    }
}
