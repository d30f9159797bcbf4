/*
 * Error-dialog request callback that adds an empty onPrepare hook, which subclasses override to
 * set up a request before it is sent.
 */
package com.fennovik.android.phone.callback;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.request.Request;

/**
 * 请求回调：出错时弹出提示；onPrepare 供调用方在发送前做准备。
 */
public class RequestHandler extends ErrorDialogHandler {

	public RequestHandler(Activity activity) {
		super(activity);
	}

	/** 发送请求之前 */
	protected void onPrepare(Request request) {
	}
}
