/*
 * Carries a phone number out and a verification code back; the constructor passes its content and
 * fixed header values to ResponseData.
 */
package com.fennovik.common.login;

import com.fennovik.common.protocol.ResponseData;

/**
 * 手机验证码验证数据
 */
public class PhoneVerifyMessage extends ResponseData {

    public PhoneVerifyMessage(String content) {
        super(content, (short) 5, (short) 2, 1, false, true);
    }

    public String verifyCode;

    public String phone;
}
