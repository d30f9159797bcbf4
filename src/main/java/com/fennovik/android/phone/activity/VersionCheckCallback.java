/*
 * Handles the reply to the version check started from the settings screen. On success it builds a
 * prompt from the AccountRecord. A non-empty address means a newer version, shown with upgrade
 * text and OK and Cancel buttons. An empty address shows an up-to-date notice. Errors go to the
 * ErrorDialogHandler base.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.records.AccountRecord;

final class VersionCheckCallback extends ErrorDialogHandler {
	/**
	 * Set from record.phone when an update is offered; VersionUpdateOkListener reads it and may
	 * rewrite it.
	 */
	String downloadUrl;
	final SHEZHIActivity activity;

	@Override
	protected final void onSuccess(
			PacketRequest packetRequest,
			ResponseData responseBody) {
		SHEZHIActivity.dismissLoadingDialog();

		AccountRecord record = (AccountRecord) responseBody;

		byte versionCode = record.level;

		StringBuffer sb = new StringBuffer();
		if (record.address.length() > 0) {
			// 弹出更新信息对话框
			sb.append("您目前的版本号是：")
					.append(ResourceHelper.getString(R.string.app_version))
					.append(",最新版本：").append(record.address);
			// Level 0 words the message as a required upgrade; any other value asks the user to
			// confirm.
			if (versionCode == 0) {
				sb.append(",只有升级到新版本才能正常使用! \n");
			} else {
				sb.append(",确定升级吗? \n");
			}

			sb.append(record.email);
			downloadUrl = record.phone;

			activity.showAlertDialog("温馨提示",
					sb.toString(),
					"确定",
					"取消",
					new VersionUpdateOkListener(this),
					new VersionUpdateCancelListener(this));

		} else {

			sb.append("您目前的版本是最新的版本\n     ");

			activity.showAlertDialog("温馨提示",
					sb.toString(),
					"确定", null, null, null);
		}
	}

	public VersionCheckCallback(SHEZHIActivity activity,
			Activity outerActivity) {
		super(outerActivity);

		this.activity = activity;
	}
}
