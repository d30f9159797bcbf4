/*
 * Handles the registration page buttons. The register button validates the name and password and
 * calls registerUser, and the back button leaves through openActivity with a code chosen by the
 * USER_TO_LOGIN flag.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.common.util.TextUtils2;

/**
 * 注册页面按钮监听
 *
 */
final class UserRegistClickListener implements View.OnClickListener {
    final UserRegistActivity activity;
    
    UserRegistClickListener(UserRegistActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.registBtn) {
            activity.hideSoftKeyboard(this.activity.passwordEdit);
            // Stored on the activity before validation; UserRegistCallback later compares the
            // reply against userName and copies both values into ExtraBundle.
            this.activity.userName = this.activity.usernameEdit.getText()
                    .toString();
            this.activity.password = this.activity.passwordEdit.getText()
                    .toString();
            // The name is checked first, so with both fields empty only the name alert shows.
            if (TextUtils2.isEmpty(this.activity.userName)) {
                this.activity
                        .showAlertDialog("温馨提示", "用户名不能为空", "确定",
                                null, null, null);
            } else if (TextUtils2.isEmpty(this.activity.password)) {
                this.activity
                        .showAlertDialog("温馨提示", "密码不能为空", "确定",
                                null, null, null);
            } else {
                activity.registerUser(this.activity.userName,
                        this.activity.password);
            }
        } else if (id == R.id.backBtn) {
            // Same branching as UserRegistCallback's success path: with the flag set, 5007 is
            // opened and the flag cleared; otherwise 5008 is opened.
            if (AppState.ExtraBundle.getBoolean("USER_TO_LOGIN")) {
                this.activity.openActivity(5007,
                        null, -1, true);
                AppState.ExtraBundle.putBoolean("USER_TO_LOGIN", false);

            } else {
                this.activity.openActivity(5008,
                        null, -1, true);
            }
        }
    }
}
