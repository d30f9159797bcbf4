/*
 * Handles the reply to a request for the activation-code SMS started from MobileLoginActivity.
 * Failures hide the loading dialog and then defer to ErrorDialogHandler. A successful reply is
 * read as a PhoneVerifyMessage, and a toast confirms that a code was sent when one came back.
 */
package com.fennovik.android.phone.activity.login;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.login.PhoneVerifyMessage;
import custom.android.util.ToastUtil;

/**
 * @explain 查询激活码短信 <br/>
 */
public final class MobileLoginNoticeCallback extends ErrorDialogHandler {
	
	/**
	 * Activity used as the context for the success toast.
	 */
	final MobileLoginActivity activity41;
	
	public MobileLoginNoticeCallback(MobileLoginActivity activity41, Activity cxt) {
		super(cxt);
		this.activity41=activity41;
	}

	@Override
	protected final void onComplete(int code, PacketRequest request) {
		MobileLoginActivity.dismissLoadingDialog();
		MobileLoginActivity.dismissLoadingDialog();
	}

	@Override
	protected final void onServerError(PacketRequest request) {
		MobileLoginActivity.dismissLoadingDialog();
		super.onServerError(request);
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData packet) {
		// The cast requires this request's response to be a PhoneVerifyMessage; any other type
		// throws ClassCastException.
		PhoneVerifyMessage message=(PhoneVerifyMessage)packet;
		// An empty verifyCode gives no toast and no other feedback.
		if (!message.verifyCode.equals("")) {
			ToastUtil.show(activity41, ResourceHelper.getString(R.string.login1_success_activation_key));
		}
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		MobileLoginActivity.dismissLoadingDialog();
		super.onConnError(request);
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		MobileLoginActivity.dismissLoadingDialog();
		super.onNetError(request);
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		MobileLoginActivity.dismissLoadingDialog();
		super.onSentTimeout(request);
	}
}
