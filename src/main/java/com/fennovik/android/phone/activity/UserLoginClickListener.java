/*
 * Handles the login page buttons by view id. The code button opens the verification code picker,
 * and the login button checks the inputs and starts a credential login. Other ids are ignored.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.R;
import com.fennovik.common.util.TextUtils2;

/**
 * 登录界面按钮监听
 *
 */
final class UserLoginClickListener implements View.OnClickListener {
    final UserLoginActivity activity;
    
    UserLoginClickListener(UserLoginActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.codeSubmitButton) {
            this.activity.showRandomCodeDialog();
        } else if (id == R.id.btn_login_clear) {
        } else if (id == R.id.registBtn) {
            // The keyboard is hidden before any check, so it closes whether or not an alert
            // follows.
            activity.hideSoftKeyboard(activity.passwordEdit);
            String name = activity.usernameEdit.getText().toString();
            String pwd = activity.passwordEdit.getText().toString();
            // The code is the button's label, set by UserLoginChoiceListener when a code is
            // picked.
            String code = activity.codeSubmitButton.getText().toString();
            // Checks run in the order user name, code, password; the first empty one shows its
            // alert and nothing is sent.
            if (TextUtils2.isEmpty(name)) {
                activity
                        .showAlertDialog("温馨提示", "请输入用户名", "确定", null, null,
                                null);
            } else if (TextUtils2.isEmpty(code)) {
                activity.showAlertDialog("温馨提示",
                        "请选择验证码", "确定", null, null, null);
            } else if (TextUtils2.isEmpty(pwd)) {
                activity.showAlertDialog("温馨提示", "请输入密码", "确定", null, null,
                        null);
            } else {
                // Login is sent only when the chosen code is the displayed one and network
                // addresses are configured. The guest flag is cleared before loginVerify is called.
                if (activity.checkVerifyCode() && activity.isNetAddrsConfiged()) {
                    AppInfo.setGuestLogin(false);
                    activity.loginWithCredentials(name, pwd);
                }
            }
        }
    }
    
}
