/*
 * Handles the reply to the SMS index request. It dismisses the loading dialog and, when the
 * returned task record carries a non-empty description, shows that description as a message.
 */
package com.fennovik.android.phone.activity.login;

import android.app.Activity;

import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.records.TaskRecord;
import com.fennovik.common.util.TextUtils2;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;

/**
 * 短信发送索引回调类
 * 
 */
public final class SmsIndexCallback extends ErrorDialogHandler {

	final RegSmsIndexActivity activity;

	public SmsIndexCallback(RegSmsIndexActivity activity, Activity currentActivity) {
		super(currentActivity);
		this.activity = activity;
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData msg) {

		activity.dismissLoadingDialog();

		TaskRecord rec = (TaskRecord) msg;

		String description = rec.getDescription();
		// Carriage returns are stripped, so "a\r\nb" is shown as "a\nb"; an empty description
		// shows nothing.
		if (!TextUtils2.isEmpty(description))
			activity.showMessage(description.replace("\r", ""));
	}
}
