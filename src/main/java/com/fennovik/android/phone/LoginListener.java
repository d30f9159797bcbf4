/*
 * Click handler for the login prompt's confirm button. It stores a host, bundle, request code and
 * finish flag when it is built. On click it first closes the dialog, then asks the manager to
 * start page 5008 with exactly those stored values.
 */
package com.fennovik.android.phone;

import android.content.DialogInterface;
import android.os.Bundle;

import com.fennovik.common.android.phone.ActivityHost;

/**
 * 登录提示框的登录按钮：用原来的参数打开登录界面(5008)。
 */
final class LoginListener implements DialogInterface.OnClickListener {
	final KActivityMgr mgr;
	final ActivityHost host;
	final Bundle bundle;
	final int requestCode;
	final boolean finish;

	LoginListener(KActivityMgr mgr, ActivityHost host, Bundle bundle, int requestCode, boolean finish) {
		this.mgr = mgr;
		this.host = host;
		this.bundle = bundle;
		this.requestCode = requestCode;
		this.finish = finish;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		mgr.startPage(host, 5008, bundle, requestCode, finish);
	}
}
