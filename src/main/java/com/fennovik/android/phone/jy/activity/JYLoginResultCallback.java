/*
 * Handles the reply that supplies a session token and email before login continues. onComplete
 * hides progress and shows a failure toast for any status other than statusSuccess. onSuccess
 * stores the email only when the token and email are usable. It still always saves AppInfo and
 * calls doLogin, so login goes on even when the session data is rejected.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.login.SessionMessage;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

final class JYLoginResultCallback extends ErrorDialogHandler
{
	final JYLoginActivity activity;

	public JYLoginResultCallback(final JYLoginActivity activity, final Activity parent)
	{
		super(parent);
		this.activity = activity;
	}

	@Override
	protected final void onComplete(final int code, final PacketRequest packetRequest)
	{
		activity.hideProgress();
		if (code != statusSuccess)
		{
			ToastUtil.show(activity,ResourceHelper.getString(R.string.app_session_get_fail));
		}
	}

	@Override
	protected final void onSuccess(final PacketRequest packetRequest, final ResponseData responseData)
	{
		final SessionMessage responseMessage = (SessionMessage) responseData;
		final String token = responseMessage.getToken();
		final String email = responseMessage.getEmail();

		// A token of "0", in any case, counts as a failure, just like an empty token or an empty
		// email.
		if ("0".equalsIgnoreCase(token) || TextUtils2.isEmpty(token) || TextUtils2.isEmpty(email))
		{
			ToastUtil.show(activity,ResourceHelper.getString(R.string.app_session_get_fail));
		}
		else
		{
			AppInfo.setEmail(email);
		}

		AppInfo.save();// 保存修改
		activity.doLogin();
	}
}
