/*
 * Passes the activity to UiResponseListener and adds nothing of its own.
 */
package com.fennovik.common.android.base.dispatch;

import android.app.Activity;

/**
 * 在界面线程处理回调的请求监听器，持有发起请求的Activity。
 */
public class BaseRequestCallback extends UiResponseListener {

	public BaseRequestCallback(Activity activity) {
		super(activity);
	}
}
