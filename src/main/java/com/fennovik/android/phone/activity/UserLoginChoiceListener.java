/*
 * Copies the code chosen from the list, randomCodes[which], into codeSubmitButton's text, where
 * UserLoginClickListener later reads it as the selected verification code.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

/**
 * 选择验证码监听
 *
 */
final class UserLoginChoiceListener implements DialogInterface.OnClickListener {
    final UserLoginActivity activity;
    
    UserLoginChoiceListener(UserLoginActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.codeSubmitButton.setText(activity.randomCodes[which]);
    }
}
